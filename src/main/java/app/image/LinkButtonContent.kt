/*
 * Renders one of five composable contents from a single three-argument function. The content is
 * chosen by kind; the second argument is cast to the composer and the third to the changed flags.
 * Kind 0 switches on the image state held by the scope's painter. Kind 1 draws a button label, and
 * kind 2 forwards two booleans read from state holders. Kind 3 lays out a clipboard banner row
 * with a paste icon, two texts and two buttons, and every other kind draws a swipe background with
 * an icon. first and second carry kind-specific inputs that are cast only when used, so a kind
 * paired with the wrong inputs fails with ClassCastException.
 */
package app.image

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import com.garrenex.app.data.Link
import app.ui.links.LinkComposables
import app.ui.links.StatusFilter
import app.ui.links.LinkViewActions
import app.ui.links.ShareViewModel
import s5.l0_2

/**
 * first and second mean: for kind 0, the two c0.d_2 used for Loading and ErrorResult; for 1, the
 * link and name states; for 2, the list and filter states; for 3, the ShareViewModel and clipboard
 * text; for any other kind, the holder of the swipe state and the Link.
 */
class LinkButtonContent(val kind: Int, val first: Any?, val second: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        if (this.kind == 0) {
            val scope = p1 as ImageScope
            val c = p2 as U.o_2
            var changed = (p3 as Number).toInt()
            // If the caller left the bits under mask 0xe unset, they are filled from c.g(scope): 4
            // when it returns true, otherwise 2. For example, changed 0x10 becomes 0x14 or 0x12.
            if ((changed and 0xe) == 0) {
                changed = changed or if (c.g(scope)) 4 else 2
            }
            // Mask 0x5b keeps bits 0x1, 0x2, 0x8, 0x10 and 0x40, and equals 18 only when 0x2 and
            // 0x10 are set and the rest are clear. So 0x12 can take the N() path when c.x() is
            // true, while 0x14 always reaches the content below.
            if ((changed and 0x5b) == 18 && c.x()) {
                c.N()
            } else {
                // Loading and ErrorResult hand off to their own content and return early.
                // SuccessResult and Empty fall through to the ImageContent call after the when.
                when (val s = scope.painter.stateHolder.value as ImageState) {
                    is Loading -> {
                        c.U(1739512213)
                        (first as c0.d_2).g(scope, s, c, (changed and 0xe) or 0x40)
                        c.p(false)
                        return
                    }

                    is SuccessResult -> {
                        c.U(1739605461)
                        c.p(false)
                    }

                    is ErrorResult -> {
                        c.U(1739696601)
                        (second as c0.d_2).g(scope, s, c, (changed and 0xe) or 0x40)
                        c.p(false)
                        return
                    }

                    is Empty -> {
                        c.U(1739782316)
                        c.p(false)
                    }

                    else -> {
                        // Like every other branch, this one follows its U call with p(false)
                        // before leaving, here just before throwing for a state subclass not
                        // listed above.
                        c.U(-82435959)
                        c.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Reached only for SuccessResult and Empty. It passes the scope with every other
                // argument null, zero or false, plus only the 0xe bits of the flags.
                ImageContent(scope, null, null, null, null, 0.0f, false, c, changed and 0xe)
            }
            return
        } else if (this.kind == 1) {
            val c2 = p2 as U.o_2
            val changed = (p3 as Number).toInt()
            val nameState = second as U.X_2
            // The test (changed and 0x11) == 16 needs bit 0x10 set and bit 0x1 clear. For example,
            // 0x12 passes it and 0x11 does not.
            if ((changed and 0x11) == 16 && c2.x()) {
                c2.N()
            } else {
                // An existing link is updated, otherwise it is saved (optionally to the named target).
                val buttonLabel = if ((first as U.X_2).value as Link? != null) "\uc5c5\ub370\uc774\ud2b8"
                else if (X5.h_2.l0(nameState.value as String)) "\uc800\uc7a5"
                else E0.b_2.k(nameState.value as String, " \uc5d0 \uc800\uc7a5")
                // Only the label and the text style vary between calls; the style is field h of
                // the value read for Q.s3_2.a.
                Q.m3_2.b(
                    buttonLabel,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (c2.k(Q.s3_2.a) as Q.r3_2).h,
                    c2,
                    0,
                    0,
                    65534
                )
            }
            return
        } else if (this.kind == 2) {
            val composer = p2 as U.o_2
            val i = (p3 as Number).toInt()
            if ((i and 0x11) == 16 && composer.x()) {
                composer.N()
            } else {
                // The first flag is true only when the list held by first is non-empty. The second
                // is true only when the filter in second is exactly ARCHIVED, so any other filter
                // gives false.
                R2.t_2.c(
                    !((first as U.X_2).value as List<*>).isEmpty(),
                    (second as U.U0_2).value as StatusFilter == StatusFilter.ARCHIVED,
                    composer,
                    0
                )
            }
            return
        } else if (this.kind == 3) {
            val composer = p2 as U.o_2
            val i = (p3 as Number).toInt()
            if ((i and 0x11) == 16 && composer.x()) {
                composer.N()
            } else {
                // The modifier is built inside-out: fill, then padding 20f and 8f, then a
                // background using color scheme field c and shape field c, then inner padding 14f,
                // 8f, 4f and 8f.
                val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                val verticalPadding = 8f
                val padded = androidx.compose.foundation.layout.b_2.i(fill, 20f, verticalPadding)
                val colorScheme = Q.J_2.a
                val modifier = androidx.compose.foundation.layout.b_2.k(
                    androidx.compose.foundation.a_2.a(
                        padded,
                        (composer.k(colorScheme) as Q.H_2).c,
                        (composer.k(Q.w2_2.a) as Q.v2_2).c
                    ), 14f, verticalPadding, 4f, verticalPadding
                )
                val verticalAlignment = g0.c_2.u
                val viewModel = first as ShareViewModel
                val clipboardText = second as String

                // Row holding the icon, the texts and the two buttons.
                val rowPolicy = z.e0_2.a(z.j_2.a, verticalAlignment, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = g0.a_2.c(composer, modifier)
                val nodeFactory = E0.j_2.b
                // This opens the row node. A node is created through nodeFactory when composer.O
                // is true, otherwise h0 is called; measure policy, locals, hash and modifier are
                // then applied in that order.
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                val setMeasurePolicy = E0.j_2.f
                U.b_2.w(setMeasurePolicy, composer, rowPolicy)
                val setLocals = E0.j_2.e
                U.b_2.w(setLocals, composer, rowLocals)
                val setHash = E0.j_2.g
                // The hash setter runs only when composer.O is true or the stored value from H()
                // differs from rowHash, so an unchanged hash is not written again.
                if (composer.O || composer.H() != rowHash) {
                    g1.a_2.r(rowHash, composer, rowHash, setHash)
                }
                val setModifier = E0.j_2.d
                U.b_2.w(setModifier, composer, rowModifier)

                // The paste vector is built only while the cache field Q5.a_2.e is null, and is
                // then stored there, so later compositions reuse the same instance.
                var contentPaste = Q5.a_2.e
                if (contentPaste == null) {
                    val builder = t0.d_2("Outlined.ContentPaste", false)
                    t0.z_2.a
                    val pathFill = n0.H_2(n0.p_2.b)
                    val path = l0_2(1)
                    path.i(19.0f, 2.0f)
                    path.f(-4.18f)
                    path.c(14.4f, 0.84f, 13.3f, 0.0f, 12.0f, 0.0f)
                    path.j(9.6f, 0.84f, 9.18f, 2.0f)
                    path.g(5.0f, 2.0f)
                    path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.m(16.0f)
                    path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.f(14.0f)
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.g(21.0f, 4.0f)
                    path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.b()
                    path.i(12.0f, 2.0f)
                    path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.k(-0.45f, 1.0f, -1.0f, 1.0f)
                    path.k(-1.0f, -0.45f, -1.0f, -1.0f)
                    path.k(0.45f, -1.0f, 1.0f, -1.0f)
                    path.b()
                    path.i(19.0f, 20.0f)
                    path.g(5.0f, 20.0f)
                    path.g(5.0f, 4.0f)
                    path.f(2.0f)
                    path.m(3.0f)
                    path.f(10.0f)
                    path.g(17.0f, 4.0f)
                    path.f(2.0f)
                    path.m(16.0f)
                    path.b()
                    t0.d_2.a(builder, path.b, pathFill)
                    contentPaste = builder.b()
                    Q5.a_2.e = contentPaste
                }
                val base = g0.o_2.a
                // The icon is 18f square and tinted with color scheme field d.
                Q.H0_2.b(
                    contentPaste,
                    null,
                    androidx.compose.foundation.layout.c_2.g(base, 18f),
                    (composer.k(colorScheme) as Q.H_2).d,
                    composer,
                    432,
                    0
                )
                // A 10f-wide spacer separates the icon from the text column.
                z.c_2.d(composer, androidx.compose.foundation.layout.c_2.k(base, 10f))
                if (!(1.0f > 0.0)) {
                    A.a_2.a("invalid weight; must be greater than zero")
                }
                // Weight 1.0 with fill set to true lets the text column take the width left over
                // after the icon, spacer and buttons.
                val element = LayoutWeightElement(1.0f, true)

                // Column with the title and the clipboard text.
                val columnPolicy = z.s_2.a(g0.c_2.w, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = g0.a_2.c(composer, element)
                // The column node is opened the same way as the row and reuses its nodeFactory and
                // setters. Because the row has not been closed yet, the column becomes the row's
                // child.
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                U.b_2.w(setMeasurePolicy, composer, columnPolicy)
                U.b_2.w(setLocals, composer, columnLocals)
                if (composer.O || composer.H() != columnHash) {
                    g1.a_2.r(columnHash, composer, columnHash, setHash)
                }
                U.b_2.w(setModifier, composer, columnModifier)
                val typography = Q.s3_2.a
                val titleStyle = (composer.k(typography) as Q.r3_2).n
                // The title is a fixed string drawn in the typography's n style and colored with
                // color scheme field d.
                Q.m3_2.b(
                    "\ud074\ub9bd\ubcf4\ub4dc\uc5d0 \ub9c1\ud06c\uac00 \uc788\uc5b4\uc694",
                    null,
                    (composer.k(colorScheme) as Q.H_2).d,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    titleStyle,
                    composer,
                    6,
                    0,
                    65530
                )
                val bodyStyle = (composer.k(typography) as Q.r3_2).l
                // The clipboard text uses the l style, with 2 and 1 in the slots the title leaves
                // at 0.
                Q.m3_2.b(
                    clipboardText,
                    null,
                    (composer.k(colorScheme) as Q.H_2).d,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    bodyStyle,
                    composer,
                    0,
                    3120,
                    55290
                )
                // This closes the column, so the two buttons that follow are placed in the row
                // beside the texts rather than under them.
                composer.p(true)

                // The callback is reused from H() unless composer.i(viewModel) returns true or the
                // slot still holds U.k_2.a. In either of those cases a LinkViewActions with code 6
                // is created and stored through e0.
                composer.T(5004770)
                val viewModelChanged = composer.i(viewModel)
                var actionCallback = composer.H()
                val empty = U.k_2.a
                if (viewModelChanged || actionCallback == empty) {
                    actionCallback = LinkViewActions(viewModel, 6)
                    composer.e0(actionCallback)
                }
                val onAction = actionCallback as () -> Unit
                composer.p(false)
                Q.X1_2.h(onAction, null, false, null, null, null, LinkComposables.actionButtonContent, composer, 805306368, 510)

                // The close button uses the same reuse-or-create pattern, with code 7 so that the
                // two callbacks differ.
                composer.T(5004770)
                val viewModelChangedAgain = composer.i(viewModel)
                var closeCallback = composer.H()
                if (viewModelChangedAgain || closeCallback == empty) {
                    closeCallback = LinkViewActions(viewModel, 7)
                    composer.e0(closeCallback)
                }
                val onClose = closeCallback as () -> Unit
                composer.p(false)
                // The close button is a 32f square drawn with closeButtonContent.
                Q.X1_2.e(
                    onClose,
                    androidx.compose.foundation.layout.c_2.g(base, 32f),
                    false,
                    null,
                    LinkComposables.closeButtonContent,
                    composer,
                    196656,
                    28
                )
                // This closes the row opened above, after both buttons have been added.
                composer.p(true)
            }
            return
        } else {
            val c3 = p2 as U.o_2
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && c3.x()) {
                c3.N()
            } else {
                // Both offset reads come from the same swipeState.j object.
                val swipeState = (this.first as Q.d3_2).b
                val offsetState = swipeState.j as U.b0_2
                val offsetState2 = swipeState.j as U.b0_2
                // A NaN offset fails the equals-zero test but is caught by isNaN, so NaN also
                // counts as Settled.
                val currentValue = offsetState.f()
                // Swipe direction derived from the current offset.
                val direction =
                    if (currentValue == 0.0f || java.lang.Float.isNaN(offsetState2.f())) Q.e3_2.Settled
                    else if (offsetState2.f() > 0.0f) Q.e3_2.StartToEnd
                    else Q.e3_2.EndToStart
                // Only StartToEnd gets the start-side styling; Settled and EndToStart share the
                // other branch. For example, offset 12 gives color field a and alignment d, while
                // offset -35 or 0 gives field w and alignment f.
                val isStartToEnd = direction == Q.e3_2.StartToEnd

                val backgroundColor: Long
                if (isStartToEnd) {
                    c3.T(80968042)
                    backgroundColor = (c3.k(Q.J_2.a) as Q.H_2).a
                } else {
                    c3.T(80969288)
                    backgroundColor = (c3.k(Q.J_2.a) as Q.H_2).w
                }
                // This single p(false) pairs with whichever T call ran in the branch above.
                c3.p(false)

                // The background fills the size, pads by 20f and 2.5f, draws the chosen color with
                // shape field c, and then pads its content by 24f.
                val backgroundModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.layout.c_2.c,
                            20f,
                            2.5f
                        ), backgroundColor, (c3.k(Q.w2_2.a) as Q.v2_2).c
                    ), 24f, 0.0f, 2
                )
                // The icon alignment follows the same StartToEnd test as the color, so both always
                // change together.
                val boxAlignment = if (isStartToEnd) g0.c_2.d else g0.c_2.f
                val link = second as Link

                // The box node is opened with the same create-or-reuse sequence used for the
                // banner row.
                val boxPolicy = z.n_2.d(boxAlignment, false)
                val boxHash = c3.P
                val boxLocals = c3.m()
                val boxModifier = g0.a_2.c(c3, backgroundModifier)
                val nodeFactory = E0.j_2.b
                c3.X()
                if (c3.O) {
                    c3.l(nodeFactory)
                } else {
                    c3.h0()
                }
                U.b_2.w(E0.j_2.f, c3, boxPolicy)
                U.b_2.w(E0.j_2.e, c3, boxLocals)
                val setHash = E0.j_2.g
                if (c3.O || c3.H() != boxHash) {
                    g1.a_2.r(boxHash, c3, boxHash, setHash)
                }
                U.b_2.w(E0.j_2.d, c3, boxModifier)

                val icon: t0.e_2
                if (isStartToEnd) {
                    // For StartToEnd the icon reflects link.read: Q3.g_2.F() when the link is
                    // read, O3.a_2.u() when it is not.
                    icon = if (link.read) {
                        Q3.g_2.F()
                    } else {
                        O3.a_2.u()
                    }
                } else {
                    // The delete vector is built lazily and cached in Q3.g_2.d in the same way as
                    // the paste icon, so it is built only while that field is null.
                    var deleteIcon = Q3.g_2.d
                    if (deleteIcon == null) {
                        val builder = t0.d_2("Filled.Delete", false)
                        t0.z_2.a
                        val pathFill = n0.H_2(n0.p_2.b)
                        val path = l0_2(1)
                        path.i(6.0f, 19.0f)
                        path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.f(8.0f)
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.l(7.0f)
                        path.e(6.0f)
                        path.m(12.0f)
                        path.b()
                        path.i(19.0f, 4.0f)
                        path.f(-3.5f)
                        path.h(-1.0f, -1.0f)
                        path.f(-5.0f)
                        path.h(-1.0f, 1.0f)
                        path.e(5.0f)
                        path.m(2.0f)
                        path.f(14.0f)
                        path.l(4.0f)
                        path.b()
                        t0.d_2.a(builder, path.b, pathFill)
                        deleteIcon = builder.b()
                        Q3.g_2.d = deleteIcon
                    }
                    icon = deleteIcon
                }
                // The icon is drawn with tint n0.p_2.c, and p(true) then closes the box.
                Q.H0_2.b(icon, null, null, n0.p_2.c, c3, 3120, 4)
                c3.p(true)
            }
            return
        }
    }
}
