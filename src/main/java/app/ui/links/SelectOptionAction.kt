package app.ui.links

/**
 * A null value always sets the query to null, whatever is selected.
 */
internal class SelectOptionAction(
    val viewModel: LinkViewModel,
    val value: String?,
    val selected: U.U0_2
) : () -> Unit {
    override fun invoke() {
        // Selecting the active tag again clears the selection.
        viewModel.searchQuery.g(if (selected.value as String? == value) null else value)
    }
}
