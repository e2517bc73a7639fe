/*
 * Replays LinkScreensKt.StatusFlags with the two booleans captured at construction, using the
 * U.o_2 first argument and returning Unit; the second argument is ignored.
 */
package app.ui.links;

import kotlin.jvm.functions.Function2;

import screens.LinkScreensKt;

public final class FlagContent implements Function2 {
    public final boolean showProgress;
    public final boolean showIcon;

    public FlagContent(int changed, boolean showProgress, boolean showIcon) {
        this.showProgress = showProgress;
        this.showIcon = showIcon;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        U.o_2 composer = (U.o_2) o;
        
        // The flag value is the constant 1, not taken from any field.
        int wrapped = U.b_2.z(1);
        LinkScreensKt.StatusFlags(this.showProgress, this.showIcon, composer, wrapped);
        
        return kotlin.Unit.INSTANCE;
    }
}
