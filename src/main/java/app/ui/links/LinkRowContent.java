/*
 * Holds the arguments of one LinkScreensKt.LinkRow call and replays them with the U.o_2 first
 * argument on invoke. The second argument is not read and Unit is returned.
 */
package app.ui.links;

import com.garrenex.app.data.Link;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import screens.LinkScreensKt;

public final class LinkRowContent implements Function2 {
    public final int variant;
    public final Link link;
    /**
     * Boxed Boolean forwarded straight to LinkRow, so a null value is not unboxed here.
     */
    public final Boolean checked;
    public final boolean enabled;
    public final Function0 onToggle;
    public final Function0 onLongPress;
    public final g0.r_2 sheetState;
    public final int changed;
    public final int changed2;

    public LinkRowContent(Link link, Boolean checked, boolean enabled, Function0 onToggle, Function0 onLongPress, g0.r_2 sheetState, int changed, int changed2, int variant) {
        this.variant = variant;
        this.link = link;
        this.checked = checked;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.onLongPress = onLongPress;
        this.sheetState = sheetState;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The 0 branch and the default branch make the identical LinkRow call, so variant does not
        // change the outcome. New behaviour for one variant belongs only in its own branch.
        switch (variant) {
            case 0: {
                U.o_2 composer = (U.o_2) o;
                // changed gets bit 0 set before U.b_2.z, so 6 becomes 7; changed2 is passed as
                // stored.
                int wrapped = U.b_2.z(this.changed | 1);
                LinkScreensKt.LinkRow(this.link, this.checked, this.enabled, this.onToggle, this.onLongPress, this.sheetState, composer, wrapped, this.changed2);
                break;
            }
            default: {
                U.o_2 composer = (U.o_2) o;
                int wrapped = U.b_2.z(this.changed | 1);
                LinkScreensKt.LinkRow(this.link, this.checked, this.enabled, this.onToggle, this.onLongPress, this.sheetState, composer, wrapped, this.changed2);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
