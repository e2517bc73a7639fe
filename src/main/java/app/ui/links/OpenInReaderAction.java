/*
 * Clears pendingLink and opens the captured link through LinkOpener.openInReader with the reader
 * state, prefs, context and view model. The constructor used decides kind. The one taking the view
 * model first gives kind 0, which before opening also sets the view model's open mode to READER
 * and writes a fixed message into messageFlow. The one taking the link first gives kind 1, which
 * leaves the preference and the message alone.
 */
package app.ui.links;

import android.content.Context;

import com.garrenex.app.data.Link;
import com.garrenex.app.data.OpenMode;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import opener.LinkOpener;

public final class OpenInReaderAction implements Function0<Unit> {
    public final int kind;
    public final LinkViewModel viewModel;
    public final Link link;
    public final MutableState pendingLink;
    public final Context context;
    public final State prefs;
    public final MutableState readerState;

    public OpenInReaderAction(LinkViewModel viewModel, Link link, MutableState pendingLink, Context context, State prefs, MutableState readerState) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.link = link;
        this.pendingLink = pendingLink;
        this.context = context;
        this.prefs = prefs;
        this.readerState = readerState;
    }

    /**
     * Java picks this overload by argument types, so any call passing the Link first yields kind
     * 1.
     */
    public OpenInReaderAction(Link link, MutableState pendingLink, LinkViewModel viewModel, Context context, State prefs, MutableState readerState) {
        this.kind = 1;
        this.link = link;
        this.pendingLink = pendingLink;
        this.viewModel = viewModel;
        this.context = context;
        this.prefs = prefs;
        this.readerState = readerState;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                LinkViewModel viewModel = this.viewModel;
                viewModel.setOpenMode(OpenMode.READER);
                this.pendingLink.setValue(null);
                // The message is set before openInReader runs, so it is already in messageFlow
                // even if opening throws.
                viewModel.messageFlow.setValue("\uc55e\uc73c\ub85c \uc77d\uae30 \ubaa8\ub4dc\ub85c \uc5f4\uc5b4\uc694 \u00b7 \uc124\uc815\uc5d0\uc11c \ubcc0\uacbd \uac00\ub2a5");
                LinkOpener.openInReader(this.readerState, this.prefs, this.context, this.link, viewModel);
                break;
            default:
                this.pendingLink.setValue(null);
                LinkOpener.openInReader(this.readerState, this.prefs, this.context, this.link, this.viewModel);
                break;
        }
        return Unit.INSTANCE;
    }
}
