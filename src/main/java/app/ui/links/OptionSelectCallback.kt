package app.ui.links

import androidx.compose.runtime.MutableState

/** Moves the selected links into [category] and closes the sheet. */
class OptionSelectCallback(
    private val viewModel: LinkViewModel,
    private val category: String,
    private val sheetOpen: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateSettings(mapOf("category" to category))
        sheetOpen.value = false
    }
}
