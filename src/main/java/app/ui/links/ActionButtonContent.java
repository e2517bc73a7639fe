/*
 * Holds the arguments of one LinkScreensKt.ActionButton call and replays them when invoked. The
 * first argument is cast to U.o_2 and passed along, the second is ignored, and Unit is returned.
 */
package app.ui.links;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import screens.LinkScreensKt;

public final class ActionButtonContent implements Function2 {
    public final String label;
    public final int icon;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public ActionButtonContent(String label, int icon, boolean enabled, Function0 onClick, int changed) {
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        U.o_2 composer = (U.o_2) o;
        
        // Bit 0 is forced on before U.b_2.z, so a changed value of 4 becomes 5 and 5 stays 5.
        int wrapped = U.b_2.z(this.changed | 1);
        LinkScreensKt.ActionButton(this.label, this.icon, this.enabled, this.onClick, composer, wrapped);
        
        return kotlin.Unit.INSTANCE;
    }
}
