package app.ui.links

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelCallback(
    val viewModel: LinkViewModel,
    val kind: Int
) : (Any?) -> Any {
    /**
     * kind picks the job. 0 and 1 launch ExportLinksCoroutine with false and true, 2 launches
     * ImportFileLinks, and a null Uri does nothing in those cases.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val uri = p1 as Uri?
                uri?.let {
                    viewModel.viewModelScope.launch(
                        block = ExportLinksCoroutine(false, viewModel, it)
                    )
                }
            }
            1 -> {
                val uri = p1 as Uri?
                uri?.let {
                    viewModel.viewModelScope.launch(
                        block = ExportLinksCoroutine(true, viewModel, it)
                    )
                }
            }
            2 -> {
                val uri = p1 as Uri?
                uri?.let {
                    viewModel.viewModelScope.launch(
                        block = ImportFileLinks(viewModel, it)
                    )
                }
            }
            else -> {
                // Any other kind treats p1 as the search text, so a null or non-String p1 throws.
                val value = p1 as String
                viewModel.searchQuery.value = value
            }
        }
        return Unit
    }

}
