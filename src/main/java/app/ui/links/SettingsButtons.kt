/*
 * Holds the fixed button contents for the links screens as composable lambdas. Each takes a
 * receiver it ignores, a composer and a changed mask. Every lambda starts with the same guard:
 * when the masked mask equals 16 and composer.x() is true, it calls composer.N() and emits
 * nothing; otherwise it emits its Korean text through m3_2.b, sometimes after an icon and a gap.
 * Three lambdas build a vector icon on their first draw and store it in a static field on another
 * class, so later draws reuse that instance. The object keeps no other state, so the lambdas can
 * run in any order.
 */
package app.ui.links

import Q.H0_2
import Q.H_2
import Q.J_2
import Q.m3_2
import Q.r3_2
import Q.s3_2
import U.o_2
import z.g0_2

/**
 * A Kotlin object, so each lambda field is created once and shared by every caller.
 */
internal object SettingsButtons {

    /**
     * Guard worked through: changed = 16 gives 16 and 17 = 16, so the result depends on
     * composer.x(); changed = 17 gives 17 and changed = 0 gives 0, so both draw the label whatever
     * composer.x() returns.
     */
    val loginWithEmailLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            // Draws "Log in with email". Plain labels pass the same zero and null arguments and
            // the same 6 and 131070, so only the string differs between them.
            m3_2.b("이메일로 로그인", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws "Reset password" and follows the same guard and argument pattern as the other plain
     * labels.
     */
    val resetPasswordLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("비밀번호 재설정", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    val continueWithGoogleLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            // The r3_2 value is read twice through composer.k(s3_2.a): field g styles the single
            // letter and field h styles the caption. Both parts therefore follow whatever that
            // lookup returns.
            val typography = s3_2.a
            val letterStyle = (composer.k(typography) as r3_2).g
            m3_2.b("G", null, 0L, 0L, T0.y_2.r, 0L, null, 0L, 0, false, 0, 0, letterStyle, composer, 196614, 0, 65502)
            // Emits the 12-unit element between the letter and the caption, so the draw order here
            // fixes the order of the row.
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.k(g0.o_2.a, 12))
            m3_2.b("Google로 계속하기", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as r3_2).h, composer, 6, 0, 65534)
        }
    }

    /**
     * Emits an icon from g5.u_2.u() sized with 16, then a 6-unit gap, then "Manage categories".
     */
    val manageCategoriesLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            H0_2.b(g5.u_2.u(), null, androidx.compose.foundation.layout.c_2.g(g0.o_2.a, 16), 0L, composer, 432, 8)
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.k(g0.o_2.a, 6))
            m3_2.b("카테고리 관리", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws "Cancel". secondCancelLabel draws the same text from a separate field, so editing one
     * leaves the other unchanged.
     */
    val cancelLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("취소", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    val logoutLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            // The logout icon is built once and cached
            var icon = Q3.g_2.f
            // Only the first draw, while Q3.g_2.f is still null, builds the path. Every later draw
            // skips straight to drawing the stored icon.
            if (icon == null) {
                // The builder is named "Outlined.Logout" and receives two runs of path commands.
                // Each run ends with path.b().
                val builder = t0.d_2("Outlined.Logout", false)
                val defaultFillType = t0.z_2.a
                val fill = n0.H_2(n0.p_2.b)
                val path = s5.l0_2(1)
                path.i(17.0f, 8.0f)
                path.h(-1.41f, 1.41f)
                path.g(17.17f, 11.0f)
                path.e(9.0f)
                path.m(2.0f)
                path.f(8.17f)
                path.h(-1.58f, 1.58f)
                path.g(17.0f, 16.0f)
                path.h(4.0f, -4.0f)
                path.g(17.0f, 8.0f)
                path.b()
                path.i(5.0f, 5.0f)
                path.f(7.0f)
                path.l(3.0f)
                path.e(5.0f)
                path.c(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
                path.m(14.0f)
                path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.f(7.0f)
                path.m(-2.0f)
                path.e(5.0f)
                path.l(5.0f)
                path.b()
                // The finished path.b and the fill must be added before builder.b() is called,
                // because builder.b() produces the icon that is stored below.
                t0.d_2.a(builder, path.b, fill)
                icon = builder.b()
                Q3.g_2.f = icon
            }
            val iconModifier = androidx.compose.foundation.layout.c_2.g(g0.o_2.a, 18)
            val colorScheme = J_2.a
            // The same .w value from composer.k(J_2.a) is passed here and to the text below, so
            // the icon and the "Log out" caption always get the same value. The delete labels read
            // that field too.
            H0_2.b(icon, null, iconModifier, (composer.k(colorScheme) as H_2).w, composer, 432, 0)
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.k(g0.o_2.a, 8))
            m3_2.b("로그아웃", null, (composer.k(colorScheme) as H_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
        }
    }

    /**
     * Draws "To reader mode".
     */
    val readerModeLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("읽기 모드로", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws "Delete", passing the same .w value as the logout label as its third argument. With
     * that argument set, the last argument becomes 131066 instead of 131070.
     */
    val deleteLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("삭제", null, (composer.k(J_2.a) as H_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
        }
    }

    /**
     * Draws "Update". secondUpdateLabel repeats this text in its own field, so a change to the
     * wording has to be made in both.
     */
    val updateLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("업데이트", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws "Add".
     */
    val addLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("추가", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    val secondUpdateLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("업데이트", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws "Select all".
     */
    val selectAllLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("모두 선택", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws a cached icon at size 18, a 6-unit gap, then "Export JSON".
     */
    val exportJsonLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            // The download icon is built once and cached
            var icon = g5.u_2.f
            // The icon is cached in g5.u_2.f, on the same class whose u() supplies the
            // manageCategoriesLabel icon. It is built only while that field is null.
            if (icon == null) {
                val builder = t0.d_2("Outlined.FileDownload", false)
                val defaultFillType = t0.z_2.a
                val fill = n0.H_2(n0.p_2.b)
                val path = s5.l0_2(1)
                // This first run of commands matches the first run in importLabel. The two icons
                // differ only in their second run.
                path.i(18.0f, 15.0f)
                path.m(3.0f)
                path.e(6.0f)
                path.m(-3.0f)
                path.e(4.0f)
                path.m(3.0f)
                path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.f(12.0f)
                path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.m(-3.0f)
                path.e(18.0f)
                path.b()
                path.i(17.0f, 11.0f)
                path.h(-1.41f, -1.41f)
                path.g(13.0f, 12.17f)
                path.l(4.0f)
                path.f(-2.0f)
                path.m(8.17f)
                path.g(8.41f, 9.59f)
                path.g(7.0f, 11.0f)
                path.h(5.0f, 5.0f)
                path.g(17.0f, 11.0f)
                path.b()
                t0.d_2.a(builder, path.b, fill)
                icon = builder.b()
                g5.u_2.f = icon
            }
            // Unlike the logout icon, this one passes 0L and 8 rather than a .w value and 0.
            H0_2.b(icon, null, androidx.compose.foundation.layout.c_2.g(g0.o_2.a, 18), 0L, composer, 432, 8)
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.k(g0.o_2.a, 6))
            m3_2.b("JSON 내보내기", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws the text "CSV" alone, with no icon.
     */
    val csvLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("CSV", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws "Save". secondSaveLabel renders the identical text from a separate field.
     */
    val saveLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("저장", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    val secondCancelLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("취소", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws "Save changes".
     */
    val saveChangesLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("변경 사항 저장", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws "Later".
     */
    val laterLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("나중에", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    val secondSaveLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("저장", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Same text and .w argument as deleteLabel, kept in its own field.
     */
    val secondDeleteLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("삭제", null, (composer.k(J_2.a) as H_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
        }
    }

    /**
     * Draws "To browser". openInBrowserLabel at the end of the object has different wording ("Open
     * in browser").
     */
    val toBrowserLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("브라우저로", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws a cached upload icon at size 18, a 6-unit gap, then "Import".
     */
    val importLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            // The upload icon is built once and cached
            var icon = w0.c_2.c
            // The build runs only while w0.c_2.c is null. After the first draw, the stored icon is
            // reused.
            if (icon == null) {
                val builder = t0.d_2("Outlined.FileUpload", false)
                val defaultFillType = t0.z_2.a
                val fill = n0.H_2(n0.p_2.b)
                val path = s5.l0_2(1)
                path.i(18.0f, 15.0f)
                path.m(3.0f)
                path.e(6.0f)
                path.m(-3.0f)
                path.e(4.0f)
                path.m(3.0f)
                path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.f(12.0f)
                path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.m(-3.0f)
                path.e(18.0f)
                path.b()
                // This second run of commands is the only part that differs from the export icon's
                // path. Editing the shared first run changes the outer shape of only this icon,
                // because each lambda builds its own path.
                path.i(7.0f, 9.0f)
                path.h(1.41f, 1.41f)
                path.g(11.0f, 7.83f)
                path.l(16.0f)
                path.f(2.0f)
                path.l(7.83f)
                path.h(2.59f, 2.58f)
                path.g(17.0f, 9.0f)
                path.h(-5.0f, -5.0f)
                path.g(7.0f, 9.0f)
                path.b()
                t0.d_2.a(builder, path.b, fill)
                icon = builder.b()
                w0.c_2.c = icon
            }
            // Uses the same size 18, 0L and 8 arguments as the export icon, so the two buttons
            // line up when shown together.
            H0_2.b(icon, null, androidx.compose.foundation.layout.c_2.g(g0.o_2.a, 18), 0L, composer, 432, 8)
            z.c_2.d(composer, androidx.compose.foundation.layout.c_2.k(g0.o_2.a, 6))
            m3_2.b("가져오기", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    /**
     * Draws "Open in browser".
     */
    val openInBrowserLabel: (g0_2, o_2, Int) -> Unit = { _, composer, changed ->
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            m3_2.b("브라우저에서 열기", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }
}
