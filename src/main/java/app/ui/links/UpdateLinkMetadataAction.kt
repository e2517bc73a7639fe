/*
 * Fetches a link's page metadata on the IO dispatcher and writes its five fields under the given
 * user and link id.
 */
package app.ui.links

import app.linkpreview.LinkMetadataFetch
import com.garrenex.app.data.Link
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Re-fetches a link's page metadata and stores it when the fetch succeeds. */
internal suspend fun LinkViewModel.updateLinkMetadataAction(
    link: Link,
    uid: String,
) {
    val meta = withContext(Dispatchers.IO) { LinkMetadataFetch(viewModelScope, link.url).fetch() }
    // A null fetch result skips the write, so this call leaves stored metadata unchanged.
    if (meta != null) {
        linkRepository.updateMetadata(
            uid = uid,
            id = link.id,
            title = meta.title,
            description = meta.description,
            imageUrl = meta.imageUrl,
            siteName = meta.siteName,
            content = meta.content,
        )
    }
}
