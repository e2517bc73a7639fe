/*
 * Calls LinkIcons.SizedLinkIcon with the captured link, size, modifier and default bits plus the
 * first argument. Both switch branches make the identical call, so kind does not change what
 * happens, and the int argument is read and dropped.
 */
package app.ui.links;

import com.garrenex.app.data.Link;

import icons.LinkIcons;

public final class IconLambda implements O5.e_2 {
    public final int kind;
    public final Link link;
    public final float size;
    public final g0.r_2 modifier;
    public final int changed;
    public final int defaults;

    public IconLambda(Link link, float size, g0.r_2 modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.link = link;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // O5.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                U.o_2 composer = (U.o_2) obj;
                ((Number) obj2).intValue();
                // changed | 1 forces the low bit before U.b_2.z. For example, a stored changed of
                // 6 is passed as z(7), and 7 stays 7.
                LinkIcons.SizedLinkIcon(this.link, this.size, this.modifier, composer, U.b_2.z(this.changed | 1), this.defaults);
                break;
            default:
                U.o_2 composer2 = (U.o_2) obj;
                ((Number) obj2).intValue();
                LinkIcons.SizedLinkIcon(this.link, this.size, this.modifier, composer2, U.b_2.z(this.changed | 1), this.defaults);
                break;
        }
        return B5.p_2.a;
    }
}
