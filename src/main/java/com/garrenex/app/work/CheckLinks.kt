package com.garrenex.app.work

import android.content.Context
import android.widget.Toast
import com.garrenex.app.data.LinkRepository
import com.google.firebase.firestore.FieldValue
import i18n.tr
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches every link of [uid] and writes its `dead` flag and `checkedAt` (server time). A link is
 * dead when its page answers 404 or 410 or cannot be reached at all (unknown host, refused,
 * timed out, not an http(s) URL); any other answer, 403 or 500 included, counts as alive. A
 * failing write throws, so LinkCheckWorker retries.
 */
suspend fun checkLinks(context: Context, uid: String, showToast: Boolean) {
    val repo = LinkRepository()
    val (dead, alive) = withContext(Dispatchers.IO) { repo.getLinksOnce(uid).partition { isDead(it.url) } }
    // One batch per outcome, so all links of a run share the same checkedAt.
    for ((links, flag) in listOf(dead to true, alive to false))
        repo.batchUpdate(uid, links.map { it.id }, mapOf("dead" to flag, "checkedAt" to FieldValue.serverTimestamp()))
    if (showToast) withContext(Dispatchers.Main) {
        Toast.makeText(context, tr("링크 {0}개 확인 · 열리지 않는 링크 {1}개", dead.size + alive.size, dead.size),
            Toast.LENGTH_SHORT).show()
    }
}

/** HEAD first; GET only where the server refuses HEAD (405, 501). */
private fun isDead(url: String): Boolean = try {
    var code = status(url, "HEAD")
    if (code == 405 || code == 501) code = status(url, "GET")
    code == 404 || code == 410
} catch (e: IOException) {
    true
}

private fun status(url: String, method: String): Int {
    val conn = URL(url).openConnection() as? HttpURLConnection ?: throw IOException("not http(s): $url")
    return try {
        conn.requestMethod = method
        conn.connectTimeout = 10_000
        conn.readTimeout = 10_000
        conn.responseCode
    } finally {
        conn.disconnect()
    }
}
