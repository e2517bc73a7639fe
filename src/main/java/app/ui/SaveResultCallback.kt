/*
 * Handles the share screen's result. With an existing link, it merges the new note and tags into
 * that link on a background coroutine. Otherwise it hands the values to LinkSaver to create a new
 * record. Both branches finish the activity at the end without waiting for background work.
 */
package app.ui

import android.widget.Toast

import com.garrenex.app.R
import com.garrenex.app.ShareReceiverActivity
import com.garrenex.app.data.Link
import com.garrenex.app.data.LinkRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 공유 화면에서 고른 카테고리·메모·태그로 새 링크를 저장하거나 기존 링크를 갱신하는 콜백.
 */
internal class SaveResultCallback(
    private val titleHint: String,
    private val activity: ShareReceiverActivity,
    private val uid: String,
    private val url: String
) : (String, String, List<String>, Link?) -> Unit {
    override fun invoke(category: String, note: String, tags: List<String>, existingLink: Link?) {
        val displayTitle = titleHint.ifBlank { url }

        if (existingLink != null) {
            // 기존 링크 업데이트
            CoroutineScope(Dispatchers.IO).launch {
                // The toast waits for this write and tells whether it failed.
                val result = runCatching {
                    val repo = LinkRepository()
                    // A blank note keeps the old note instead of erasing it.
                    val finalNote = note.trim().ifBlank { existingLink.note }
                    // Existing tags come first and duplicates are dropped: [a, b] plus [b, c]
                    // gives [a, b, c].
                    val finalTags = (existingLink.tags + tags).distinct()
                    repo.updateNoteTagsCategory(uid, existingLink.id, finalNote, finalTags, category)
                }
                withContext(Dispatchers.Main) {
                    val text = result.fold({ "기존 링크를 업데이트했어요" }, { "업데이트 실패: " + it.message })
                    // finish runs right after this coroutine is launched, so the toast uses the
                    // application context.
                    Toast.makeText(activity.applicationContext, text, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // 새 링크 저장 (백그라운드에서 메타데이터도 함께 수집)
            LinkSaver.save(uid, url, titleHint, category, note, tags)
            // The shown title falls back to the URL when the hint is blank.
            val toastMsg = if (category.isBlank()) {
                activity.getString(R.string.link_saved_notion, displayTitle)
            } else {
                "[$category] " + activity.getString(R.string.link_saved_notion, displayTitle)
            }
            Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show()
        }
        activity.finish()
    }
}
