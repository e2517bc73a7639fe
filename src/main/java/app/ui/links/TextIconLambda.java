/*
 * One callback class backs six shared instances, one per kind, and each kind draws fixed content.
 * Kind 0 draws nothing, kind 1 draws a fixed text through m3_2.b, and kinds 2, 3, 4 and the
 * default branch draw an icon with a fixed description through Q.H0_2.b. The icons for kind 3,
 * kind 4 and the default are built from path commands on first use and kept in a static field
 * outside this class, which later calls reuse. Whenever the int argument's low two bits are 2 and
 * x() is true, every kind calls N() and draws nothing.
 */
package app.ui.links;

import Q.m3_2;

import opener.LinkOpener;
import filter.FilterBars;

public final class TextIconLambda implements O5.e_2 {
    public static final TextIconLambda closeLambda;
    public static final TextIconLambda emptyLambda;
    public static final TextIconLambda openLambda;
    public static final TextIconLambda textDecreaseLambda;
    public static final TextIconLambda textIncreaseLambda;
    public static final TextIconLambda uncategorizedLambda;
    /**
     * Fixed at construction. Values 0 to 4 each have a branch, and any other value, including the
     * 5 used by textIncreaseLambda, falls to the text-increase default.
     */
    public final int kind;

    static {
        // Kinds are paired with fields here by name, not by declaration order: openLambda gets 2
        // while closeLambda gets 4.
        emptyLambda = new TextIconLambda(0);
        uncategorizedLambda = new TextIconLambda(1);
        openLambda = new TextIconLambda(2);
        textDecreaseLambda = new TextIconLambda(3);
        closeLambda = new TextIconLambda(4);
        textIncreaseLambda = new TextIconLambda(5);
    }

    public TextIconLambda(int i) {
        this.kind = i;
    }

    @Override // O5.e_2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        B5.p_2 unit = B5.p_2.a;
        switch (kind) {
            case 0:
                U.o_2 composer = (U.o_2) obj;
                // Worked case: an int of 6 is binary 110, so its low two bits are 2, and with x()
                // true N() runs. An int of 7 gives low bits 3, so nothing runs at all.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                }
                return unit;
            case 1:
                U.o_2 composer2 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.x()) {
                    m3_2.b("미분류", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.N();
                }
                return unit;
            case 2:
                U.o_2 composer3 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.x()) {
                    // No cached field is used here: LinkOpener.browserIcon() supplies the icon on
                    // every call.
                    Q.H0_2.b(LinkOpener.browserIcon(), "브라우저에서 열기", null, 0L, composer3, 48, 12);
                } else {
                    composer3.N();
                }
                return unit;
            case 3:
                U.o_2 composer4 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.x()) {
                    t0.e_2 icon = Q2.J_2.d;
                    // The icon is built only while Q2.J_2.d is null. The result is written back to
                    // that field below, so later calls skip straight to drawing with the same
                    // t0.e_2.
                    if (icon == null) {
                        t0.d_2 builder = new t0.d_2("Outlined.TextDecrease", false);
                        int i2 = t0.z_2.a;
                        n0.H_2 fill = new n0.H_2(n0.p_2.b);
                        s5.l0_2 path = new s5.l0_2(1);
                        path.i(0.99f, 19.0f);
                        path.f(2.42f);
                        path.h(1.27f, -3.58f);
                        path.f(5.65f);
                        path.g(11.59f, 19.0f);
                        path.f(2.42f);
                        path.g(8.75f, 5.0f);
                        path.f(-2.5f);
                        path.g(0.99f, 19.0f);
                        path.b();
                        path.i(5.41f, 13.39f);
                        path.g(7.44f, 7.6f);
                        path.f(0.12f);
                        path.h(2.03f, 5.79f);
                        path.e(5.41f);
                        path.b();
                        // The two subpaths before this one match the default branch's icon value
                        // for value. Only this third subpath differs between the two icons.
                        path.i(23.0f, 11.0f);
                        path.m(2.0f);
                        path.f(-8.0f);
                        path.m(-2.0f);
                        path.e(23.0f);
                        path.b();
                        t0.d_2.a(builder, path.b, fill);
                        t0.e_2 built = builder.b();
                        // The field is written before drawing, so the built icon stays cached even
                        // if Q.H0_2.b throws.
                        Q2.J_2.d = built;
                        icon = built;
                    }
                    Q.H0_2.b(icon, "글자 작게", null, 0L, composer4, 48, 12);
                } else {
                    composer4.N();
                }
                return unit;
            case 4:
                U.o_2 composer5 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.x()) {
                    t0.e_2 icon2 = g5.u_2.c;
                    if (icon2 == null) {
                        // The second argument is true for this icon and false for the other two
                        // icons built here.
                        t0.d_2 builder2 = new t0.d_2("AutoMirrored.Outlined.ArrowBack", true);
                        int i3 = t0.z_2.a;
                        n0.H_2 fill2 = new n0.H_2(n0.p_2.b);
                        s5.l0_2 path2 = new s5.l0_2(1);
                        path2.i(20.0f, 11.0f);
                        path2.e(7.83f);
                        path2.h(5.59f, -5.59f);
                        path2.g(12.0f, 4.0f);
                        path2.h(-8.0f, 8.0f);
                        path2.h(8.0f, 8.0f);
                        path2.h(1.41f, -1.41f);
                        path2.g(7.83f, 13.0f);
                        path2.e(20.0f);
                        path2.m(-2.0f);
                        path2.b();
                        t0.d_2.a(builder2, path2.b, fill2);
                        t0.e_2 built2 = builder2.b();
                        g5.u_2.c = built2;
                        icon2 = built2;
                    }
                    Q.H0_2.b(icon2, "닫기", null, 0L, composer5, 48, 12);
                } else {
                    composer5.N();
                }
                return unit;
            default:
                U.o_2 composer6 = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.x()) {
                    // The cache is FilterBars.textIncreaseIcon, a field owned by FilterBars.
                    // Whatever value that field already holds is drawn without building the path.
                    t0.e_2 icon3 = FilterBars.textIncreaseIcon;
                    if (icon3 == null) {
                        t0.d_2 builder3 = new t0.d_2("Outlined.TextIncrease", false);
                        int i4 = t0.z_2.a;
                        n0.H_2 fill3 = new n0.H_2(n0.p_2.b);
                        s5.l0_2 path3 = new s5.l0_2(1);
                        path3.i(0.99f, 19.0f);
                        path3.f(2.42f);
                        path3.h(1.27f, -3.58f);
                        path3.f(5.65f);
                        path3.g(11.59f, 19.0f);
                        path3.f(2.42f);
                        path3.g(8.75f, 5.0f);
                        path3.f(-2.5f);
                        path3.g(0.99f, 19.0f);
                        path3.b();
                        path3.i(5.41f, 13.39f);
                        path3.g(7.44f, 7.6f);
                        path3.f(0.12f);
                        path3.h(2.03f, 5.79f);
                        path3.e(5.41f);
                        path3.b();
                        path3.i(20.0f, 11.0f);
                        path3.f(3.0f);
                        path3.m(2.0f);
                        path3.f(-3.0f);
                        path3.m(3.0f);
                        path3.f(-2.0f);
                        path3.m(-3.0f);
                        path3.f(-3.0f);
                        path3.m(-2.0f);
                        path3.f(3.0f);
                        path3.l(8.0f);
                        path3.f(2.0f);
                        path3.l(11.0f);
                        path3.b();
                        t0.d_2.a(builder3, path3.b, fill3);
                        t0.e_2 built3 = builder3.b();
                        FilterBars.textIncreaseIcon = built3;
                        icon3 = built3;
                    }
                    Q.H0_2.b(icon3, "글자 크게", null, 0L, composer6, 48, 12);
                } else {
                    composer6.N();
                }
                return unit;
        }
    }
}
