package app.ui.links

import com.garrenex.app.data.Link
import kotlinx.coroutines.CoroutineScope

// Flips the archived flag of the link for the signed-in user; does nothing when no user is signed in
internal fun toggleArchived(viewModel: LinkViewModel, link: Link): suspend CoroutineScope.() -> Unit = {
    val userId = viewModel.currentUserId()
    if (userId != null) {
        // This writes the opposite of the captured link's flag, so running it twice does not
        // revert the change.
        viewModel.linkRepository.setArchived(userId, link.id, !link.archived)
    }
}

/** The archive toggle as the job that LinkActions launches. */
class ToggleArchived(completion: Any?, private val link: Link, private val viewModel: LinkViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleArchived(viewModel, link)(scope)
}
