/*
 * Prepares the share form: it loads the user's categories, then copies the category and note of an
 * already saved link with this URL into the form.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.garrenex.app.data.Link
import com.garrenex.app.data.LinkRepository

// Loads the known categories, then fills the form from an already saved link.
internal suspend fun loadShare(
    repository: LinkRepository,
    uid: String,
    url: String,
    categories: MutableState<List<String>>,
    currentLink: MutableState<Link?>,
    category: MutableState<String>,
    noteText: MutableState<String>
) {
    categories.value = repository.getCategoriesOnce(uid)
    val existing = repository.findByUrl(uid, url)
    // When no saved link matches, the link, category and note states are left untouched.
    if (existing != null) {
        currentLink.value = existing
        category.value = existing.category
        noteText.value = existing.note
    }
}
