/*
 * Passes the view mode to viewModel.settings.setViewMode and suspends until it returns.
 */
package app.ui.links

import com.garrenex.app.data.ViewMode

internal suspend fun setViewModeJob(viewModel: LinkViewModel, viewMode: ViewMode) {
    viewModel.settings.setViewMode(viewMode)
}
