package app.ui.links;

import android.content.Context;

import com.garrenex.app.data.Link;
import com.garrenex.app.data.OpenMode;
import com.garrenex.app.data.Prefs;

import opener.LinkOpener;

/**
 * Decides how a tapped link opens: in the browser, in the reader, or by parking it in pendingLink.
 */
public final class OpenLinkAction implements O5.a_2 {
    public final Link link;
    public final LinkViewModel viewModel;
    public final Context context;
    public final U.U0_2 prefs;
    public final U.X_2 readerState;
    public final U.X_2 pendingLink;

    public OpenLinkAction(Link link, U.X_2 readerState, LinkViewModel viewModel, Context context, U.U0_2 prefs, U.X_2 pendingLink) {
        this.link = link;
        this.viewModel = viewModel;
        this.context = context;
        this.prefs = prefs;
        this.readerState = readerState;
        this.pendingLink = pendingLink;
    }

    @Override // O5.a_2
    public final Object invoke() {
        Link link = this.link;
        boolean video = link.isVideo();
        LinkViewModel viewModel = this.viewModel;
        Context context = this.context;
        U.U0_2 prefs = this.prefs;
        // Videos, and links for which X5.h_2.l0 holds on their content, always open in the browser
        // and bypass the open-mode preference.
        if (video || X5.h_2.l0(link.getContent())) {
            LinkOpener.openInBrowser(viewModel, context, prefs, link);
        } else {
            OpenMode openMode = ((Prefs) prefs.getValue()).getOpenMode();
            // The mode is mapped by ordinal through the SwitchMap table. Mapped value 3 only
            // stores the link in pendingLink without opening it, and any unmapped value throws
            // B5.d_2.
            switch (OpenModeMappings.$SwitchMap$com$garrenex$app$data$OpenMode[openMode.ordinal()]) {
                case 1:
                    LinkOpener.openInReader(this.readerState, prefs, context, link, viewModel);
                    break;
                case 2:
                    LinkOpener.openInBrowser(viewModel, context, prefs, link);
                    break;
                case 3:
                    this.pendingLink.setValue(link);
                    break;
                default:
                    throw new B5.d_2();
            }
        }
        return B5.p_2.a;
    }
}
