/*
 * Renders the link edit sheet as a padded column. It holds a heading, the link's display title, a
 * category dropdown, title and content fields and a save control. The fields show title and
 * content and report edits through StateSetter callbacks. The dropdown is a DropdownContent of
 * kind 1 over isEditing, isVisible, options and selectedMode. Save runs a SaveLinkEditAction
 * holding the view model, the link, the three edited states and dismissState. Each callback is
 * cached with composer.H and e0, and later passes reuse it until its change check fires.
 */
package app.ui.links

import Q.T1
import Q.X1_2
import Q.m3_2
import Q.r3_2
import Q.s3_2
import Q.v2_2
import Q.w2_2
import androidx.compose.foundation.layout.FillElement
import app.ui.common.SaveLinkEditAction
import app.ui.StateSetter
import com.garrenex.app.data.Link

class LinkEditSheetContent(
    val link: Link,
    val title: U.X_2,
    val content: U.X_2,
    val viewModel: LinkViewModel,
    val isEditing: U.X_2,
    val isVisible: U.X_2,
    options: U.X_2,
    val selectedMode: U.X_2,
    val dismissState: U.X_2
) : O5.f_2 {
    /**
     * The constructor's U.X_2 value is exposed as U.U0_2, the type DropdownContent takes for
     * options.
     */
    val options: U.U0_2 = options

    override fun c(p1: Any?, p2: Any?, p3: Any?): Any {
        val sheetScope = p1 as z.u_2
        val composer = p2 as U.o_2
        val changed = (p3 as Number).toInt()
        // Same skip check as the dropdown's menu: changed = 16 skips when composer.x() is true,
        // and any value with bit 1 set or bit 16 clear draws the sheet.
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            val padding = 24f
            val modifier = g0.o_2.a
            val columnModifier = z.c_2.l(
                androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.layout.b_2.j(modifier, padding, 0.0f, 2), 0.0f, 0.0f, 0.0f, padding, 7
                )
            )
            val topArrangement = z.j_2.a
            val columnPolicy = z.s_2.a(g0.c_2.w, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = g0.a_2.c(composer, columnModifier)
            val nodeConstructor = E0.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.h0()
            }
            U.b_2.w(E0.j_2.f, composer, columnPolicy)
            U.b_2.w(E0.j_2.e, composer, columnLocals)
            val setHash = E0.j_2.g
            if (composer.O || composer.H() != columnHash) {
                g1.a_2.r(columnHash, composer, columnHash, setHash)
            }
            U.b_2.w(E0.j_2.d, composer, columnMaterialized)
            val typography = s3_2.a
            m3_2.b(
                "편집", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as r3_2).f, composer, 6, 0,
                65534
            )
            val editedLink = link
            val displayTitle = editedLink.displayTitle
            val subtitleStyle = (composer.k(typography) as r3_2).l
            // The subtitle reads editedLink.displayTitle each pass. It is coloured from Q.H_2.s
            // and styled from r3_2.l of the same typography local the heading uses.
            m3_2.b(
                displayTitle, null, (composer.k(Q.J_2.a) as Q.H_2).s, 0L, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0,
                3120, 55290
            )
            val sectionSpace = 20f
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpace))
            // Category dropdown
            val expandedState = isVisible
            val expanded = expandedState.getValue() as Boolean
            composer.T(5004770)
            var rememberedExpandedChange = composer.H()
            val empty = U.k_2.a
            // The expanded setter has no change check, so StateSetter(expandedState, 7) from the
            // first pass is reused even if isVisible later refers to another state object.
            if (rememberedExpandedChange === empty) {
                rememberedExpandedChange = StateSetter(expandedState, 7)
                composer.e0(rememberedExpandedChange)
            }
            val onExpandedChange = rememberedExpandedChange as O5.c_2
            composer.p(false)
            val categoryState = isEditing
            // Kind 1 draws the anchor field, taking isEditing as the selected category, isVisible
            // as the expanded flag and selectedMode as the selection state; it hands the same
            // values, in the same order, to its kind 0 menu.
            Q.m0_2.a(
                expanded, onExpandedChange, null,
                c0.e_2.e(-1300043998, DropdownContent(categoryState, expandedState, options, selectedMode, 1), composer),
                composer, 3120
            )
            val fieldSpace = 12f
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, fieldSpace))
            // Title field
            val titleState = title
            val titleValue = titleState.getValue() as String?
            val shapes = w2_2.a
            val titleShape = (composer.k(shapes) as v2_2).c
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
            composer.T(5004770)
            val titleChanged = composer.g(titleState)
            var rememberedTitleChange = composer.H()
            // Rebuilt only when g reports titleState changed or H returns the marker; the content
            // field below follows the same pattern with StateSetter kind 9.
            if (titleChanged || rememberedTitleChange === empty) {
                rememberedTitleChange = StateSetter(titleState, 8)
                composer.e0(rememberedTitleChange)
            }
            val onTitleChange = rememberedTitleChange as O5.c_2
            composer.p(false)
            T1.a(
                titleValue, onTitleChange, fillMaxWidth, false, false, null, LinkEditComposables.titleLabel, null, null, null, null, null, false, 0, 2,
                titleShape, null, composer, 1573248, 805306368, 5767096
            )
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, fieldSpace))
            // Content field
            val contentState = content
            val contentValue = contentState.getValue() as String?
            val contentShape = (composer.k(shapes) as v2_2).c
            composer.T(5004770)
            val contentChanged = composer.g(contentState)
            var rememberedContentChange = composer.H()
            if (contentChanged || rememberedContentChange === empty) {
                rememberedContentChange = StateSetter(contentState, 9)
                composer.e0(rememberedContentChange)
            }
            val onContentChange = rememberedContentChange as O5.c_2
            composer.p(false)
            T1.a(
                contentValue, onContentChange, fillMaxWidth, false, false, null, LinkEditComposables.contentLabel, null, null, null, null, null, true, 0, 0,
                contentShape, null, composer, 1573248, 12582912, 6160312
            )
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpace))
            // Save button
            composer.T(-1224400529)
            val linkViewModel = viewModel
            // The save action has five change checks: the view model and link go through i, and
            // the title, content and category states go through g. The action is rebuilt if any of
            // them reports a change.
            val saveChanged = composer.i(linkViewModel) or composer.i(editedLink) or composer.g(titleState) or
                composer.g(contentState) or composer.g(categoryState)
            var rememberedSave = composer.H()
            if (saveChanged || rememberedSave === empty) {
                // dismissState is captured but not among the change checks, so a new dismissState
                // alone keeps the earlier SaveLinkEditAction.
                val saveAction = SaveLinkEditAction(linkViewModel, editedLink, titleState, contentState, categoryState, dismissState)
                composer.e0(saveAction)
                rememberedSave = saveAction
            }
            val onSave = rememberedSave as O5.a_2
            composer.p(false)
            X1_2.b(
                onSave, androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 52f), false, G.e_2.a, null, null, null,
                LinkEditComposables.saveButtonContent, composer, 805306416, 500
            )
            // Closes the column node opened at the top, the only node this sheet opens directly.
            composer.p(true)
        }
        return Unit
    }
}
