/*
 * Draws a category picker as one callable whose kind picks the job. Kind 1 renders the anchor text
 * field and hands boxScope.a the menu contents. Those contents are a second DropdownContent of
 * kind 0 built over the same four states. Kind 0 renders the noCategoryItem entry, one entry per
 * options label, an X1_2.d element and the newCategoryItem entry. Each click action is kept across
 * passes through composer.H and e0, and c always returns Unit.
 */
package app.ui.links

import Q.T1
import Q.X1_2
import Q.v2_2
import Q.w2_2
import app.ui.common.StateAction
import app.ui.TextContent
import app.util.ValueCallback

/**
 * kind is compared only against 0, so any other value, including the 1 passed by
 * LinkEditSheetContent, takes the anchor branch.
 */
class DropdownContent(
    val selectedOption: U.X_2,
    val expanded: U.X_2,
    val options: U.U0_2,
    val selectionState: U.X_2,
    val kind: Int
) : O5.f_2 {
    /**
     * p1 is cast to z.u_2 for kind 0 and to Q.i0_2 otherwise, so the wrong scope type for the
     * chosen kind throws ClassCastException; p3 must be a Number.
     */
    override fun c(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val menuScope = p1 as z.u_2
                val composer = p2 as U.o_2
                val changed = (p3 as Number).toInt()
                // Worked check: changed = 16 masks to 16, so the entries are skipped when
                // composer.x() is true; changed = 17 or 0 masks to something else and the entries
                // are drawn.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val noCategoryItem = LinkEditComposables.noCategoryItem
                    composer.T(-1633490746)
                    val selected = selectedOption
                    val selectedChanged = composer.g(selected)
                    var rememberedClear = composer.H()
                    val empty = U.k_2.a
                    val expandedState = expanded
                    // The clear action is rebuilt only when g reports selected as changed or H
                    // returns the U.k_2.a marker; otherwise the object H returned is reused as the
                    // click action.
                    if (selectedChanged || rememberedClear === empty) {
                        rememberedClear = TwoStateAction(selected, expandedState, 0)
                        composer.e0(rememberedClear)
                    }
                    val clearAction = rememberedClear as O5.a_2
                    composer.p(false)
                    Q.m_2.b(noCategoryItem, clearAction, null, false, null, null, composer, 6)
                    // One menu item per option
                    composer.T(-1052186614)
                    // options must hold a List, and each element is cast to String as it is read
                    // into label. An empty list draws no option entries, leaving only the
                    // noCategoryItem and newCategoryItem entries.
                    for (label in options.getValue() as List<String>) {
                        val itemText = c0.e_2.e(1250744100, TextContent(label, 1), composer)
                        composer.T(-1746271574)
                        // Keyed on both selected and label, so an option's select action is
                        // rebuilt if either is reported changed; this T and p(false) pair is
                        // opened once per loop iteration.
                        val itemChanged = composer.g(selected) or composer.g(label)
                        var rememberedSelect = composer.H()
                        if (itemChanged || rememberedSelect === empty) {
                            rememberedSelect = OptionSelectAction(label, selected, expandedState, 4)
                            composer.e0(rememberedSelect)
                        }
                        val selectAction = rememberedSelect as O5.a_2
                        composer.p(false)
                        Q.m_2.b(itemText, selectAction, null, false, null, null, composer, 6)
                    }
                    composer.p(false)
                    X1_2.d(null, 0.0f, 0L, composer, 0, 7)
                    val newCategoryItem = LinkEditComposables.newCategoryItem
                    composer.T(-1633490746)
                    var rememberedNew = composer.H()
                    // Unlike the other two actions, this one has no change check, so the
                    // TwoStateAction built on the first pass keeps the expanded and selectionState
                    // objects it captured then.
                    if (rememberedNew === empty) {
                        rememberedNew = TwoStateAction(expandedState, selectionState, 1)
                        composer.e0(rememberedNew)
                    }
                    val newAction = rememberedNew as O5.a_2
                    composer.p(false)
                    Q.m_2.b(newCategoryItem, newAction, null, false, null, null, composer, 54)
                }
            }
            else -> {
                val boxScope = p1 as Q.i0_2
                val composer = p2 as U.o_2
                var changed = (p3 as Number).toInt()
                // When bits 2 and 4 (mask 6) are both clear, the scope is checked and 4 or 2 is
                // ORed in; bit 8 chooses between g and i for that check. Example: changed = 16
                // with g false becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.g(boxScope) else composer.i(boxScope)) 4 else 2
                }
                // Continuing the example, 18 and 0x13 is 18, so the field and menu are skipped
                // when composer.x() is true; 20 masks to 16 and draws them.
                if ((changed and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    val selected = selectedOption
                    var value = selected.getValue() as String?
                    if (X5.h_2.l0(value)) {
                        value = "미분류"
                    }
                    val shape = (composer.k(w2_2.a) as v2_2).c
                    val anchorModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.c_2.a, boxScope.a)
                    val anchorEnabled = boxScope.b
                    val anchorType = F0.C0_2(boxScope.g, boxScope.h, anchorEnabled)
                    val expandedDescription = boxScope.c
                    val collapsedDescription = boxScope.d
                    val toggleDescription = boxScope.e
                    val keyboardController = boxScope.f
                    // anchorType, built from boxScope.g, h and b, feeds both the Q.l0_2 handler
                    // and the C.s_2 argument chained onto the field modifier.
                    val anchorHandler = Q.l0_2(anchorType, null)
                    val textFieldModifier = anchorModifier.d(
                        M0.l_2.a(
                            y0.z_2.a(g0.o_2.a, anchorType, anchorHandler), false,
                            C.s_2(anchorEnabled, expandedDescription, collapsedDescription, toggleDescription, anchorType, keyboardController)
                        )
                    )
                    composer.T(1849434622)
                    var rememberedChange = composer.H()
                    val empty = U.k_2.a
                    if (rememberedChange === empty) {
                        rememberedChange = ValueCallback(18)
                        composer.e0(rememberedChange)
                    }
                    val onValueChange = rememberedChange as O5.c_2
                    composer.p(false)
                    val expandedState = expanded
                    T1.a(
                        value, onValueChange, textFieldModifier, false, true, null, LinkEditComposables.categoryLabel, null,
                        c0.e_2.e(-1265278389, StateComposable(expandedState, 5), composer), null, null, null, false, 0, 0, shape, null,
                        composer, 806903856, 0, 6290856
                    )
                    val isExpanded = expandedState.getValue() as Boolean
                    composer.T(5004770)
                    var rememberedDismiss = composer.H()
                    if (rememberedDismiss === empty) {
                        rememberedDismiss = StateAction(expandedState, 28)
                        composer.e0(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as O5.a_2
                    composer.p(false)
                    // The menu gets the same selected, expanded, options and selectionState
                    // objects as the anchor. The last argument keeps 6 and shifts changed left by
                    // three under mask 0x70: changed = 4 gives 6 or 32 = 38.
                    boxScope.a(
                        isExpanded, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f,
                        c0.e_2.e(1241361828, DropdownContent(selected, expandedState, options, selectionState, 0), composer),
                        composer, 48, 6 or ((changed shl 3) and 0x70)
                    )
                }
            }
        }
        return Unit
    }
}
