/*
 * Reads theme values from a Context once, at construction: a flag, three colors from f_2.r with 0
 * as the passed default, and the display density.
 */
package app.ui.style;

import Z2.f_2;

import android.content.Context;
import android.util.TypedValue;

import app.ui.util.d_2;

public final class ThemeAttributes {
    /**
     * Math.round(5.1000000000000005) rounds to 5.
     */
    public static final int DEFAULT_INSET = (int) Math.round(5.1000000000000005);

    public final boolean enabled;
    public final int color;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ThemeAttributes(Context context) {
        TypedValue value = d_2.h(context, 2130968977);
        // True only when the attribute resolves, is a boolean (TypedValue type 18,
        // TYPE_INT_BOOLEAN) and is nonzero; a null result gives false.
        this.enabled = value != null && value.type == 18 && value.data != 0;
        this.color = f_2.r(context, 2130968976, 0);
        this.accentColor = f_2.r(context, 2130968975, 0);
        this.surfaceColor = f_2.r(context, 2130968850, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
