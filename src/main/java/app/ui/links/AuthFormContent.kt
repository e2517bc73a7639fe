/*
 * Builds one item's content: a padded row with a header filled by StateContent, an optional toggle
 * bound to rememberMeState, and a box holding a menu button and a dropdown whose visibility comes
 * from termsAcceptedState. Each click callback is read back from the composer with H(), and is
 * only built and stored with e0 when that read returns the U.k_2.a sentinel or its inputs report a
 * change. viewModel feeds the header, the toggle and the menu content. submitAction and the menu
 * state reach only MenuContent.
 */
package app.ui.links

import Q.X1_2
import Q.p2_2
import app.ui.share.StateAction

/**
 * showCheckbox is the only flag that decides whether the toggle and the 4f gap after it are
 * emitted at all.
 */
class AuthFormContent(
    @JvmField val showCheckbox: Boolean,
    @JvmField val viewModel: ShareViewModel,
    @JvmField val rememberMeState: U.U0_2,
    @JvmField val errorMessageState: U.U0_2,
    @JvmField val termsAcceptedState: U.X_2,
    @JvmField val submitAction: U.U0_2,
) : O5.f_2 {
    override fun c(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        itemScope as C.o_2
        val composer = composer as U.o_2
        val changedFlags = (changed as Number).toInt()
        // Only the masked bits 0x11 are tested: changed = 16 gives 16 and takes this branch when
        // composer.x() is also true, while 17 gives 17 and goes on to build the layout.
        if ((changedFlags and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            // Scrollable, padded row holding the header, the optional toggle and the menu
            val rowModifier = androidx.compose.foundation.layout.b_2.i(
                m0.h_2.j(androidx.compose.foundation.layout.c_2.a, m0.h_2.i(composer), false),
                20f,
                10f
            )
            val alignment = g0.c_2.u
            val rowMeasurePolicy = z.e0_2.a(z.j_2.a, alignment, composer, 48)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val materialized = g0.a_2.c(composer, rowModifier)
            val constructor = E0.j_2.b
            // The node is created through constructor when composer.O is set and reused via h0()
            // otherwise; the setters below must run after this so they apply to that node.
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = E0.j_2.f
            U.b_2.w(setMeasurePolicy, composer, rowMeasurePolicy)
            val setLocalMap = E0.j_2.e
            U.b_2.w(setLocalMap, composer, localMap)
            val setCompositeKeyHash = E0.j_2.g
            // The key hash is written only for a new node or when the stored value differs, so an
            // unchanged row does not rewrite it.
            if (composer.O || composer.H() != compositeKeyHash) {
                g1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = E0.j_2.d
            U.b_2.w(setModifier, composer, materialized)
            val iconSize = 34f
            val modifier = g0.o_2.a
            // The header gets the same 34f size as the menu button, and its content is wrapped
            // under the fixed key -751476412 with viewModel and errorMessageState.
            p2_2.b(
                androidx.compose.foundation.layout.c_2.c(modifier, iconSize),
                0.0f,
                c0.e_2.e(-751476412, StateContent(viewModel, errorMessageState, 3), composer),
                composer,
                390
            )
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.k(modifier, 12f))
            // Each T call here is closed by a later p(false), so the toggle section forms its own
            // bracket whether or not showCheckbox is true.
            composer.T(463732543)
            val empty = U.k_2.a
            if (showCheckbox) {
                val checkedState = rememberMeState
                // The checked value is read here for the toggle and again for the border, so both
                // come from the same state object.
                val checked = checkedState.getValue() as Boolean
                val shape = G.e_2.a
                val toggleModifier = androidx.compose.foundation.layout.c_2.c(modifier, 32f)
                val colorSchemeLocal = Q.J_2.a
                val colors = Q.p0_2.b(
                    0L,
                    (composer.k(colorSchemeLocal) as Q.H_2).q,
                    (composer.k(colorSchemeLocal) as Q.H_2).p,
                    composer,
                    3455
                )
                val border = Q.p0_2.a(
                    checkedState.getValue() as Boolean,
                    (composer.k(colorSchemeLocal) as Q.H_2).B,
                    n0.p_2.f,
                    composer,
                    240
                )
                composer.T(-1633490746)
                // Kotlin's infix or evaluates both sides, so composer.i and composer.g always both
                // run, even when the first already returns true.
                val inputsChanged = composer.i(viewModel) or composer.g(checkedState)
                var onToggle = composer.H()
                // The toggle callback is rebuilt when viewModel or the state changed, or on first
                // composition when nothing is stored yet.
                if (inputsChanged || onToggle === empty) {
                    onToggle = StateClick(viewModel, checkedState, 3)
                    composer.e0(onToggle)
                }
                val onToggleAction = onToggle as O5.a_2
                composer.p(false)
                Q.G_2.a(
                    checked,
                    onToggleAction,
                    AuthComposables.toggleIcon,
                    toggleModifier,
                    false,
                    null,
                    shape,
                    colors,
                    null,
                    border,
                    composer,
                    3456,
                    2672
                )
                z.c_2.d(composer, androidx.compose.foundation.layout.c_2.k(modifier, 4f))
            }
            composer.p(false)
            // Box holding the menu button and its dropdown
            val boxMeasurePolicy = z.n_2.d(g0.c_2.a, false)
            val boxKeyHash = composer.P
            val boxLocalMap = composer.m()
            val boxModifier = g0.a_2.c(composer, modifier)
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            U.b_2.w(setMeasurePolicy, composer, boxMeasurePolicy)
            U.b_2.w(setLocalMap, composer, boxLocalMap)
            if (composer.O || composer.H() != boxKeyHash) {
                g1.a_2.r(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            U.b_2.w(setModifier, composer, boxModifier)
            composer.T(5004770)
            // Unlike the toggle, this callback has no input check: once stored it is reused for as
            // long as the slot holds it.
            var openMenu = composer.H()
            val menuState = termsAcceptedState
            if (openMenu === empty) {
                openMenu = StateAction(menuState, 24)
                composer.e0(openMenu)
            }
            val openMenuAction = openMenu as O5.a_2
            composer.p(false)
            X1_2.e(
                openMenuAction,
                androidx.compose.foundation.layout.c_2.g(modifier, iconSize),
                false,
                null,
                AuthComposables.menuIcon,
                composer,
                196662,
                28
            )
            // The dropdown's expanded flag and both menu callbacks share termsAcceptedState, so
            // the button and dismissal act on the value read here.
            val expanded = menuState.getValue() as Boolean
            composer.T(5004770)
            var dismiss = composer.H()
            if (dismiss === empty) {
                dismiss = StateAction(menuState, 25)
                composer.e0(dismiss)
            }
            val dismissAction = dismiss as O5.a_2
            composer.p(false)
            Q.m_2.a(
                expanded,
                dismissAction,
                null,
                0L,
                null,
                null,
                null,
                0L,
                0.0f,
                0.0f,
                c0.e_2.e(-204921618, MenuContent(viewModel, submitAction, menuState), composer),
                composer,
                48
            )
            // These two closing calls end the box and then the row opened above, in reverse order
            // of opening.
            composer.p(true)
            composer.p(true)
        }
        // The same B5.p_2.a value is returned on both branches, including the path that only calls
        // composer.N().
        return B5.p_2.a
    }
}
