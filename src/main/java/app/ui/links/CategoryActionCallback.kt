package app.ui.links

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CategoryActionCallback(
    val viewModel: LinkViewModel,
    val state: U.X_2,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The name is read before the launch, so clearing the field right away does not
                // change what is added.
                val name = state.getValue() as String
                viewModel.viewModelScope.launch {
                    val userId = viewModel.currentUserId()
                    if (userId != null) {
                        viewModel.linkRepository.addCategory(userId, name)
                    }
                }
                state.setValue("")
            }
            1 -> {
                // Setting category to "" matches the key used for links without a category.
                viewModel.setFilters(mapOf("category" to ""))
                state.setValue(false)
            }
            else -> {
                // The state is set to false at once and does not wait for the refresh.
                viewModel.viewModelScope.launch { viewModel.refresh() }
                state.setValue(false)
            }
        }
    }
}
