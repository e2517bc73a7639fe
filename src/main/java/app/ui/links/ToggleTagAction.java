package app.ui.links;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Toggles the selected tag: a selected chip clears it to null, and another chip sets it to value.
 */
public final class ToggleTagAction implements Function0<Unit> {
    public final LinkViewModel viewModel;
    public final boolean selected;
    public final String value;

    public ToggleTagAction(LinkViewModel viewModel, boolean selected, String value) {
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
