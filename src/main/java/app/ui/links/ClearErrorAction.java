package app.ui.links;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Toggles the selection: a selected row clears it to null, and an unselected row sets it to value.
 */
public final class ClearErrorAction implements Function0<Unit> {
    public final LinkViewModel viewModel;
    public final boolean selected;
    public final String value;

    public ClearErrorAction(LinkViewModel viewModel, boolean selected, String value) {
        this.viewModel = viewModel;
        this.selected = selected;
        this.value = value;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.selectedTag.setValue(this.selected ? null : this.value);
        return Unit.INSTANCE;
    }
}
