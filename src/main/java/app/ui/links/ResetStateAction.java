package app.ui.links;

/**
 * Same toggle as ClearErrorAction: when selected, the selection is cleared to null; otherwise it
 * is set to value.
 */
public final class ResetStateAction implements O5.a_2 {
    public final LinkViewModel viewModel;
    public final boolean selected;
    public final String value;

    public ResetStateAction(LinkViewModel viewModel, boolean selected, String value) {
        this.viewModel = viewModel;
        this.selected = selected;
        this.value = value;
    }

    @Override // O5.a_2
    public final Object invoke() {
        this.viewModel.selection.g(this.selected ? null : this.value);
        return B5.p_2.a;
    }
}
