/*
 * Routes one value into LinkViewModel by kind. Kinds 0 and 1 launch ExportLinksCoroutine with
 * false or true, and kind 2 launches ImportFileLinks, each in viewModelScope and only for a
 * non-null Uri. Any other kind stores the input as the search query.
 */
package app.ui.links

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelCallback(
    val viewModel: LinkViewModel,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                val uri = input as Uri?
                uri?.let {
                    // A null Uri launches nothing and the call still returns Unit; the launched
                    // job runs in viewModelScope, which is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch(
                        block = ExportLinksCoroutine(false, viewModel, it)
                    )
                }
            }
            1 -> {
                val uri = input as Uri?
                uri?.let {
                    viewModel.viewModelScope.launch(
                        block = ExportLinksCoroutine(true, viewModel, it)
                    )
                }
            }
            2 -> {
                val uri = input as Uri?
                uri?.let {
                    viewModel.viewModelScope.launch(
                        block = ImportFileLinks(viewModel, it)
                    )
                }
            }
            else -> {
                // Any other kind treats input as the search text, so a null or non-String input
                // throws.
                viewModel.searchQuery.value = input as String
            }
        }
        return Unit
    }

}
