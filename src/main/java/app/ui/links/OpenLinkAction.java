/*
 * Decides where a link opens: through LinkOpener.openInBrowser, through LinkOpener.openInReader,
 * or deferred by storing the link in pendingLink. The open-mode preference is read from prefs on
 * each invoke, not at construction, so a changed preference applies to the next invocation of an
 * action built earlier. For example, a non-video link with non-blank content and mode READER goes
 * to openInReader.
 */
package app.ui.links;

import android.content.Context;

import com.garrenex.app.data.Link;
import com.garrenex.app.data.OpenMode;
import com.garrenex.app.data.Prefs;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import opener.LinkOpener;

public final class OpenLinkAction implements Function0<Unit> {
    public final Link link;
    public final LinkViewModel viewModel;
    public final Context context;
    public final State prefs;
    public final MutableState readerState;
    public final MutableState pendingLink;

    /**
     * Constructor and field order differ: readerState is the second argument and pendingLink the
     * last. Both are MutableState, so swapping them at a call site still compiles.
     */
    public OpenLinkAction(Link link, MutableState readerState, LinkViewModel viewModel, Context context, State prefs, MutableState pendingLink) {
        this.link = link;
        this.viewModel = viewModel;
        this.context = context;
        this.prefs = prefs;
        this.readerState = readerState;
        this.pendingLink = pendingLink;
    }

    @Override
    public final Unit invoke() {
        Link link = this.link;
        boolean video = link.isVideo();
        LinkViewModel viewModel = this.viewModel;
        Context context = this.context;
        State prefs = this.prefs;
        // Videos, and links whose content is blank, always open in the browser and bypass the
        // open-mode preference.
        if (video || StringsKt.isBlank(link.getContent())) {
            LinkOpener.openInBrowser(viewModel, context, prefs, link);
        } else {
            // prefs.getValue() must hold a Prefs, or this cast throws ClassCastException.
            OpenMode openMode = ((Prefs) prefs.getValue()).getOpenMode();
            // ASK only stores the link in pendingLink without opening it.
            switch (openMode) {
                case READER:
                    LinkOpener.openInReader(this.readerState, prefs, context, link, viewModel);
                    break;
                case BROWSER:
                    LinkOpener.openInBrowser(viewModel, context, prefs, link);
                    break;
                case ASK:
                    this.pendingLink.setValue(link);
                    break;
                default:
                    // Any OpenMode constant other than READER, BROWSER or ASK ends here and throws
                    // NoWhenBranchMatchedException rather than being ignored.
                    throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
