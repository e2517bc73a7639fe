/*
 * Holds the arguments of one LinkScreensKt.LinkCard call and replays them with the U.o_2 first
 * argument when invoked. The second argument is ignored and Unit is returned.
 */
package app.ui.links;

import com.garrenex.app.data.Link;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import screens.LinkScreensKt;

public final class LinkCardContent implements Function2 {
    public final Link link;
    /**
     * Kept as a boxed Boolean and forwarded as is, so a null value reaches LinkCard without being
     * unboxed here.
     */
    public final Boolean checked;
    public final Function0 onToggle;
    public final Function0 onDelete;
    public final g0.r_2 sheetState;
    public final int changed;

    public LinkCardContent(Link link, Boolean checked, Function0 onToggle, Function0 onDelete, g0.r_2 sheetState, int changed) {
        this.link = link;
        this.checked = checked;
        this.onToggle = onToggle;
        this.onDelete = onDelete;
        this.sheetState = sheetState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        U.o_2 composer = (U.o_2) o;
        
        // Bit 0 of changed is forced on, so 0 becomes 1.
        int wrapped = U.b_2.z(this.changed | 1);
        LinkScreensKt.LinkCard(this.link, this.checked, this.onToggle, this.onDelete, this.sheetState, composer, wrapped);
        
        return kotlin.Unit.INSTANCE;
    }
}
