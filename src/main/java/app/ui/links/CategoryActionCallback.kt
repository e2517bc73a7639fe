/*
 * Runs one of three links-screen actions chosen by kind. Kind 0 adds the category named in the
 * state, kind 1 sets the "category" setting to "", and any other kind refreshes. Every kind except
 * 0 then sets the state to false.
 */
package app.ui.links

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CategoryActionCallback(
    val viewModel: LinkViewModel,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The name is read before the launch, so clearing the state to "" below cannot
                // change which category is added.
                val name = state.value as String
                viewModel.viewModelScope.launch {
                    viewModel.addCategoryAction(name)
                }
                state.value = ""
            }
            1 -> {
                viewModel.updateSettings(mapOf("category" to ""))
                state.value = false
            }
            else -> {
                viewModel.viewModelScope.launch { viewModel.refresh() }
                state.value = false
            }
        }
    }
}
