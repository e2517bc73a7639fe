/*
 * Passes the sort mode to viewModel.settings.setSort and suspends until it returns.
 */
package app.ui.links

import com.garrenex.app.data.SortMode

internal suspend fun setSortJob(viewModel: LinkViewModel, sortMode: SortMode) {
    viewModel.settings.setSort(sortMode)
}
