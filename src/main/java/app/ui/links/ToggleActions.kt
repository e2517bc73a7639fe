package app.ui.links

import com.garrenex.app.data.Link
import kotlinx.coroutines.CoroutineScope

/** Marks the link read (archiving it too while auto-archive is on) or unread; the job that LinkActions launches. */
class ToggleRead(completion: Any?, private val link: Link, private val viewModel: LinkViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uid = viewModel.currentUserId() ?: return
        viewModel.linkRepository.setRead(uid, link.id, !link.read, viewModel.prefsState.value.autoArchive)
    }
}

/** Flips the link's favourite flag; the job that LinkActions launches. */
class ToggleFavorite(completion: Any?, private val link: Link, private val viewModel: LinkViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uid = viewModel.currentUserId() ?: return
        viewModel.linkRepository.setFavorite(uid, link.id, !link.favorite)
    }
}
