/*
 * The kind picks between two calls. Kinds 0, 1 and 2 all pass first as a Link and second as a
 * modifier to LinkIcons.LinkIcon. Any other kind passes first as a ThemeMode and second as c0.d_2
 * content to Themes.AppTheme. Every branch ignores the int argument and passes the fixed
 * U.b_2.z(49) along with the first argument.
 */
package app.ui.links;

import com.garrenex.app.data.Link;
import com.garrenex.app.data.ThemeMode;

import icons.LinkIcons;
import theme.Themes;

public final class LinkIconAction implements O5.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Only the last int is kept as kind; the int after obj is not stored.
     */
    public LinkIconAction(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override // O5.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Link link = (Link) this.first;
                g0.r_2 modifier = (g0.r_2) this.second;
                U.o_2 composer = (U.o_2) obj;
                ((Number) obj2).intValue();
                LinkIcons.LinkIcon(link, modifier, composer, U.b_2.z(49));
                break;
            case 1:
                Link link2 = (Link) this.first;
                g0.r_2 modifier2 = (g0.r_2) this.second;
                U.o_2 composer2 = (U.o_2) obj;
                ((Number) obj2).intValue();
                LinkIcons.LinkIcon(link2, modifier2, composer2, U.b_2.z(49));
                break;
            case 2:
                Link link3 = (Link) this.first;
                g0.r_2 modifier3 = (g0.r_2) this.second;
                U.o_2 composer3 = (U.o_2) obj;
                ((Number) obj2).intValue();
                LinkIcons.LinkIcon(link3, modifier3, composer3, U.b_2.z(49));
                break;
            default:
                // These casts throw ClassCastException if first and second do not match the types
                // this kind expects.
                ThemeMode themeMode = (ThemeMode) this.first;
                c0.d_2 content = (c0.d_2) this.second;
                U.o_2 composer4 = (U.o_2) obj;
                ((Number) obj2).intValue();
                Themes.AppTheme(themeMode, content, composer4, U.b_2.z(49));
                break;
        }
        return B5.p_2.a;
    }
}
