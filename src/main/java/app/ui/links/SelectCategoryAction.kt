package app.ui.links

import androidx.compose.runtime.State

/**
 * A null value always sets the category to null, whatever is selected.
 */
internal class SelectCategoryAction(
    val viewModel: LinkViewModel,
    val value: String?,
    val selected: State<*>
) : () -> Unit {
    override fun invoke() {
        // Selecting the active category again clears the selection.
        viewModel.selectedCategory.value = if (selected.value as String? == value) null else value
    }
}
