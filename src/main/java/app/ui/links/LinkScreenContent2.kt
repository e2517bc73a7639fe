/*
 * Renders one of several composable pieces of the links screen, chosen by the integer kind given
 * at construction, and is invoked as a three-argument function with a scope, a composer and a
 * change bitmask. Kinds 0 to 2 pass a single label, driven by a state holder, to m3_2.b. Kind 3
 * builds a chip whose click handler is remembered across calls. Kind 4 lays out a row holding an
 * icon and a titled notice column, and its look switches on the config's maintenance flag. Any
 * other kind treats state as a Link and shows its note and tags in a column, so the state's type
 * must agree with kind.
 */
package app.ui.links

import app.ui.StateSetter
import com.garrenex.app.data.AppConfig
import com.garrenex.app.data.Link
import Q.X1_2
import Q.m3_2
import Q.r3_2
import Q.s3_2

/**
 * A single class covers several content blocks; each instance captures its state and kind once,
 * and every invoke dispatches on kind.
 */
class LinkScreenContent2(
    state: Any?,
    kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke; 0 to 4 are handled explicitly, and every other value falls
     * through to the Link branch.
     */
    val kind: Int = kind
    /**
     * Cast per branch: a U.X_2 holder for kinds 0 to 4, whose value must be an AppConfig for kinds
     * 2 and 4, and a Link otherwise; a mismatch throws ClassCastException at the cast.
     */
    val state: Any? = state

    /**
     * scope is never read. composerArg must be a U.o_2, and for kinds 0 to 4 changedArg must be a
     * Number; every branch returns Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Shared by kinds 0 and 1 as the 'create account' label.
        val createAccount = "계정 만들기"
        // Marker compared by identity with composer.H() to tell whether a remembered value still
        // has to be created, both for the kind 3 click handler and for the tag transform.
        val empty = U.k_2.a
        // Base modifier that the size and spacer calls below build on.
        val modifier = g0.o_2.a
        return when (kind) {
            0 -> {
                val composer = composerArg as U.o_2
                val changed = (changedArg as Number).toInt()
                // Skip test shared by kinds 0 to 4. With changed = 16 the masked value is 16, and
                // if composer.x() also returns true only composer.N() runs. With changed = 17 or 0
                // the mask gives 17 or 0, so the label is emitted.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // When Q3.g_2.b on the holder returns false the label is 'log in'; otherwise
                    // it is 'create account'.
                    m3_2.b(
                        if (!Q3.g_2.b(state as U.X_2)) "로그인" else createAccount,
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                Unit
            }

            1 -> {
                val composer = composerArg as U.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // This is the same predicate as in kind 0, read the other way round: true
                    // gives 'I already have an account' and false gives 'create account'.
                    val loggedIn = Q3.g_2.b(state as U.X_2)
                    m3_2.b(
                        if (loggedIn) "이미 계정이 있어요" else createAccount,
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                Unit
            }

            2 -> {
                val composer = composerArg as U.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // Icon from O3.a_2.w() sized 18 on the base modifier, followed by an 8-wide
                    // spacer before the text.
                    Q.H0_2.b(
                        O3.a_2.w(),
                        null,
                        androidx.compose.foundation.layout.c_2.g(modifier, 18f),
                        0L,
                        composer,
                        432,
                        8,
                    )
                    z.c_2.d(composer, androidx.compose.foundation.layout.c_2.k(modifier, 8f))
                    // The holder's value must be an AppConfig here; latestAndroidVersion goes with
                    // a suffix reading 'update to version' through E0.b_2.k.
                    val version = (state as U.X_2).value as AppConfig
                    m3_2.b(
                        E0.b_2.k(version.latestAndroidVersion, " 버전으로 업데이트"),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                Unit
            }

            3 -> {
                val composer = composerArg as U.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // Opens a group around the remember step; the composer.p(false) after the cast
                    // closes it on both paths.
                    composer.T(5004770)
                    val s = state as U.X_2
                    // On the first invoke H returns the empty marker, so StateSetter(s, 23) is
                    // built and stored via e0. Later invokes reuse whatever H returns, so the
                    // click handler keeps its identity across calls.
                    var rememberedValue = composer.H()
                    if (rememberedValue === empty) {
                        rememberedValue = StateSetter(s, 23)
                        composer.e0(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = rememberedValue as () -> Unit
                    composer.p(false)
                    // Label and icon come from shared singletons, so every kind 3 instance shows
                    // the same chip content.
                    val label = LinkScreenSingletons.chipLabel
                    val icon = LinkScreenSingletons.chipIcon
                    val shape = G.e_2.a
                    // Colors come from Q.p0_2.a, fed with field B of the Q.H_2 read through
                    // composer.k(Q.J_2.a).
                    Q.G_2.a(
                        false,
                        onClick,
                        label,
                        null,
                        false,
                        icon,
                        shape,
                        null,
                        null,
                        Q.p0_2.a(false, (composer.k(Q.J_2.a) as Q.H_2).B, 0L, composer, 248),
                        composer,
                        197046,
                        2904,
                    )
                }
                Unit
            }

            4 -> {
                val composer = composerArg as U.o_2
                val changed = (changedArg as Number).toInt()
                // The cast happens before the skip test here, so a wrong holder type throws even
                // when the call is skipped.
                val configState = state as U.X_2
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    // This one flag decides the background, icon, tints, title and notice text
                    // chosen below.
                    val maintenance = (configState.value as AppConfig).maintenance
                    // Modifier chain: b_2.i with 20 and 8 on c_2.a, then a_2.a with the chosen
                    // background and X1_2.j(composer).c, then b_2.h with 14.
                    val outerModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.layout.c_2.a,
                        20f,
                        8f,
                    )
                    val background: Long
                    // Maintenance picks field y of the color scheme, otherwise field l. Each arm
                    // opens a group with its own key, and both arms rejoin at the single p(false).
                    if (maintenance) {
                        composer.T(-1012781071)
                        background = (composer.k(Q.J_2.a) as Q.H_2).y
                    } else {
                        composer.T(-1012779596)
                        background = (composer.k(Q.J_2.a) as Q.H_2).l
                    }
                    composer.p(false)
                    val boxModifier = androidx.compose.foundation.layout.b_2.h(
                        androidx.compose.foundation.a_2.a(outerModifier, background, X1_2.j(composer).c),
                        14f,
                    )

                    // Row node
                    val alignment = g0.c_2.u
                    // Row policy is built from z.j_2.a and the g0.c_2.u alignment. The steps that
                    // follow open the row node and apply policy, locals, key hash and modifier in
                    // that order.
                    val rowPolicy = z.e0_2.a(z.j_2.a, alignment, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = g0.a_2.c(composer, boxModifier)
                    val constructor = E0.j_2.b
                    composer.X()
                    // When composer.O is true a new node is created with constructor; otherwise
                    // composer.h0() is called. The same split recurs for the column.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = E0.j_2.f
                    U.b_2.w(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = E0.j_2.e
                    U.b_2.w(setLocals, composer, rowLocals)
                    val setCompositeKeyHash = E0.j_2.g
                    // The key hash is written only when composer.O is true or the stored value
                    // differs from rowHash.
                    if (composer.O || composer.H() != rowHash) {
                        g1.a_2.r(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    val setModifier = E0.j_2.d
                    U.b_2.w(setModifier, composer, rowModifier)

                    // Icons are built once and cached in static fields
                    var icon: t0.e_2?
                    if (maintenance) {
                        // The maintenance icon, named Outlined.Build, is built once. g5.u_2.e is
                        // null on first use, so the icon is filled from the path commands below
                        // and then stored, and later invokes reuse it.
                        icon = g5.u_2.e
                        if (icon == null) {
                            val builder = t0.d_2("Outlined.Build", false)
                            val fill = n0.H_2(n0.p_2.b)
                            val path = s5.l0_2(1)
                            path.i(22.61F, 18.99F)
                            path.h(-9.08F, -9.08F)
                            path.d(0.93F, -2.34F, 0.45F, -5.1F, -1.44F, -7.0F)
                            path.c(9.79F, 0.61F, 6.21F, 0.4F, 3.66F, 2.26F)
                            path.g(7.5F, 6.11F)
                            path.g(6.08F, 7.52F)
                            path.g(2.25F, 3.69F)
                            path.c(0.39F, 6.23F, 0.6F, 9.82F, 2.9F, 12.11F)
                            path.d(1.86F, 1.86F, 4.57F, 2.35F, 6.89F, 1.48F)
                            path.h(9.11F, 9.11F)
                            path.d(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F)
                            path.h(2.3F, -2.3F)
                            path.d(0.4F, -0.38F, 0.4F, -1.01F, 0.0F, -1.41F)
                            path.b()
                            path.i(19.61F, 20.59F)
                            path.h(-9.46F, -9.46F)
                            path.d(-0.61F, 0.45F, -1.29F, 0.72F, -2.0F, 0.82F)
                            path.d(-1.36F, 0.2F, -2.79F, -0.21F, -3.83F, -1.25F)
                            path.c(3.37F, 9.76F, 2.93F, 8.5F, 3.0F, 7.26F)
                            path.h(3.09F, 3.09F)
                            path.h(4.24F, -4.24F)
                            path.h(-3.09F, -3.09F)
                            path.d(1.24F, -0.07F, 2.49F, 0.37F, 3.44F, 1.31F)
                            path.d(1.08F, 1.08F, 1.49F, 2.57F, 1.24F, 3.96F)
                            path.d(-0.12F, 0.71F, -0.42F, 1.37F, -0.88F, 1.96F)
                            path.h(9.45F, 9.45F)
                            path.h(-0.88F, 0.89F)
                            path.b()
                            // Adds the finished path with its fill, then builds the icon and
                            // caches it before it is used.
                            t0.d_2.a(builder, path.b, fill)
                            icon = builder.b()
                            g5.u_2.e = icon
                        }
                    } else {
                        // The non-maintenance icon, named Outlined.Campaign, is cached the same
                        // way in w0.c_2.b. It is assembled from five filled paths: three given as
                        // node lists ending in close, and two built with s5.l0_2.
                        icon = w0.c_2.b
                        if (icon == null) {
                            val builder = t0.d_2("Outlined.Campaign", false)
                            val black = n0.p_2.b
                            val fill = n0.H_2(black)
                            val close = t0.h_2.b
                            val path = arrayListOf(
                                t0.l_2(18.0F, 11.0F),
                                t0.n_2(0.0F, 0.67F, 0.0F, 1.33F, 0.0F, 2.0F),
                                t0.n_2(1.2F, 0.0F, 2.76F, 0.0F, 4.0F, 0.0F),
                                t0.n_2(0.0F, -0.67F, 0.0F, -1.33F, 0.0F, -2.0F),
                                t0.i(20.76F, 11.0F, 19.2F, 11.0F, 18.0F, 11.0F),
                                close,
                            )
                            t0.d_2.a(builder, path, fill)
                            val fill2 = n0.H_2(black)
                            val path2 = arrayListOf(
                                t0.l_2(16.0F, 17.61F),
                                t0.n_2(0.96F, 0.71F, 2.21F, 1.65F, 3.2F, 2.39F),
                                t0.n_2(0.4F, -0.53F, 0.8F, -1.07F, 1.2F, -1.6F),
                                t0.n_2(-0.99F, -0.74F, -2.24F, -1.68F, -3.2F, -2.4F),
                                t0.i(16.8F, 16.54F, 16.4F, 17.08F, 16.0F, 17.61F),
                                close,
                            )
                            t0.d_2.a(builder, path2, fill2)
                            val fill3 = n0.H_2(black)
                            val path3 = arrayListOf(
                                t0.l_2(20.4F, 5.6F),
                                t0.i(20.0F, 5.07F, 19.6F, 4.53F, 19.2F, 4.0F),
                                t0.n_2(-0.99F, 0.74F, -2.24F, 1.68F, -3.2F, 2.4F),
                                t0.n_2(0.4F, 0.53F, 0.8F, 1.07F, 1.2F, 1.6F),
                                t0.i(18.16F, 7.28F, 19.41F, 6.35F, 20.4F, 5.6F),
                                close,
                            )
                            t0.d_2.a(builder, path3, fill3)
                            val fill4 = n0.H_2(black)
                            val path4 = s5.l0_2(1)
                            path4.i(4.0F, 9.0F)
                            path4.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                            path4.m(2.0F)
                            path4.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                            path4.f(1.0F)
                            path4.m(4.0F)
                            path4.f(2.0F)
                            path4.m(-4.0F)
                            path4.f(1.0F)
                            path4.h(5.0F, 3.0F)
                            path4.l(6.0F)
                            path4.g(8.0F, 9.0F)
                            path4.e(4.0F)
                            path4.b()
                            path4.i(9.03F, 10.71F)
                            path4.g(11.0F, 9.53F)
                            path4.m(4.94F)
                            path4.h(-1.97F, -1.18F)
                            path4.g(8.55F, 13.0F)
                            path4.e(8.0F)
                            path4.e(4.0F)
                            path4.m(-2.0F)
                            path4.f(4.0F)
                            path4.f(0.55F)
                            path4.g(9.03F, 10.71F)
                            path4.b()
                            t0.d_2.a(builder, path4.b, fill4)
                            val fill5 = n0.H_2(black)
                            val path5 = arrayListOf(
                                t0.l_2(15.5F, 12.0F),
                                t0.n_2(0.0F, -1.33F, -0.58F, -2.53F, -1.5F, -3.35F),
                                t0.s_2(6.69F),
                                t0.i(14.92F, 14.53F, 15.5F, 13.33F, 15.5F, 12.0F),
                                close,
                            )
                            t0.d_2.a(builder, path5, fill5)
                            val built = builder.b()
                            w0.c_2.b = built
                            icon = built
                        }
                    }
                    // Icon sized 18; its tint is field z in maintenance and field m otherwise,
                    // matching the title and notice colors below.
                    val iconModifier = androidx.compose.foundation.layout.c_2.g(modifier, 18f)
                    val iconTint: Long
                    if (maintenance) {
                        composer.T(-866520625)
                        iconTint = X1_2.i(composer).z
                    } else {
                        composer.T(-866519086)
                        iconTint = X1_2.i(composer).m
                    }
                    composer.p(false)
                    Q.H0_2.b(icon, null, iconModifier, iconTint, composer, 432, 0)
                    // 10-wide spacer between the icon and the text column.
                    z.c_2.d(composer, androidx.compose.foundation.layout.c_2.k(modifier, 10f))

                    // Column node
                    val columnPolicy = z.s_2.a(g0.c_2.w, composer, 0)
                    // The column node is opened with the same sequence and setter objects as the
                    // row, including the row's constructor. It sits inside the row, which stays
                    // open until the end of this branch.
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = g0.a_2.c(composer, modifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    U.b_2.w(setMeasurePolicy, composer, columnPolicy)
                    U.b_2.w(setLocals, composer, columnLocals)
                    if (composer.O || composer.H() != columnHash) {
                        g1.a_2.r(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    U.b_2.w(setModifier, composer, columnModifier)

                    // Title reads 'under maintenance' or 'notice'.
                    val title = if (maintenance) "점검 중" else "공지"
                    val titleStyle = X1_2.k(composer).n
                    val titleColor: Long
                    if (maintenance) {
                        composer.T(-1306278823)
                        titleColor = X1_2.i(composer).z
                    } else {
                        composer.T(-1306277284)
                        titleColor = X1_2.i(composer).m
                    }
                    composer.p(false)
                    m3_2.b(title, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530)

                    var notice: String
                    // In maintenance, when X5.h_2.l0 is true for the configured notice, a fixed
                    // text takes its place, saying saving is briefly restricted and will soon be
                    // back to normal. Outside maintenance the notice is used without that check.
                    if (maintenance) {
                        notice = (configState.value as AppConfig).notice
                        if (X5.h_2.l0(notice)) {
                            notice = "잠시 저장이 제한됩니다. 곧 정상화됩니다."
                        }
                    } else {
                        notice = (configState.value as AppConfig).notice
                    }
                    val noticeStyle = X1_2.k(composer).l
                    val noticeColor: Long
                    if (maintenance) {
                        composer.T(-1306266759)
                        noticeColor = X1_2.i(composer).z
                    } else {
                        composer.T(-1306265220)
                        noticeColor = X1_2.i(composer).m
                    }
                    composer.p(false)
                    m3_2.b(notice, null, noticeColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, noticeStyle, composer, 0, 0, 65530)
                    // The two p(true) calls follow the two node openings, closing the column first
                    // and then the row.
                    composer.p(true)
                    composer.p(true)
                }
                Unit
            }

            else -> {
                // This branch has no skip test and never reads changedArg, so every invoke runs
                // the full layout steps.
                val composer = composerArg as U.o_2
                // Any kind other than 0 to 4 expects a Link as state.
                val link = state as Link
                val columnPolicy = z.s_2.a(g0.c_2.w, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = g0.a_2.c(composer, modifier)
                val constructor = E0.j_2.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                U.b_2.w(E0.j_2.f, composer, columnPolicy)
                U.b_2.w(E0.j_2.e, composer, columnLocals)
                val setCompositeKeyHash = E0.j_2.g
                if (composer.O || composer.H() != columnHash) {
                    g1.a_2.r(columnHash, composer, columnHash, setCompositeKeyHash)
                }
                U.b_2.w(E0.j_2.d, composer, columnModifier)

                // The note block sits in its own group, closed by p(false) whether or not the note
                // was shown.
                composer.T(1537678759)
                // Shown only when X5.h_2.l0 is false for link.note. It places a 6 spacer, then the
                // note on background G with radius 8 and insets 8 and 4, colored with field q.
                if (!X5.h_2.l0(link.note)) {
                    z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6f))
                    val note = link.note
                    val noteStyle = (composer.k(s3_2.a) as r3_2).l
                    val colorScheme = Q.J_2.a
                    val noteColor = (composer.k(colorScheme) as Q.H_2).q
                    val noteBackground = (composer.k(colorScheme) as Q.H_2).G
                    val radius = 8f
                    m3_2.b(
                        note,
                        androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.a_2.a(modifier, noteBackground, G.e_2.a(radius)),
                            radius,
                            4f,
                        ),
                        noteColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, noteStyle, composer, 0, 3120, 55288,
                    )
                }
                composer.p(false)

                composer.T(1537696591)
                // The tags block appears only for a non-empty list, after a 4 spacer; an empty
                // list emits nothing but the group calls.
                if (!link.tags.isEmpty()) {
                    z.c_2.d(composer, androidx.compose.foundation.layout.c_2.c(modifier, 4f))
                    val tags: List<String> = link.tags
                    composer.T(1849434622)
                    // The transform W5.m_2(19) is remembered like the chip handler and is created
                    // only when H returns the empty marker.
                    var rememberedValue = composer.H()
                    if (rememberedValue === empty) {
                        rememberedValue = W5.m_2(19)
                        composer.e0(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val transform = rememberedValue as (String) -> CharSequence
                    composer.p(false)
                    // Tags are joined with two spaces through C5.n_2.l0 using that transform, and
                    // the result is colored with field a of the color scheme.
                    val tagText = C5.n_2.l0(tags, "  ", null, null, transform, 30)
                    val tagStyle = (composer.k(s3_2.a) as r3_2).o
                    m3_2.b(
                        tagText,
                        null,
                        (composer.k(Q.J_2.a) as Q.H_2).a,
                        0L, null, 0L, null, 0L, 2, false, 1, 0, tagStyle, composer, 0, 3120, 55290,
                    )
                }
                composer.p(false)
                // Closes the column opened at the start of this branch.
                composer.p(true)
                Unit
            }
        }
    }
}
