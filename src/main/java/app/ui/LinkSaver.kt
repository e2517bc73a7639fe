/*
 * Adds a link through LinkRepository, then on the shared application scope fetches page metadata
 * on the IO dispatcher and writes it onto the new record, using the id that add returned.
 */
package app.ui

import app.linkpreview.LinkMetadataFetch

import com.garrenex.app.ShareReceiverActivity
import com.garrenex.app.data.LinkRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 링크를 저장하고 백그라운드에서 페이지 메타데이터를 가져와 갱신한다.
 */
object LinkSaver {
    fun save(
        uid: String,
        url: String,
        titleHint: String,
        category: String,
        note: String,
        tags: List<String>
    ) {
        val repo = LinkRepository()
        // The link is stored first with only the caller's hint, so it exists even if the metadata
        // fetch fails or returns null.
        val newId = repo.add(uid, url, titleHint, note.trim(), category, tags)
        ShareReceiverActivity.appScope.launch {
            val meta = withContext(Dispatchers.IO) { LinkMetadataFetch(this, url).fetch() }
            // A null result leaves the stored record as it was.
            meta?.let { m ->
                repo.updateMetadata(
                    uid, newId,
                    title = m.title,
                    description = m.description,
                    siteName = m.siteName,
                    imageUrl = m.imageUrl,
                    content = m.content
                )
            }
        }
    }

    // 제목 힌트만 받고 카테고리·메모·태그는 빈 값으로 저장한다
    fun saveWithTitleHint(uid: String, url: String, titleHint: String = "") {
        save(uid, url, titleHint, "", "", emptyList())
    }
}
