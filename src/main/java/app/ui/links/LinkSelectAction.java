package app.ui.links;

import com.garrenex.app.data.Link;

import kotlin.jvm.functions.Function0;

/**
 * Click handler that clears textState and then puts the captured link into linkState.
 */
public final class LinkSelectAction implements Function0 {
    public final int mode;
    public final Link link;
    public final U.X_2 textState;
    public final U.X_2 linkState;

    public LinkSelectAction(Link link, U.X_2 textState, U.X_2 linkState, int mode) {
        this.mode = mode;
        this.link = link;
        this.textState = textState;
        this.linkState = linkState;
    }

    @Override
    public final Object invoke() {
        // Every mode value runs the same two steps in the same order, so passing a different mode
        // changes nothing.
        switch (mode) {
            case 0:
                textState.setValue(null);
                linkState.setValue(link);
                break;
            default:
                textState.setValue(null);
                linkState.setValue(link);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
