package app.ui.links

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LinkViewModel.deleteCategoryAction(categoryName: String) {
    viewModelScope.launch {
        val userId = currentUserId()
        if (userId != null) {
            linkRepository.deleteCategory(userId, categoryName)
        }
        // This runs even when there is no user, and clears the category filter only when it is
        // this category.
        if (selectedCategory.value == categoryName) selectedCategory.value = null
    }
}
