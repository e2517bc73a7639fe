/*
 * Marks a link as read for the signed-in user, and archives it as well when autoArchive is on. It
 * does nothing if the link is already read or nobody is signed in.
 */
package app.ui.links

import com.garrenex.app.data.Link

internal class MarkReadAction(
    private val viewModel: LinkViewModel,
    private val link: Link,
) {
    suspend operator fun invoke() {
        if (link.read) return
        val uid = viewModel.currentUserId() ?: return
        viewModel.linkRepository.setRead(
            uid = uid,
            id = link.id,
            read = true,
            archive = viewModel.prefsState.value.autoArchive,
        )
    }
}
