/*
 * Supplies numbered content lambdas for the link screen. Each companion constant wraps one index,
 * and invoke uses that index to pick a branch. A branch emits one of four things: a text through
 * m3_2.b, an icon through Q.H0_2.b, a node that holds two texts with one call between them, or
 * nothing. Every branch first tests the low two bits of the changed argument together with
 * composer.x(). Two branches build vector icons on first use and keep them in static fields, so
 * every instance and composition shares them. invoke returns the same value, read from B5.p_2.a,
 * on every path.
 */
package app.ui.links

import Q.m3_2
import Q.r3_2
import Q.s3_2

/**
 * One content entry, identified only by index. The constructor is public, so any Int is accepted,
 * and an index with no matching branch in invoke falls to the else branch.
 */
class LinkScreenContent3(
    @JvmField val index: Int,
) : O5.e_2 {

    /**
     * Thirty shared instances with indexes 0 through 29, each created once when the companion
     * initialises. VIDEO (29) has no explicit branch in invoke and is served by the else branch,
     * so changing that branch changes VIDEO and every out-of-range index together.
     */
    companion object {
        @JvmField val PASSWORD = LinkScreenContent3(0)
        @JvmField val EMAIL = LinkScreenContent3(1)
        @JvmField val ADD_LINK = LinkScreenContent3(2)
        @JvmField val CLOSE = LinkScreenContent3(3)
        @JvmField val NEW_CATEGORY_NAME = LinkScreenContent3(4)
        @JvmField val CATEGORY = LinkScreenContent3(5)
        @JvmField val SPACER_TOP = LinkScreenContent3(6)
        @JvmField val SPACER_MIDDLE = LinkScreenContent3(7)
        @JvmField val READING_MODE = LinkScreenContent3(8)
        @JvmField val DELETED_LINK_NOTICE = LinkScreenContent3(9)
        @JvmField val ICON = LinkScreenContent3(10)
        @JvmField val SPACER_BOTTOM = LinkScreenContent3(11)
        @JvmField val MANAGE = LinkScreenContent3(12)
        @JvmField val CREATE_CATEGORY = LinkScreenContent3(13)
        @JvmField val PLACEHOLDER_ICON = LinkScreenContent3(14)
        @JvmField val UPDATE_NEEDED = LinkScreenContent3(15)
        @JvmField val HOW_TO_VIEW = LinkScreenContent3(16)
        @JvmField val CLEAR = LinkScreenContent3(17)
        @JvmField val SETTINGS = LinkScreenContent3(18)
        @JvmField val DELETE = LinkScreenContent3(19)
        @JvmField val DISMISS = LinkScreenContent3(20)
        @JvmField val MEMO = LinkScreenContent3(21)
        @JvmField val TAG = LinkScreenContent3(22)
        @JvmField val CONFIRM_DELETE_LINK = LinkScreenContent3(23)
        @JvmField val URL_PLACEHOLDER = LinkScreenContent3(24)
        @JvmField val CANCEL_SELECTION = LinkScreenContent3(25)
        @JvmField val SORT = LinkScreenContent3(26)
        @JvmField val LEADING_ICON = LinkScreenContent3(27)
        @JvmField val PLACEHOLDER_ICON_2 = LinkScreenContent3(28)
        @JvmField val VIDEO = LinkScreenContent3(29)
    }

    /**
     * Casts both arguments before dispatching, so a composerObject that is not a U.o_2, or a
     * changedObject that is null or not a Number, throws before anything is emitted. Whatever
     * branch runs, the same unit value is returned.
     */
    override fun invoke(
        composerObject: Any?,
        changedObject: Any?,
    ): Any? {
        // Starting value that branches 3, 8, 10, 17, 19 and 20 pass into c_2.g or c_2.c, together
        // with the number given there.
        val modifier = g0.o_2.a
        val unit = B5.p_2.a
        val composer = composerObject as U.o_2
        // Only the low two bits of this value are read. For example, 6 and 3 gives 2 and 5 and 3
        // gives 1.
        val changed = (changedObject as Number).toInt()
        // Branch order does not matter, because each case is a distinct constant. Indexes without
        // a case, 29 or anything outside 0..28, reach else.
        when (index) {
            2 -> {
                // The body runs when the low bits are not 2, or when composer.x() returns false.
                // Because of short-circuiting, x() is only consulted when the bits equal 2. With
                // changed = 1 the text is emitted without calling x(); with changed = 6 it depends
                // on x().
                if ((changed and 3) != 2 || !composer.x()) {
                    // Passes a fixed string first and the same default-looking arguments as most
                    // other text branches. Only the string and the trailing integers vary between
                    // such calls.
                    m3_2.b(
                        "\ub9c1\ud06c \ucd94\uac00",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    // Taken only when the low bits are 2 and composer.x() is true. In that case
                    // nothing is emitted for this entry.
                    composer.N()
                }
            }

            // READING_MODE is the only branch that creates its own node and places two texts
            // inside it, rather than emitting a single text or icon.
            8 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    val arrangement = z.j_2.a
                    // The measure policy is derived from g0.c_2.w through z.s_2.a and is later
                    // written into the node with key E0.j_2.f.
                    val measurePolicy = z.s_2.a(g0.c_2.w, composer, 0)
                    // Read before composer.X() is called, so the hash reflects the state ahead of
                    // the new node. It is compared again with composer.H() below.
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = g0.a_2.c(composer, modifier)
                    val nodeFactory = E0.j_2.b
                    // composer.X() starts the node. composer.p(true) at the end of this branch
                    // follows it, and all children must be emitted between the two calls.
                    composer.X()
                    // Only when composer.O is true is nodeFactory handed to composer.l. Otherwise
                    // composer.h0() is called and the factory goes unused.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    // Writes the measure policy, then the local map, then the key hash if needed,
                    // then the modifier, each under its own E0.j_2 key.
                    U.b_2.w(E0.j_2.f, composer, measurePolicy)
                    U.b_2.w(E0.j_2.e, composer, localMap)
                    val setKeyHash = E0.j_2.g
                    // The key hash is written either when composer.O is true or when composer.H()
                    // no longer matches compoundKeyHash. When neither holds, g1.a_2.r is skipped.
                    if (composer.O || composer.H() != compoundKeyHash) {
                        g1.a_2.r(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    U.b_2.w(E0.j_2.d, composer, materializedModifier)
                    // First child of the node. It uses the same default arguments as the plain
                    // text branches.
                    m3_2.b(
                        "\uc77d\uae30 \ubaa8\ub4dc\ub294 \uad11\uace0\uc640 \uba54\ub274 \uc5c6\uc774 \ubcf8\ubb38\ub9cc \ubcf4\uc5ec\uc8fc\uace0, \uc624\ud504\ub77c\uc778\uc5d0\uc11c\ub3c4 \uc5f4\ub9bd\ub2c8\ub2e4.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                    // Sits between the two texts and receives the shared modifier passed through
                    // c_2.c with 8. Moving it changes the order of the children.
                    z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, 8))
                    // Reads composer.k(s3_2.a) and casts it to r3_2, taking field l. A value of
                    // another type would throw here.
                    val textStyle = (composer.k(s3_2.a) as r3_2).l
                    // Second child. Unlike most texts, it gets a color from field s of the Q.H_2
                    // read through composer.k(Q.J_2.a) and the textStyle read above. Its final
                    // integer argument also differs from the other text calls.
                    m3_2.b(
                        "\uc9c0\uae08 \uace0\ub978 \ubc29\uc2dd\uc774 \uae30\ubcf8\uac12\uc774 \ub418\uba70, \uc124\uc815 \u2192 '\uc6f9\ud398\uc774\uc9c0 \uc5f4\uae30'\uc5d0\uc11c \uc5b8\uc81c\ub4e0 \ubc14\uafc0 \uc218 \uc788\uc5b4\uc694.",
                        null, (composer.k(Q.J_2.a) as Q.H_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                        composer, 6, 0, 65530
                    )
                    // Called only after both texts and the call between them, so they end up
                    // inside the node opened by composer.X().
                    composer.p(true)
                } else {
                    composer.N()
                }
            }

            // DELETED_LINK_NOTICE emits a single fixed text with default arguments.
            9 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\uc0ad\uc81c\ud55c \ub9c1\ud06c\ub294 \ub418\ub3cc\ub9b4 \uc218 \uc5c6\uc5b4\uc694. \uce58\uc6cc\ub450\uae30\ub9cc \ud558\ub824\uba74 '\ubcf4\uad00'\uc744 \uc4f0\uc138\uc694.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // ICON draws the image from g5.u_2.u() with no description. The shared modifier is
            // passed through c_2.g with 16, and 0L is the fourth argument.
            10 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    Q.H0_2.b(
                        g5.u_2.u(),
                        null,
                        androidx.compose.foundation.layout.c_2.g(modifier, 16),
                        0L,
                        composer,
                        432,
                        8,
                    )
                } else {
                    composer.N()
                }
            }

            // MEMO emits one fixed text with default arguments.
            21 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\uba54\ubaa8",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // TAG emits one fixed text with default arguments.
            22 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\ud0dc\uadf8 (\uc27c\ud45c\ub85c \uad6c\ubd84)",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // NEW_CATEGORY_NAME emits one fixed text with default arguments.
            4 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\uc0c8 \uce74\ud14c\uace0\ub9ac \uc774\ub984",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            24 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "https://…",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // CATEGORY emits one fixed text with default arguments.
            5 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\uce74\ud14c\uace0\ub9ac",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // PASSWORD emits one fixed text with default arguments.
            0 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\ube44\ubc00\ubc88\ud638 (6\uc790 \uc774\uc0c1)",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // EMAIL emits one fixed text with default arguments.
            1 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\uc774\uba54\uc77c",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // UPDATE_NEEDED emits one fixed text with default arguments.
            15 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\uc5c5\ub370\uc774\ud2b8\uac00 \ud544\uc694\ud574\uc694",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // CLEAR uses the image from Q2.J_2.z(), which CLOSE, CANCEL_SELECTION, DISMISS and
            // DELETE also use. Each of them passes its own description string. Here the color is
            // field s of the Q.H_2 from composer.k(Q.J_2.a).
            17 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    Q.H0_2.b(
                        Q2.J_2.z(),
                        "\uc9c0\uc6b0\uae30",
                        androidx.compose.foundation.layout.c_2.g(modifier, 16),
                        (composer.k(Q.J_2.a) as Q.H_2).s,
                        composer,
                        432,
                        0,
                    )
                } else {
                    composer.N()
                }
            }

            // HOW_TO_VIEW emits one fixed text with default arguments.
            16 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\uc5b4\ub5bb\uac8c \ubcfc\uae4c\uc694?",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // SPACER_TOP has the condition inverted and no body of its own. It calls composer.N()
            // when the low bits are 2 and composer.x() is true, and does nothing otherwise, so
            // this entry never emits content.
            6 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.N()
                }
            }

            // CLOSE takes its color from field d, where CLEAR and DELETE use field s. The DISMISS
            // branch repeats this call with the same arguments, so a change meant for both entries
            // has to be made twice.
            3 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    Q.H0_2.b(
                        Q2.J_2.z(),
                        "\ub2eb\uae30",
                        androidx.compose.foundation.layout.c_2.g(modifier, 16),
                        (composer.k(Q.J_2.a) as Q.H_2).d,
                        composer,
                        432,
                        0,
                    )
                } else {
                    composer.N()
                }
            }

            // PLACEHOLDER_ICON reuses the image source of ICON, but passes no modifier and
            // different trailing integers.
            14 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    Q.H0_2.b(
                        g5.u_2.u(),
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                } else {
                    composer.N()
                }
            }

            // CONFIRM_DELETE_LINK emits one fixed text with default arguments.
            23 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\ub9c1\ud06c\ub97c \uc0ad\uc81c\ud560\uae4c\uc694?",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // SPACER_MIDDLE behaves like SPACER_TOP: it only calls composer.N() under the same
            // condition and emits nothing.
            7 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.N()
                }
            }

            // MANAGE emits one fixed text with default arguments.
            12 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\uad00\ub9ac",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // CANCEL_SELECTION uses the shared Q2.J_2.z() image with its own description. It
            // passes no modifier and 0L as the fourth argument.
            25 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    Q.H0_2.b(
                        Q2.J_2.z(),
                        "\uc120\ud0dd \ucde8\uc18c",
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                } else {
                    composer.N()
                }
            }

            // CREATE_CATEGORY emits one fixed text with default arguments.
            13 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\uc0c8 \uce74\ud14c\uace0\ub9ac \ub9cc\ub4e4\uae30",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }

            // DISMISS has the same arguments as CLOSE, including the description string and field
            // d. The two entries render alike.
            20 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    Q.H0_2.b(
                        Q2.J_2.z(),
                        "\ub2eb\uae30",
                        androidx.compose.foundation.layout.c_2.g(modifier, 16),
                        (composer.k(Q.J_2.a) as Q.H_2).d,
                        composer,
                        432,
                        0,
                    )
                } else {
                    composer.N()
                }
            }

            // SPACER_BOTTOM behaves like the other spacer entries and never emits content.
            11 -> {
                if ((changed and 3) == 2 && composer.x()) {
                    composer.N()
                }
            }

            // LEADING_ICON draws the image from Q5.a_2.D() with no description or modifier.
            27 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    Q.H0_2.b(
                        Q5.a_2.D(),
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                } else {
                    composer.N()
                }
            }

            // SETTINGS builds its icon in this branch instead of fetching it from a factory.
            18 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    // Built once and cached for later compositions
                    var settingsIcon = a.a_2.i
                    // The icon is built only while the static field a.a_2.i is null. Afterwards
                    // every instance and composition reuses the stored object, so edits to the
                    // path below take effect only when the field is still empty.
                    if (settingsIcon == null) {
                        // Builder named "Outlined.Settings", with false as its second argument.
                        // The resulting icon is what gets cached.
                        val builder = t0.d_2("Outlined.Settings", false)
                        val vectorDefault = t0.z_2.a
                        val fill = n0.H_2(n0.p_2.b)
                        // Path commands are appended in call order, and the sequence of calls with
                        // their coordinates defines the shape. Reordering, dropping or changing
                        // any call changes the drawn icon.
                        val path = s5.l0_2(1)
                        path.i(19.43F, 12.98F)
                        path.d(0.04F, -0.32F, 0.07F, -0.64F, 0.07F, -0.98F)
                        path.d(0.0F, -0.34F, -0.03F, -0.66F, -0.07F, -0.98F)
                        path.h(2.11F, -1.65F)
                        path.d(0.19F, -0.15F, 0.24F, -0.42F, 0.12F, -0.64F)
                        path.h(-2.0F, -3.46F)
                        path.d(-0.09F, -0.16F, -0.26F, -0.25F, -0.44F, -0.25F)
                        path.d(-0.06F, 0.0F, -0.12F, 0.01F, -0.17F, 0.03F)
                        path.h(-2.49F, 1.0F)
                        path.d(-0.52F, -0.4F, -1.08F, -0.73F, -1.69F, -0.98F)
                        path.h(-0.38F, -2.65F)
                        path.c(14.46F, 2.18F, 14.25F, 2.0F, 14.0F, 2.0F)
                        path.f(-4.0F)
                        path.d(-0.25F, 0.0F, -0.46F, 0.18F, -0.49F, 0.42F)
                        path.h(-0.38F, 2.65F)
                        path.d(-0.61F, 0.25F, -1.17F, 0.59F, -1.69F, 0.98F)
                        path.h(-2.49F, -1.0F)
                        path.d(-0.06F, -0.02F, -0.12F, -0.03F, -0.18F, -0.03F)
                        path.d(-0.17F, 0.0F, -0.34F, 0.09F, -0.43F, 0.25F)
                        path.h(-2.0F, 3.46F)
                        path.d(-0.13F, 0.22F, -0.07F, 0.49F, 0.12F, 0.64F)
                        path.h(2.11F, 1.65F)
                        path.d(-0.04F, 0.32F, -0.07F, 0.65F, -0.07F, 0.98F)
                        path.d(0.0F, 0.33F, 0.03F, 0.66F, 0.07F, 0.98F)
                        path.h(-2.11F, 1.65F)
                        path.d(-0.19F, 0.15F, -0.24F, 0.42F, -0.12F, 0.64F)
                        path.h(2.0F, 3.46F)
                        path.d(0.09F, 0.16F, 0.26F, 0.25F, 0.44F, 0.25F)
                        path.d(0.06F, 0.0F, 0.12F, -0.01F, 0.17F, -0.03F)
                        path.h(2.49F, -1.0F)
                        path.d(0.52F, 0.4F, 1.08F, 0.73F, 1.69F, 0.98F)
                        path.h(0.38F, 2.65F)
                        path.d(0.03F, 0.24F, 0.24F, 0.42F, 0.49F, 0.42F)
                        path.f(4.0F)
                        path.d(0.25F, 0.0F, 0.46F, -0.18F, 0.49F, -0.42F)
                        path.h(0.38F, -2.65F)
                        path.d(0.61F, -0.25F, 1.17F, -0.59F, 1.69F, -0.98F)
                        path.h(2.49F, 1.0F)
                        path.d(0.06F, 0.02F, 0.12F, 0.03F, 0.18F, 0.03F)
                        path.d(0.17F, 0.0F, 0.34F, -0.09F, 0.43F, -0.25F)
                        path.h(2.0F, -3.46F)
                        path.d(0.12F, -0.22F, 0.07F, -0.49F, -0.12F, -0.64F)
                        path.h(-2.11F, -1.65F)
                        // path.b() is called after each subpath before the next path.i(...) begins
                        // one. This branch has four such groups.
                        path.b()
                        path.i(17.45F, 11.27F)
                        path.d(0.04F, 0.31F, 0.05F, 0.52F, 0.05F, 0.73F)
                        path.d(0.0F, 0.21F, -0.02F, 0.43F, -0.05F, 0.73F)
                        path.h(-0.14F, 1.13F)
                        path.h(0.89F, 0.7F)
                        path.h(1.08F, 0.84F)
                        path.h(-0.7F, 1.21F)
                        path.h(-1.27F, -0.51F)
                        path.h(-1.04F, -0.42F)
                        path.h(-0.9F, 0.68F)
                        path.d(-0.43F, 0.32F, -0.84F, 0.56F, -1.25F, 0.73F)
                        path.h(-1.06F, 0.43F)
                        path.h(-0.16F, 1.13F)
                        path.h(-0.2F, 1.35F)
                        path.f(-1.4F)
                        path.h(-0.19F, -1.35F)
                        path.h(-0.16F, -1.13F)
                        path.h(-1.06F, -0.43F)
                        path.d(-0.43F, -0.18F, -0.83F, -0.41F, -1.23F, -0.71F)
                        path.h(-0.91F, -0.7F)
                        path.h(-1.06F, 0.43F)
                        path.h(-1.27F, 0.51F)
                        path.h(-0.7F, -1.21F)
                        path.h(1.08F, -0.84F)
                        path.h(0.89F, -0.7F)
                        path.h(-0.14F, -1.13F)
                        path.d(-0.03F, -0.31F, -0.05F, -0.54F, -0.05F, -0.74F)
                        path.k(0.02F, -0.43F, 0.05F, -0.73F)
                        path.h(0.14F, -1.13F)
                        path.h(-0.89F, -0.7F)
                        path.h(-1.08F, -0.84F)
                        path.h(0.7F, -1.21F)
                        path.h(1.27F, 0.51F)
                        path.h(1.04F, 0.42F)
                        path.h(0.9F, -0.68F)
                        path.d(0.43F, -0.32F, 0.84F, -0.56F, 1.25F, -0.73F)
                        path.h(1.06F, -0.43F)
                        path.h(0.16F, -1.13F)
                        path.h(0.2F, -1.35F)
                        path.f(1.39F)
                        path.h(0.19F, 1.35F)
                        path.h(0.16F, 1.13F)
                        path.h(1.06F, 0.43F)
                        path.d(0.43F, 0.18F, 0.83F, 0.41F, 1.23F, 0.71F)
                        path.h(0.91F, 0.7F)
                        path.h(1.06F, -0.43F)
                        path.h(1.27F, -0.51F)
                        path.h(0.7F, 1.21F)
                        path.h(-1.07F, 0.85F)
                        path.h(-0.89F, 0.7F)
                        path.h(0.14F, 1.13F)
                        path.b()
                        path.i(12.0F, 8.0F)
                        path.d(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F)
                        path.k(1.79F, 4.0F, 4.0F, 4.0F)
                        path.k(4.0F, -1.79F, 4.0F, -4.0F)
                        path.k(-1.79F, -4.0F, -4.0F, -4.0F)
                        path.b()
                        path.i(12.0F, 14.0F)
                        path.d(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F)
                        path.k(0.9F, -2.0F, 2.0F, -2.0F)
                        path.k(2.0F, 0.9F, 2.0F, 2.0F)
                        path.k(-0.9F, 2.0F, -2.0F, 2.0F)
                        path.b()
                        // Adds the collected commands, taken from path.b, to the builder with the
                        // fill created above. It has to come after the last path call, or later
                        // commands would not be included.
                        t0.d_2.a(builder, path.b, fill)
                        // The value from builder.b() is stored back in a.a_2.i. That is why the
                        // null check above passes only once.
                        settingsIcon = builder.b()
                        a.a_2.i = settingsIcon
                    }
                    // Draws the cached icon with its description and the color from field s, and
                    // passes no modifier.
                    Q.H0_2.b(
                        settingsIcon,
                        "\uc124\uc815",
                        null,
                        (composer.k(Q.J_2.a) as Q.H_2).s,
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.N()
                }
            }

            // DELETE uses the shared Q2.J_2.z() image, but passes the shared modifier through
            // c_2.g with 18, where the similar icon branches use 16.
            19 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    Q.H0_2.b(
                        Q2.J_2.z(),
                        "\uc0ad\uc81c",
                        androidx.compose.foundation.layout.c_2.g(modifier, 18),
                        (composer.k(Q.J_2.a) as Q.H_2).s,
                        composer,
                        432,
                        0,
                    )
                } else {
                    composer.N()
                }
            }

            // PLACEHOLDER_ICON_2 draws the image from O3.a_2.w() with no description or modifier.
            28 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    Q.H0_2.b(
                        O3.a_2.w(),
                        null,
                        null,
                        0L,
                        composer,
                        48,
                        12,
                    )
                } else {
                    composer.N()
                }
            }

            // SORT follows the same build-once pattern as SETTINGS, but caches in w0.c_2.d.
            26 -> {
                if ((changed and 3) != 2 || !composer.x()) {
                    // Built once and cached for later compositions
                    var sortIcon = w0.c_2.d
                    // The build runs only while w0.c_2.d is null. Later calls read the stored
                    // icon, so path edits matter only before the field is set.
                    if (sortIcon == null) {
                        // Builder named "Outlined.SwapVert". As with SETTINGS, the path calls
                        // below run in order and define the shape.
                        val builder = t0.d_2("Outlined.SwapVert", false)
                        val vectorDefault = t0.z_2.a
                        val fill = n0.H_2(n0.p_2.b)
                        val path = s5.l0_2(1)
                        path.i(16.0F, 17.01F)
                        path.g(16.0F, 10.0F)
                        path.f(-2.0F)
                        path.m(7.01F)
                        path.f(-3.0F)
                        path.g(15.0F, 21.0F)
                        path.h(4.0F, -3.99F)
                        path.f(-3.0F)
                        path.b()
                        path.i(9.0F, 3.0F)
                        path.g(5.0F, 6.99F)
                        path.f(3.0F)
                        path.g(8.0F, 14.0F)
                        path.f(2.0F)
                        path.g(10.0F, 6.99F)
                        path.f(3.0F)
                        path.g(9.0F, 3.0F)
                        path.b()
                        path.i(16.0F, 17.01F)
                        path.g(16.0F, 10.0F)
                        path.f(-2.0F)
                        path.m(7.01F)
                        path.f(-3.0F)
                        path.g(15.0F, 21.0F)
                        path.h(4.0F, -3.99F)
                        path.f(-3.0F)
                        path.b()
                        path.i(9.0F, 3.0F)
                        path.g(5.0F, 6.99F)
                        path.f(3.0F)
                        path.g(8.0F, 14.0F)
                        path.f(2.0F)
                        path.g(10.0F, 6.99F)
                        path.f(3.0F)
                        path.g(9.0F, 3.0F)
                        path.b()
                        // Adds the collected commands, taken from path.b, with the fill to the
                        // builder once every path call has run.
                        t0.d_2.a(builder, path.b, fill)
                        sortIcon = builder.b()
                        // Stores the built icon so later compositions skip the path construction.
                        w0.c_2.d = sortIcon
                    }
                    // Draws the cached sort icon with its description and the color from field s.
                    Q.H0_2.b(
                        sortIcon,
                        "\uc815\ub82c",
                        null,
                        (composer.k(Q.J_2.a) as Q.H_2).s,
                        composer,
                        48,
                        4,
                    )
                } else {
                    composer.N()
                }
            }

            else -> {
                // Serves VIDEO (29) and any index with no case above. It emits one fixed text with
                // default arguments.
                if ((changed and 3) != 2 || !composer.x()) {
                    m3_2.b(
                        "\uc601\uc0c1",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070
                    )
                } else {
                    composer.N()
                }
            }
        }
        // Returned on every path, including when composer.N() was called or nothing was emitted.
        return unit
    }
}
