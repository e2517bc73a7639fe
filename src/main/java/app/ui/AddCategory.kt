package app.ui

import com.garrenex.app.data.LinkRepository

/**
 * Suspending wrapper that lets addCategoryAction launch the repository's addCategory from its IO coroutine.
 */
internal suspend fun addCategory(
    repository: LinkRepository,
    uid: String,
    name: String
) {
    repository.addCategory(uid, name)
}
