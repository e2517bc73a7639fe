/*
 * Captures a link, a pinned flag, four callbacks and a sheet state for one LinkScreensKt.LinkMenu
 * call, and replays them on invoke with the U.o_2 first argument, returning Unit.
 */
package app.ui.links;

import com.garrenex.app.data.Link;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import screens.LinkScreensKt;

public final class LinkMenuContent implements Function2 {
    public final Link link;
    public final boolean pinned;
    /**
     * The four Function0 callbacks are forwarded in constructor order as onOpen, onCopy, onShare
     * and onRemove. Swapping arguments at a call site would swap which callback LinkMenu receives
     * in each position.
     */
    public final Function0 onOpen;
    public final Function0 onCopy;
    public final Function0 onShare;
    public final Function0 onRemove;
    public final g0.r_2 sheetState;

    public LinkMenuContent(Link link, boolean pinned, Function0 onOpen, Function0 onCopy, Function0 onShare, Function0 onRemove, g0.r_2 sheetState, int changed) {
        this.link = link;
        this.pinned = pinned;
        this.onOpen = onOpen;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onRemove = onRemove;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        U.o_2 composer = (U.o_2) o;
        
        int wrapped = U.b_2.z(1);
        LinkScreensKt.LinkMenu(this.link, this.pinned, this.onOpen, this.onCopy, this.onShare, this.onRemove, this.sheetState, composer, wrapped);
        
        return kotlin.Unit.INSTANCE;
    }
}
