/*
 * Passes its captured link, two actions, selected flag and default bits, together with the first
 * argument, to LinkRows.LinkRow. The int argument is read and ignored.
 */
package app.ui.links;

import com.garrenex.app.data.Link;

import rows.LinkRows;

public final class LinkActionRow implements O5.e_2 {
    public final Link link;
    public final O5.a_2 onOpen;
    public final O5.a_2 onSecondaryAction;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    public LinkActionRow(Link link, O5.a_2 onOpen, O5.a_2 onSecondaryAction, boolean selected, int changed, int defaults) {
        this.link = link;
        this.onOpen = onOpen;
        this.onSecondaryAction = onSecondaryAction;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // O5.e_2
    public final Object invoke(Object obj, Object obj2) {
        U.o_2 composer = (U.o_2) obj;
        ((Number) obj2).intValue();
        Link link = this.link;
        O5.a_2 onOpen = this.onOpen;
        O5.a_2 onSecondaryAction = this.onSecondaryAction;
        boolean selected = this.selected;
        // OR-ing 1 sets the low bit before U.b_2.z. For example, changed 0 becomes z(1), changed 4
        // becomes z(5), and an odd value is unchanged.
        int flags = U.b_2.z(this.changed | 1);
        int defaults = this.defaults;
        LinkRows.LinkRow(link, onOpen, onSecondaryAction, selected, composer, flags, defaults);
        return B5.p_2.a;
    }
}
