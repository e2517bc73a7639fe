package app.ui.links

import android.net.Uri

class ViewModelCallback(
    val viewModel: LinkViewModel,
    val kind: Int
) : O5.c_2 {
    /**
     * kind picks the job. 0 and 1 launch ExportLinksCoroutine with false and true, 2 launches
     * ImportFileLinks, and a null Uri does nothing in those cases.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val uri = p1 as Uri?
                uri?.let {
                    Z5.E_2.y(
                        androidx.lifecycle.T_2.j(viewModel), null, null,
                        ExportLinksCoroutine(false, viewModel, it, null), 3
                    )
                }
            }
            1 -> {
                val uri = p1 as Uri?
                uri?.let {
                    Z5.E_2.y(
                        androidx.lifecycle.T_2.j(viewModel), null, null,
                        ExportLinksCoroutine(true, viewModel, it, null), 3
                    )
                }
            }
            2 -> {
                val uri = p1 as Uri?
                uri?.let {
                    Z5.E_2.y(
                        androidx.lifecycle.T_2.j(viewModel), null, null,
                        ImportFileLinks(viewModel, it, null), 3
                    )
                }
            }
            else -> {
                // Any other kind treats p1 as the search text, so a null or non-String p1 throws.
                val value = p1 as String
                viewModel.searchQuery.h(null, value)
            }
        }
        return Unit
    }

}
