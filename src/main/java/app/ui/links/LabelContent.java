/*
 * Captures the arguments of one LinkScreensKt.LabelButton call and, on invoke, passes them with
 * the U.o_2 first argument, returning Unit; the second argument is not read.
 */
package app.ui.links;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import screens.LinkScreensKt;

public final class LabelContent implements Function2 {
    public final String text;
    public final int color;
    public final boolean enabled;
    public final t0.e_2 modifier;
    public final Function0 onClick;
    public final int changed;
    public final int changed2;

    public LabelContent(String text, int color, boolean enabled, t0.e_2 modifier, Function0 onClick, int changed, int changed2) {
        this.text = text;
        this.color = color;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        U.o_2 composer = (U.o_2) o;
        
        // Only the first flag word is altered: bit 0 is set before U.b_2.z, so changed 8 becomes
        // 9, while changed2 goes through as stored.
        int wrapped = U.b_2.z(this.changed | 1);
        LinkScreensKt.LabelButton(this.text, this.color, this.enabled, this.modifier, this.onClick, composer, wrapped, this.changed2);
        
        return kotlin.Unit.INSTANCE;
    }
}
