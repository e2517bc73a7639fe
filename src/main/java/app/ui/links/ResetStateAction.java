package app.ui.links;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same toggle as ToggleTagAction: when selected, the selection is cleared to null; otherwise it
 * is set to value.
 */
public final class ResetStateAction implements Function0<Unit> {
    public final LinkViewModel viewModel;
    public final boolean selected;
    public final String value;

    public ResetStateAction(LinkViewModel viewModel, boolean selected, String value) {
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
