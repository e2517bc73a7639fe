/*
 * Both MutableState references are shared with the code that built this action, so its writes
 * reach every reader of those states. The link is fixed at construction.
 */
package app.ui.links;

import androidx.compose.runtime.MutableState;

import com.garrenex.app.data.Link;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Click handler that clears sheetLink and then puts the captured link into linkState.
 */
public final class LinkSelectAction implements Function0<Unit> {
    public final int mode;
    public final Link link;
    public final MutableState sheetLink;
    public final MutableState linkState;

    public LinkSelectAction(Link link, MutableState sheetLink, MutableState linkState, int mode) {
        this.mode = mode;
        this.link = link;
        this.sheetLink = sheetLink;
        this.linkState = linkState;
    }

    @Override
    public final Unit invoke() {
        // Every mode runs the same two writes. sheetLink is cleared first and then linkState
        // receives the link; a null link simply stores null.
        switch (mode) {
            case 0:
                sheetLink.setValue(null);
                linkState.setValue(link);
                break;
            default:
                sheetLink.setValue(null);
                linkState.setValue(link);
                break;
        }
        return Unit.INSTANCE;
    }
}
