package app.ui.links

import com.garrenex.app.data.Link

// Flips the archived flag of the link for the signed-in user; does nothing when no user is signed in
internal fun toggleArchived(viewModel: LinkViewModel, link: Link): suspend Z5.C_2.() -> Unit = {
    val userId = viewModel.currentUserId()
    if (userId != null) {
        // This writes the opposite of the captured link's flag, so running it twice does not
        // revert the change.
        viewModel.linkRepository.setArchived(userId, link.id, !link.archived)
    }
}
