package app.ui.links

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Collects [categoryState], handling each value in [scope]. */
internal suspend fun ShareViewModel.collectCategoriesAction(scope: CoroutineScope) {
    // Each value gets its own coroutine, so a slow handler doesn't block collection.
    categoryState.collect { state -> scope.launch { handleCategoryState(state) } }
}
