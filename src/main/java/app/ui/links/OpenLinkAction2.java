package app.ui.links;

import android.content.Context;

import com.garrenex.app.data.Link;
import com.garrenex.app.data.OpenMode;

import kotlin.jvm.functions.Function0;

import screens.LinkScreensKt;

/**
 * Click handler that clears dialogState and opens the link through LinkScreensKt.openLink. Only
 * mode 2 does more than that.
 */
public final class OpenLinkAction2 implements Function0 {
    public final int mode;
    public final LinkViewModel viewModel;
    public final Link link;
    public final U.X_2 dialogState;
    public final Context context;
    public final U.U0_2 launcherState;

    public OpenLinkAction2(Link link, U.X_2 dialogState, LinkViewModel viewModel, Context context, U.U0_2 launcherState, int mode) {
        this.mode = mode;
        this.link = link;
        this.dialogState = dialogState;
        this.viewModel = viewModel;
        this.context = context;
        this.launcherState = launcherState;
    }

    /**
     * This constructor always sets mode 2, the branch that switches to browser opening.
     */
    public OpenLinkAction2(U.X_2 dialogState, U.U0_2 launcherState, Context context, Link link, LinkViewModel viewModel) {
        this.mode = 2;
        this.viewModel = viewModel;
        this.link = link;
        this.dialogState = dialogState;
        this.context = context;
        this.launcherState = launcherState;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 1 and any value other than 2 behave the same.
        switch (mode) {
            case 0:
                dialogState.setValue(null);
                LinkScreensKt.openLink(viewModel, context, launcherState, link);
                break;
            case 1:
                dialogState.setValue(null);
                LinkScreensKt.openLink(viewModel, context, launcherState, link);
                break;
            case 2:
                // The open mode is set and the dialog cleared before the message and before
                // openLink, so BROWSER is already stored when the link opens.
                OpenMode openMode = OpenMode.BROWSER;
                viewModel.setOpenMode(openMode);
                dialogState.setValue(null);
                c6.h0_2 messageFlow = viewModel.messageFlow;
                // getClass() throws NullPointerException if messageFlow is null, which stops the
                // branch before anything is emitted or opened.
                messageFlow.getClass();
                // Fixed message text; the first argument is null.
                messageFlow.h(null, "\uC55E\uC73C\uB85C \uBE0C\uB77C\uC6B0\uC800\uB85C \uC5F4\uC5B4\uC694 \u00B7 \uC124\uC815\uC5D0\uC11C \uBCC0\uACBD \uAC00\uB2A5");
                LinkScreensKt.openLink(viewModel, context, launcherState, link);
                break;
            default:
                dialogState.setValue(null);
                LinkScreensKt.openLink(viewModel, context, launcherState, link);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
