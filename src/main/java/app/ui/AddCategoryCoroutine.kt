package app.ui

import com.garrenex.app.data.LinkRepository

/**
 * Suspending wrapper that lets saveLinkAction launch addCategory from its IO coroutine.
 */
internal suspend fun addCategoryCoroutine(
    vm: LinkRepository,
    selfUrl: String,
    t: String
) {
    vm.addCategory(selfUrl, t)
}
