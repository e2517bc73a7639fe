/*
 * Passes the theme mode to viewModel.settings.setThemeMode and suspends until it returns.
 */
package app.ui.links

import com.garrenex.app.data.ThemeMode

internal suspend fun setThemeModeJob(viewModel: LinkViewModel, themeMode: ThemeMode) {
    viewModel.settings.setThemeMode(themeMode)
}
