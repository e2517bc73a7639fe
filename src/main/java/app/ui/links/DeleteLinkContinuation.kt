package app.ui.links

import androidx.lifecycle.viewModelScope
import com.garrenex.app.data.Link
import kotlinx.coroutines.launch

fun LinkViewModel.deleteLinkAction(link: Link) {
    // Without a current user, nothing is deleted.
    viewModelScope.launch { linkRepository.delete(currentUserId() ?: return@launch, link.id) }
}
