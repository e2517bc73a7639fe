/*
 * Replays LinkScreensKt.SelectableItem with the captured title, subtitle, selection flag and
 * O5.c_2 callback, using the U.o_2 first argument and returning Unit.
 */
package app.ui.links;

import kotlin.jvm.functions.Function2;

import screens.LinkScreensKt;

public final class SelectableItemContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final O5.c_2 onSelect;

    public SelectableItemContent(String title, String subtitle, boolean selected, O5.c_2 onSelect, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        U.o_2 composer = (U.o_2) o;
        
        // The flag value is the constant 55, passed through U.b_2.z and not taken from any field.
        int wrapped = U.b_2.z(55);
        LinkScreensKt.SelectableItem(this.title, this.subtitle, this.selected, this.onSelect, composer, wrapped);
        
        return kotlin.Unit.INSTANCE;
    }
}
