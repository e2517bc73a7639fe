/*
 * Click action that writes fixed values, chosen by mode, into two shared MutableState objects.
 */
package app.ui.links;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelVisibilityAction implements Function0<Unit> {
    public final int mode;
    public final MutableState textState;
    public final MutableState visibleState;

    public PanelVisibilityAction(MutableState textState, MutableState visibleState, int mode) {
        this.mode = mode;
        this.textState = textState;
        this.visibleState = visibleState;
    }

    @Override
    public final Unit invoke() {
        // Mode 0 stores the empty string into textState and FALSE into visibleState. Any other
        // mode stores Boolean.FALSE, not a string, into textState and TRUE into visibleState.
        switch (mode) {
            case 0:
                textState.setValue("");
                visibleState.setValue(Boolean.FALSE);
                break;
            default:
                textState.setValue(Boolean.FALSE);
                visibleState.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
