/*
 * Deletes a link for the current user by launching a repository delete in the view model's scope.
 * DeleteLink wraps that call as a suspend job and ignores its completion argument.
 */
package app.ui.links

import androidx.lifecycle.viewModelScope
import com.garrenex.app.data.Link
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The delete as the job that LinkActions launches. */
class DeleteLink(completion: Any?, private val link: Link, private val viewModel: LinkViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteLinkAction(link)
}

fun LinkViewModel.deleteLinkAction(link: Link) {
    // With no current user, the launched job returns without deleting anything.
    viewModelScope.launch { linkRepository.delete(currentUserId() ?: return@launch, link.id) }
}
