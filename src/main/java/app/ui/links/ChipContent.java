/*
 * Holds the arguments shared by two LinkScreensKt calls and, on invoke, passes them with the U.o_2
 * first argument to the one chosen by variant. The second argument is not read and Unit is
 * returned.
 */
package app.ui.links;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import screens.LinkScreensKt;

public final class ChipContent implements Function2 {
    public final int variant;
    public final t0.e_2 modifier;
    public final String label;
    public final n0.p_2 colors;
    public final Function0 onClick;
    public final int changed;
    public final int changed2;

    public ChipContent(t0.e_2 modifier, String label, n0.p_2 colors, Function0 onClick, int changed, int changed2, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.label = label;
        this.colors = colors;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Only variant 0 selects LabeledActionRow; every other value, negative ones included,
        // selects LabeledActionItem.
        switch (variant) {
            case 0: {
                U.o_2 composer = (U.o_2) o;
                // changed gets bit 0 set and goes through U.b_2.z, so 2 becomes 3. changed2 is
                // passed unchanged as the last argument.
                int wrapped = U.b_2.z(this.changed | 1);
                LinkScreensKt.LabeledActionRow(this.modifier, this.label, this.colors, this.onClick, composer, wrapped, this.changed2);
                break;
            }
            default: {
                U.o_2 composer = (U.o_2) o;
                int wrapped = U.b_2.z(this.changed | 1);
                LinkScreensKt.LabeledActionItem(this.modifier, this.label, this.colors, this.onClick, composer, wrapped, this.changed2);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
