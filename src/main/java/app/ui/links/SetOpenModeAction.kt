package app.ui.links

import com.garrenex.app.data.OpenMode

/**
 * Passes the chosen OpenMode to the view model's settings through setOpenMode.
 */
internal class SetOpenModeAction(
    private val viewModel: LinkViewModel,
    private val mode: OpenMode,
) {
    suspend operator fun invoke() {
        viewModel.settings.setOpenMode(mode)
    }
}
