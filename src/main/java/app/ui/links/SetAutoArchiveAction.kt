package app.ui.links

/**
 * Saves the auto-archive flag through the view model's settings store.
 */
internal class SetAutoArchiveAction(
    private val viewModel: LinkViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.settings.setAutoArchive(enabled)
    }
}
