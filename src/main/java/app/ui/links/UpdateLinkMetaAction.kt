/*
 * Saves a link's note, tags and category for the signed-in user, and returns without writing when
 * nobody is signed in.
 */
package app.ui.links

import com.garrenex.app.data.Link
import util.TagParser

internal class UpdateLinkMetaAction(
    private val viewModel: LinkViewModel,
    private val link: Link,
    private val note: String,
    private val tags: String,
    private val category: String,
) {
    suspend operator fun invoke() {
        val uid = viewModel.currentUserId() ?: return
        // The note is trimmed and the raw tag text goes through TagParser. The category is stored
        // as given.
        viewModel.linkRepository.updateNoteTagsCategory(
            uid = uid,
            id = link.id,
            note = note.trim(),
            tags = TagParser.parse(tags),
            category = category,
        )
    }
}
