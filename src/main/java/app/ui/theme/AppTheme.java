/*
 * Builds, once in the static initializer, a light and a dark H_2 color set, an r3_2 typography and
 * a v2_2 shape set, then applies them in ThemedContent. ThemedContent maps the ThemeMode to a dark
 * flag, asking m0.d_2.f only for SYSTEM, and hands the matching color set with the shared shapes,
 * typography and the caller's content to W0_2.a. When the composer lets it skip, N is called
 * instead, and in both cases a LinkIconAction built from the same arguments is stored in the scope
 * from composer.r().
 */
package app.ui.theme;

import C5.m_2;

import G.e_2;

import P0.L_2;

import Q.H_2;
import Q.J_2;
import Q.W0_2;
import Q.r3_2;
import Q.v2_2;

import T0.r_2;
import T0.y_2;

import U.o0_2;
import U.o_2;

import U0.b_2;

import app.ui.links.LinkIconAction;

import com.garrenex.app.data.ThemeMode;

import n0.C_2;
import n0.p_2;

public abstract class AppTheme {
    public static final H_2 lightColors;
    public static final H_2 darkColors;
    public static final r3_2 typography;
    public static final v2_2 shapes;

    static {
        // Three of these locals, primaryContainer, onSecondary and gray, are reused in the dark
        // H_2 below, so this block must stay ahead of it.
        long primary = C_2.d(4281293823L), onPrimary = C_2.d(4280041420L), primaryContainer = C_2.d(4292666623L), secondary = C_2.d(4294288676L), onSecondary = C_2.d(4279177752L);
        long gray = C_2.d(4279901994L);
        long tertiary = C_2.d(4294375419L);
        long surface = C_2.d(4293520628L), onSurface = p_2.c, onSurfaceVariant = C_2.d(4283390840L), outline = C_2.d(4280165688L);
        long outlineVariant = C_2.d(4294961607L);
        long surfaceContainerLow = C_2.d(4285219584L);
        long surfaceContainer = C_2.d(4284179576L), surfaceContainerLowest = C_2.d(4294967295L);
        long surfaceContainerHigh = C_2.d(4293980920L), surfaceContainerHighest = C_2.d(4292928750L);
        long scrim = C_2.d(4291021272L);
        long inverseSurface = C_2.d(4293126128L);
        // J_2.d takes 24 color longs then 867697744 and 8; some locals fill several slots, surface
        // three times and onSurface, tertiary and onSecondary twice each.
        lightColors = J_2.d(primary, onSurface, primaryContainer, onPrimary, onSurfaceVariant, surface, outline, secondary, outlineVariant, surfaceContainerLow, tertiary, onSecondary, tertiary, onSecondary, surface, surfaceContainer, C_2.d(4292426298L), scrim, inverseSurface, surfaceContainerHigh, surface, surfaceContainerHighest, surfaceContainerLowest, onSurface, 867697744, 8);

        long primary2 = C_2.d(4288525567L), onPrimary2 = C_2.d(4278919019L), primaryContainer2 = C_2.d(4280565928L), secondary2 = C_2.d(4290232795L), onSecondary2 = C_2.d(4280955205L);
        long gray2 = C_2.d(4293060597L);
        long tertiary2 = C_2.d(4294952558L);
        long surface2 = C_2.d(4284168704L), onSurface2 = C_2.d(4294959797L), onSurfaceVariant2 = C_2.d(4293783541L), outline2 = C_2.d(4293783541L);
        long outlineVariant2 = C_2.d(4280954944L);
        long surfaceContainerLow2 = C_2.d(4289113794L);
        long surfaceContainer2 = C_2.d(4278848786L), surfaceContainerLowest2 = C_2.d(4279572771L);
        long surfaceContainerHigh2 = C_2.d(4280494391L), surfaceContainerHighest2 = C_2.d(4281218374L);
        long scrim2 = C_2.d(4283192424L);
        long inverseSurface2 = C_2.d(4281218374L);
        long highlight2 = C_2.d(4294929259L);
        // The dark set calls the H_2 constructor directly with 36 values, eleven of them S.a_2
        // constants, with primary2 given twice.
        darkColors = new H_2(primary2, onPrimary2, primaryContainer2, primaryContainer, S.a_2.c, secondary2, S.a_2.g, onSecondary2, gray2, tertiary2, S.a_2.h, surface2, onSurface2, onSecondary, onSurfaceVariant2, onSecondary, outline2, outlineVariant2, surfaceContainerLow2, primary2, S.a_2.d, S.a_2.b, highlight2, S.a_2.e, S.a_2.a, S.a_2.f, scrim2, inverseSurface2, S.a_2.i, S.a_2.j, S.a_2.k, gray, surfaceContainerHigh2, surfaceContainerHighest2, surfaceContainerLowest2, surfaceContainer2);

        // One options instance is shared by every font of both families.
        U0.a_2 fontOptions = new U0.a_2();

        // Each b_2 pairs the family name with the shared options and one y_2 value; m_2.L gathers
        // the three into the list that r_2 takes.
        b_2 plexPrimaryFont = new b_2("IBM Plex Sans KR", fontOptions, y_2.i);
        b_2 plexSecondaryFont = new b_2("IBM Plex Sans KR", fontOptions, y_2.r);
        b_2 plexTertiaryFont = new b_2("IBM Plex Sans KR", fontOptions, y_2.f);
        r_2 ibmPlexSansFamily = new r_2(m_2.L(plexPrimaryFont, plexSecondaryFont, plexTertiaryFont));

        b_2 notoPrimaryFont = new b_2("Noto Sans KR", fontOptions, y_2.e);
        b_2 notoSecondaryFont = new b_2("Noto Sans KR", fontOptions, y_2.f);
        b_2 notoTertiaryFont = new b_2("Noto Sans KR", fontOptions, y_2.i);
        r_2 notoSansFamily = new r_2(m_2.L(notoPrimaryFont, notoSecondaryFont, notoTertiaryFont));

        // Twelve L_2 styles ordered from size 34 down to 11, each size and line height passed
        // through Q2.J_2.K; the first four use the Plex family and the other eight Noto Sans. The
        // three with a null y_2 value are the only ones passing 16646109 last.
        typography = new r3_2(
                new L_2(0L, Q2.J_2.K(34), y_2.r, ibmPlexSansFamily, Q2.J_2.J(-0.5d), 0, Q2.J_2.K(40), 16645977),
                new L_2(0L, Q2.J_2.K(26), y_2.r, ibmPlexSansFamily, Q2.J_2.J(-0.3d), 0, Q2.J_2.K(32), 16645977),
                new L_2(0L, Q2.J_2.K(22), y_2.i, ibmPlexSansFamily, 0L, 0, Q2.J_2.K(28), 16646105),
                new L_2(0L, Q2.J_2.K(20), y_2.i, ibmPlexSansFamily, 0L, 0, Q2.J_2.K(26), 16646105),
                new L_2(0L, Q2.J_2.K(16), y_2.i, notoSansFamily, 0L, 0, Q2.J_2.K(22), 16646105),
                new L_2(0L, Q2.J_2.K(14), y_2.f, notoSansFamily, 0L, 0, Q2.J_2.K(20), 16646105),
                new L_2(0L, Q2.J_2.K(16), null, notoSansFamily, 0L, 0, Q2.J_2.K(24), 16646109),
                new L_2(0L, Q2.J_2.K(14), null, notoSansFamily, 0L, 0, Q2.J_2.K(20), 16646109),
                new L_2(0L, Q2.J_2.K(12), null, notoSansFamily, 0L, 0, Q2.J_2.K(16), 16646109),
                new L_2(0L, Q2.J_2.K(14), y_2.f, notoSansFamily, 0L, 0, Q2.J_2.K(20), 16646105),
                new L_2(0L, Q2.J_2.K(12), y_2.f, notoSansFamily, Q2.J_2.J(0.3d), 0, Q2.J_2.K(16), 16645977),
                new L_2(0L, Q2.J_2.K(11), y_2.f, notoSansFamily, Q2.J_2.J(0.4d), 0, Q2.J_2.K(14), 16645977),
                11
        );

        shapes = new v2_2(
                e_2.a(8),
                e_2.a(12),
                e_2.a(18),
                e_2.a(24),
                e_2.a(32)
        );
    }

    public static final void ThemedContent(final ThemeMode themeMode, final c0.d_2 composable, o_2 composer, int changed) {
        composer.V(-680021428);
        // Example: with changed = 16 and composer.e reporting no change, dirty is 18 and dirty &
        // 0x13 is 18, so the skip test below can pass; if e reports a change, dirty is 20, dirty &
        // 0x13 is 16, and the body runs.
        int dirty = changed | (composer.e(themeMode == null ? -1 : themeMode.ordinal()) ? 4 : 2);
        // Skips recomposition when nothing changed and the composer allows skipping.
        if ((dirty & 0x13) != 18 || !composer.x()) {
            boolean systemDark;
            composer.T(-665559407);
            // Only SYSTEM queries m0.d_2.f with the composer; LIGHT and DARK are fixed.
            if (themeMode == ThemeMode.SYSTEM) {
                systemDark = m0.d_2.f(composer);
            } else if (themeMode == ThemeMode.LIGHT) {
                systemDark = false;
            } else if (themeMode == ThemeMode.DARK) {
                systemDark = true;
            } else {
                // A null themeMode, already recorded as ordinal -1 above, falls through to this
                // throw.
                throw new B5.d_2();
            }
            composer.p(false);

            W0_2.a(
                    systemDark ? AppTheme.darkColors : AppTheme.lightColors,
                    AppTheme.shapes,
                    AppTheme.typography,
                    composable,
                    composer,
                    3504
            );
        } else {
            composer.N();
        }

        // composer.r() may return null, in which case nothing is stored; otherwise the
        // LinkIconAction captures themeMode, the original changed value rather than dirty, 3 and
        // composable.
        o0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new LinkIconAction(themeMode, changed, 3, composable);
        }
    }
}
