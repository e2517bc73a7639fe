/*
 * Two constructors pick the behaviour. The six-argument one takes mode explicitly, while the
 * five-argument one fixes mode at 2, the branch that also records OpenMode.BROWSER on the view
 * model and posts a message to messageFlow before opening.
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

/**
 * Click handler that clears dialogState and opens the link through LinkOpener.openInBrowser. Only
 * mode 2 does more than that.
 */
public final class OpenInBrowserAction implements Function0<Unit> {
    public final int mode;
    public final LinkViewModel viewModel;
    public final Link link;
    public final MutableState dialogState;
    public final Context context;
    public final State prefs;

    public OpenInBrowserAction(Link link, MutableState dialogState, LinkViewModel viewModel, Context context, State prefs, int mode) {
        this.mode = mode;
        this.link = link;
        this.dialogState = dialogState;
        this.viewModel = viewModel;
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * The parameter order differs from the other constructor, with dialogState first and viewModel
     * last, so call sites must match it.
     */
    public OpenInBrowserAction(MutableState dialogState, State prefs, Context context, Link link, LinkViewModel viewModel) {
        this.mode = 2;
        this.viewModel = viewModel;
        this.link = link;
        this.dialogState = dialogState;
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public final Unit invoke() {
        // Modes 0 and 1 and every value other than 2 run the same two steps.
        switch (mode) {
            case 0:
                dialogState.setValue(null);
                LinkOpener.openInBrowser(viewModel, context, prefs, link);
                break;
            case 1:
                dialogState.setValue(null);
                LinkOpener.openInBrowser(viewModel, context, prefs, link);
                break;
            case 2:
                // Mode 2 sets the open mode before clearing the dialog and posts the fixed message
                // before LinkOpener.openInBrowser runs, so both writes are already done if opening
                // throws.
                viewModel.setOpenMode(OpenMode.BROWSER);
                dialogState.setValue(null);
                viewModel.messageFlow.setValue("\uC55E\uC73C\uB85C \uBE0C\uB77C\uC6B0\uC800\uB85C \uC5F4\uC5B4\uC694 \u00B7 \uC124\uC815\uC5D0\uC11C \uBCC0\uACBD \uAC00\uB2A5");
                LinkOpener.openInBrowser(viewModel, context, prefs, link);
                break;
            default:
                dialogState.setValue(null);
                LinkOpener.openInBrowser(viewModel, context, prefs, link);
                break;
        }
        return Unit.INSTANCE;
    }
}
