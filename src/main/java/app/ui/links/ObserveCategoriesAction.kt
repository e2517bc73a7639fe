package app.ui.links

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce

/** Collects [categoryState] once its value has settled. */
@OptIn(FlowPreview::class)
internal suspend fun ShareViewModel.observeCategoriesAction() {
    // A value is applied only after 300 ms with no newer one, so a burst collapses to its last
    // value.
    categoryState
        .debounce(300L)
        .collect { state -> applyCategoryState(state) }
}
