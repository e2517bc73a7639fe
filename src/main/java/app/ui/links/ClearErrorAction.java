package app.ui.links;

/**
 * Toggles the selection: a selected row clears it to null, and an unselected row sets it to value.
 */
public final class ClearErrorAction implements O5.a_2 {
    public final LinkViewModel viewModel;
    public final boolean selected;
    public final String value;

    public ClearErrorAction(LinkViewModel viewModel, boolean selected, String value) {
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
