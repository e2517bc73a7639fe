/*
 * Imports links read from a file URI for the current user, adding only those whose
 * tracking-stripped URL is not already among the stored link URLs, and reports the result through
 * the view model's message flow. ImportFileLinks wraps this as a suspend job that ignores its
 * scope, and savingState stays true from the start of the import until it succeeds or fails.
 */
package app.ui.links

import android.app.Application
import android.net.Uri
import app.linkpreview.UrlCleaner
import app.links.readLinksFromUri
import kotlinx.coroutines.CoroutineScope

/** Imports the links of a file, as a job that the view model launches. */
class ImportFileLinks(private val viewModel: LinkViewModel, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.importFileLinks(uri)
}

private suspend fun LinkViewModel.importFileLinks(uri: Uri) {
    // Without a user it returns before savingState is raised, so nothing is shown as saving.
    val userId = currentUserId() ?: return
    savingState.value = true
    try {
        val imported = readLinksFromUri(getApplication<Application>(), uri)
        val existing = links.value.map { it.url }
        val existingSet = existing.toSet()
        val fresh = imported.filter { UrlCleaner.stripTrackingParams(it.url) !in existingSet }
        val catSet = userCategories.value.toMutableSet()
        for (link in fresh) {
            // Example: " news/tech " becomes "news-tech"; catSet.add is false for a known name, so
            // each new category is created only once.
            val cat = link.category.trim().take(30).replace("/", "-")
            if (cat.isNotBlank() && catSet.add(cat)) linkRepository.addCategory(userId, cat)
            linkRepository.add(userId, UrlCleaner.stripTrackingParams(link.url), link.title, link.note, cat, link.tags)
        }
        messageFlow.value = if (fresh.isEmpty()) "새로 가져올 링크가 없어요 (${imported.size}개 모두 이미 있음)" else "${fresh.size}개 가져왔어요 (제목은 차례로 채워집니다)"
    } catch (t: Throwable) {
        messageFlow.value = "가져오기 실패: ${t.message}"
    }
    savingState.value = false
}
