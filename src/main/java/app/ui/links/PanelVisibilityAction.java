package app.ui.links;

import kotlin.jvm.functions.Function0;

/**
 * Click handler whose mode picks between hiding and showing a panel.
 */
public final class PanelVisibilityAction implements Function0 {
    public final int mode;
    public final U.X_2 textState;
    public final U.X_2 visibleState;

    public PanelVisibilityAction(U.X_2 textState, U.X_2 visibleState, int mode) {
        this.mode = mode;
        this.textState = textState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Mode 0 empties the text and hides the panel.
            case 0:
                textState.setValue("");
                visibleState.setValue(Boolean.FALSE);
                break;
            // Any nonzero mode sets visibleState to TRUE.
            default:
                textState.setValue(Boolean.FALSE);
                visibleState.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
