/*
 * Builds the action sheet for one link by issuing composer calls in a fixed order: an outer
 * column, a header row holding a thumbnail and a text column with the title and host, a separator,
 * and then one R2.t_2.m call per action. Each action object is kept in the composer and reused
 * until one of the inputs it checks reports a change. The archived and checklist icons are built
 * from path data at most once, then stored in fields reached through Q5.a_2 and Q2.J_2 that every
 * sheet shares. Each X() call is matched later by a p(true), and each T(...) by a p(false).
 */
package app.ui.links

import Q.X1_2
import Q.m3_2
import Q.r3_2
import Q.s3_2
import android.content.Context
import com.garrenex.app.data.Link

/**
 * onAction goes to every action object, while onReadMode, onEditTags and onDelete each go to only
 * one. context and scope are passed only to the open and read-mode actions.
 */
class LinkActionSheet(
    @JvmField val viewModel: LinkViewModel,
    @JvmField val context: Context,
    @JvmField val scope: U.U0_2,
    @JvmField val link: Link,
    @JvmField val onAction: U.X_2,
    @JvmField val onReadMode: U.X_2,
    @JvmField val onEditTags: U.X_2,
    @JvmField val onDelete: U.X_2
) : O5.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Casts the second and third arguments to the composer and an Int. Both branches return
     * B5.p_2.a.
     */
    override fun c(sheetScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as U.o_2
        // Named infix and binds tighter than ==, so the mask is applied before the compare. With
        // 0x11 only bits 0x01 and 0x10 remain: 16 passes the test, while 17 or 0 do not and go to
        // the full build.
        val changed = (changedArg as Number).toInt()
        // Nothing changed and the composer may skip this group.
        if (changed and 0x11 == 16 && composer.x()) {
            composer.N()
        } else {
            // The same 24f is passed to the outer column's modifier and to the header row's
            // modifier.
            val padding = 24f
            val modifierCompanion = g0.o_2.a
            val columnModifier = z.c_2.l(
                androidx.compose.foundation.layout.b_2.l(modifierCompanion, 0f, 0f, 0f, padding, 7)
            )
            val columnAlignment = g0.c_2.w
            // columnAlignment is also reused for the inner text column further down.
            val columnMeasurePolicy = z.s_2.a(columnAlignment, composer, 0)
            // The key hash and the values from m() and the modifier are read before X(), so they
            // can be applied to the node after it is opened.
            val currentCompositeKeyHash = composer.P
            val localCurrentComposer = composer.m()
            val materializeModifier = g0.a_2.c(composer, columnModifier)
            val scopeToProps = E0.j_2.b
            // Opens the outer column. It is matched by the last p(true) at the end of this branch.
            composer.X()
            // When O is true the node is created through scopeToProps; otherwise h0() runs
            // instead.
            if (composer.O) {
                composer.l(scopeToProps)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = E0.j_2.f
            // The measure policy, composition locals and modifier setters run in this order for
            // each of the three nodes.
            U.b_2.w(setMeasurePolicy, composer, columnMeasurePolicy)
            val setCompositionLocals = E0.j_2.e
            U.b_2.w(setCompositionLocals, composer, localCurrentComposer)
            val setCompositeKeyHash = E0.j_2.g
            // The key-hash setter runs only when O is true or the stored H() differs. For example,
            // with O false and an unchanged hash, it is skipped.
            if (composer.O || composer.H() != currentCompositeKeyHash) {
                g1.a_2.r(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = E0.j_2.d
            U.b_2.w(setModifier, composer, materializeModifier)

            // Header row: thumbnail followed by title and host.
            val rowModifier = androidx.compose.foundation.layout.b_2.j(modifierCompanion, padding, 0f, 2)
            val rowAlignment = g0.c_2.u
            // The row uses z.j_2.a with rowAlignment, where the column uses only an alignment.
            val rowMeasurePolicy = z.e0_2.a(z.j_2.a, rowAlignment, composer, 48)
            val rowCompositeKeyHash = composer.P
            val rowLocalComposer = composer.m()
            val rowMaterializeModifier = g0.a_2.c(composer, rowModifier)
            // Opens the header row. It is closed by the second of the two back-to-back p(true)
            // calls.
            composer.X()
            if (composer.O) {
                composer.l(scopeToProps)
            } else {
                composer.h0()
            }
            U.b_2.w(setMeasurePolicy, composer, rowMeasurePolicy)
            U.b_2.w(setCompositionLocals, composer, rowLocalComposer)
            if (composer.O || composer.H() != rowCompositeKeyHash) {
                g1.a_2.r(rowCompositeKeyHash, composer, rowCompositeKeyHash, setCompositeKeyHash)
            }
            U.b_2.w(setModifier, composer, rowMaterializeModifier)
            // Gets the whole link along with the value 44.
            Q5.a_2.b(link, 44, null, composer, 48, 4)
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 14f))

            // The text column has no modifiers beyond modifierCompanion, unlike the outer column
            // and the row.
            val textMeasurePolicy = z.s_2.a(columnAlignment, composer, 0)
            val textCompositeKeyHash = composer.P
            val textLocalComposer = composer.m()
            val textMaterializeModifier = g0.a_2.c(composer, modifierCompanion)
            composer.X()
            if (composer.O) {
                composer.l(scopeToProps)
            } else {
                composer.h0()
            }
            U.b_2.w(setMeasurePolicy, composer, textMeasurePolicy)
            U.b_2.w(setCompositionLocals, composer, textLocalComposer)
            if (composer.O || composer.H() != textCompositeKeyHash) {
                g1.a_2.r(textCompositeKeyHash, composer, textCompositeKeyHash, setCompositeKeyHash)
            }
            U.b_2.w(setModifier, composer, textMaterializeModifier)
            // The title uses typography field h and passes 2 in two argument slots. The host text
            // takes its style from field l.
            val displayTitle = link.displayTitle
            val localTypography = s3_2.a
            m3_2.b(
                displayTitle,
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                2,
                false,
                2,
                0,
                (composer.k(localTypography) as r3_2).h,
                composer,
                0,
                3120,
                55294
            )
            val host = link.host
            val hostStyle = (composer.k(localTypography) as r3_2).l
            val localColorScheme = Q.J_2.a
            // Only the host text takes a colour, field s of the colour scheme.
            m3_2.b(
                host,
                null,
                (composer.k(localColorScheme) as Q.H_2).s,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                hostStyle,
                composer,
                0,
                0,
                65530
            )
            // The first p(true) closes the text column and the second closes the header row.
            composer.p(true)
            composer.p(true)
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 12f))
            // Uses colour field B from the same colour scheme as the host text.
            X1_2.d(null, 0f, (composer.k(localColorScheme) as Q.H_2).B, composer, 0, 3)

            val openIcon = R2.t_2.H()
            composer.T(-1224400529)
            // Boolean or does not short-circuit, so every check runs each time. scope is checked
            // through g, the others through i.
            val openInvalid = composer.i(viewModel) or composer.i(context) or composer.g(scope) or composer.i(link)
            var openAction = composer.H()
            // H() returning this marker means nothing has been stored yet, so a new action must be
            // built even when no input changed.
            val empty = U.k_2.a
            // When no input changed and a value is stored, the earlier action object is reused
            // unchanged.
            if (openInvalid || openAction === empty) {
                // Gets the code 3 plus context and scope, which the toggle actions below do not
                // receive.
                openAction = LinkContextAction(link, onAction, viewModel, context, scope, 3)
                composer.e0(openAction)
            }
            composer.p(false)
            // Each stored action is cast to O5.a_2 before being handed over with its icon and
            // label.
            R2.t_2.m(openIcon, "브라우저에서 열기", null, openAction as O5.a_2, composer, 48, 4)

            // This T(...) and its p(false) run whether or not the read-mode row is added.
            composer.T(-868142941)
            // Video links get no read-mode row.
            if (!link.isVideo) {
                val readModeIcon = Q5.a_2.D()
                composer.T(-1224400529)
                val readModeInvalid =
                    composer.i(viewModel) or composer.i(context) or composer.g(scope) or composer.i(link)
                var readModeAction = composer.H()
                if (readModeInvalid || readModeAction === empty) {
                    // This is the only action that receives onReadMode.
                    readModeAction = ReadModeAction(link, onAction, viewModel, context, scope, onReadMode)
                    composer.e0(readModeAction)
                }
                composer.p(false)
                R2.t_2.m(readModeIcon, "읽기 모드", null, readModeAction as O5.a_2, composer, 48, 4)
            }
            composer.p(false)

            // The icon and label both follow link.read, so they always describe the opposite of
            // the current state.
            val readIcon = if (link.read) Q3.g_2.F() else O3.a_2.u()
            val readLabel = if (link.read) "안 읽음으로 표시" else "읽음으로 표시"
            composer.T(-1746271574)
            // Only viewModel and link are checked here. That holds for every toggle below.
            val readInvalid = composer.i(viewModel) or composer.i(link)
            var readAction = composer.H()
            if (readInvalid || readAction === empty) {
                // The toggle actions get 1, 2, 3 and 4 for read, archive, favorite and
                // multi-select.
                readAction = LinkToggleAction(viewModel, link, onAction, 1)
                composer.e0(readAction)
            }
            composer.p(false)
            R2.t_2.m(readIcon, readLabel, null, readAction as O5.a_2, composer, 0, 4)

            val archiveIcon: t0.e_2
            // An archived link uses the built path icon. Any other link uses a.a_2.r().
            if (link.archived) {
                // Built once and cached for later sheets.
                var unarchiveIcon = Q5.a_2.g
                // The path is built only while the shared field is null. After that the stored
                // icon is reused by every sheet.
                if (unarchiveIcon == null) {
                    val builder = t0.d_2("Outlined.Unarchive", false)
                    val fill = n0.H_2(n0.p_2.b)
                    val path = s5.l0_2(1)
                    path.i(20.54f, 5.23f)
                    path.h(-1.39f, -1.68f)
                    path.c(18.88f, 3.21f, 18.47f, 3f, 18f, 3f)
                    path.g(6f, 3f)
                    path.d(-0.47f, 0f, -0.88f, 0.21f, -1.16f, 0.55f)
                    path.g(3.46f, 5.23f)
                    path.c(3.17f, 5.57f, 3f, 6.02f, 3f, 6.5f)
                    path.g(3f, 19f)
                    path.d(0f, 1.1f, 0.9f, 2f, 2f, 2f)
                    path.f(14f)
                    path.d(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                    path.g(21f, 6.5f)
                    path.d(0f, -0.48f, -0.17f, -0.93f, -0.46f, -1.27f)
                    path.b()
                    path.i(6.24f, 5f)
                    path.f(11.52f)
                    path.h(0.83f, 1f)
                    path.g(5.42f, 6f)
                    path.h(0.82f, -1f)
                    path.b()
                    path.i(5f, 19f)
                    path.g(5f, 8f)
                    path.f(14f)
                    path.m(11f)
                    path.g(5f, 19f)
                    path.b()
                    path.i(8f, 14f)
                    path.f(2.55f)
                    path.m(3f)
                    path.f(2.9f)
                    path.m(-3f)
                    path.g(16f, 14f)
                    path.h(-4f, -4f)
                    path.b()
                    t0.d_2.a(builder, path.b, fill)
                    unarchiveIcon = builder.b()
                    // Stored so later sheets skip the build above.
                    Q5.a_2.g = unarchiveIcon
                }
                archiveIcon = unarchiveIcon
            } else {
                archiveIcon = a.a_2.r()
            }
            // Like the read row, the label follows link.archived.
            val archiveLabel = if (link.archived) "보관함에서 꺼내기" else "보관하기"
            composer.T(-1746271574)
            val archiveInvalid = composer.i(viewModel) or composer.i(link)
            var archiveAction = composer.H()
            if (archiveInvalid || archiveAction === empty) {
                archiveAction = LinkToggleAction(viewModel, link, onAction, 2)
                composer.e0(archiveAction)
            }
            composer.p(false)
            R2.t_2.m(archiveIcon, archiveLabel, null, archiveAction as O5.a_2, composer, 0, 4)

            val favoriteIcon = if (link.favorite) Q5.a_2.F() else g5.u_2.w()
            val favoriteLabel = if (link.favorite) "즐겨찾기 해제" else "즐겨찾기에 추가"
            composer.T(-868122728)
            val favoriteTint: n0.p_2?
            if (link.favorite) {
                val favoriteColor = (composer.k(localColorScheme) as Q.H_2).j
                favoriteTint = n0.p_2(favoriteColor)
            } else {
                favoriteTint = null
            }
            composer.p(false)
            composer.T(-1746271574)
            val favoriteInvalid = composer.i(viewModel) or composer.i(link)
            var favoriteAction = composer.H()
            if (favoriteInvalid || favoriteAction === empty) {
                favoriteAction = LinkToggleAction(viewModel, link, onAction, 3)
                composer.e0(favoriteAction)
            }
            composer.p(false)
            // The favorite and delete calls pass 0 as the last argument; the other action calls
            // pass 4.
            R2.t_2.m(favoriteIcon, favoriteLabel, favoriteTint, favoriteAction as O5.a_2, composer, 0, 0)

            val editIcon = Z2.f_2.v()
            composer.T(-1746271574)
            // Only link is checked, so this cached action is rebuilt only when link changes or
            // nothing is stored yet.
            val editInvalid = composer.i(link)
            var editAction = composer.H()
            if (editInvalid || editAction === empty) {
                // Gets 0 with onEditTags, while delete gets 1 with onDelete.
                editAction = LinkStateAction(link, onAction, onEditTags, 0)
                composer.e0(editAction)
            }
            composer.p(false)
            R2.t_2.m(editIcon, "카테고리 · 메모 · 태그 편집", null, editAction as O5.a_2, composer, 48, 4)

            // Built once and cached for later sheets.
            var checklistIcon = Q2.J_2.b
            // Same build-once rule as the archived icon, but the icon is stored in a field reached
            // through Q2.J_2.
            if (checklistIcon == null) {
                val builder = t0.d_2("Outlined.Checklist", false)
                val fill = n0.H_2(n0.p_2.b)
                val path = s5.l0_2(1)
                path.i(22f, 7f)
                path.f(-9f)
                path.m(2f)
                path.f(9f)
                path.l(7f)
                path.b()
                path.i(22f, 15f)
                path.f(-9f)
                path.m(2f)
                path.f(9f)
                path.l(15f)
                path.b()
                path.i(5.54f, 11f)
                path.g(2f, 7.46f)
                path.h(1.41f, -1.41f)
                path.h(2.12f, 2.12f)
                path.h(4.24f, -4.24f)
                path.h(1.41f, 1.41f)
                path.g(5.54f, 11f)
                path.b()
                path.i(5.54f, 19f)
                path.g(2f, 15.46f)
                path.h(1.41f, -1.41f)
                path.h(2.12f, 2.12f)
                path.h(4.24f, -4.24f)
                path.h(1.41f, 1.41f)
                path.g(5.54f, 19f)
                path.b()
                t0.d_2.a(builder, path.b, fill)
                checklistIcon = builder.b()
                Q2.J_2.b = checklistIcon
            }
            composer.T(-1746271574)
            val selectInvalid = composer.i(viewModel) or composer.i(link)
            var selectAction = composer.H()
            if (selectInvalid || selectAction === empty) {
                selectAction = LinkToggleAction(viewModel, link, onAction, 4)
                composer.e0(selectAction)
            }
            composer.p(false)
            R2.t_2.m(checklistIcon, "여러 개 선택", null, selectAction as O5.a_2, composer, 48, 4)

            val deleteIcon = R2.t_2.F()
            val deleteColor = (composer.k(localColorScheme) as Q.H_2).w
            // Unlike the favorite tint, the delete tint is always set, from colour field w.
            val deleteTint = n0.p_2(deleteColor)
            composer.T(-1746271574)
            val deleteInvalid = composer.i(link)
            var deleteAction = composer.H()
            if (deleteInvalid || deleteAction === empty) {
                // As with the edit action, only link is checked before reuse.
                deleteAction = LinkStateAction(link, onAction, onDelete, 1)
                composer.e0(deleteAction)
            }
            composer.p(false)
            R2.t_2.m(deleteIcon, "삭제", deleteTint, deleteAction as O5.a_2, composer, 48, 0)
            // Closes the outer column opened at the top of this branch.
            composer.p(true)
        }
        // The same value is returned whether the build ran or was skipped.
        return B5.p_2.a
    }
}
