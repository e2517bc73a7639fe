/*
 * Turns form state into stored data: one command adds a category, the other saves a link's note,
 * tags and category. Both read the current state values, start the write in a coroutine and reset
 * the form state at once, without waiting for the write to finish.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.links.LinkViewModel
import app.ui.links.UpdateLinkMetaAction
import com.garrenex.app.data.Link
import com.garrenex.app.data.LinkRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Adds the typed category (in front of the list and in the repository) and selects it.
internal fun addCategoryAction(
    repository: LinkRepository,
    categoriesState: MutableState<List<String>>,
    selectedCategoryState: MutableState<String>,
    newCategoryVisible: MutableState<Boolean>,
    uid: String,
    newCategoryState: MutableState<String>
) {
    val name = newCategoryState.value.trim()
    // A name already in the list is neither re-added nor stored again; it is only selected.
    if (name !in categoriesState.value) {
        categoriesState.value = listOf(name) + categoriesState.value
        CoroutineScope(Dispatchers.IO).launch {
            addCategory(repository, uid, name)
        }
    }
    selectedCategoryState.value = name
    newCategoryState.value = ""
    newCategoryVisible.value = false
}

// Stores the edited note, tags and category of a link and closes the editor.
internal fun saveLinkMetaAction(
    viewModel: LinkViewModel,
    link: Link,
    noteState: MutableState<String>,
    tagsTextState: MutableState<String>,
    categoryState: MutableState<String>,
    editingState: MutableState<Link?>
) {
    // Values are read before launching, so the coroutine keeps them after the editor state is
    // cleared below.
    val note = noteState.value
    val tagsText = tagsTextState.value
    val category = categoryState.value
    viewModel.viewModelScope.launch {
        UpdateLinkMetaAction(viewModel, link, note, tagsText, category)()
    }
    editingState.value = null
}
