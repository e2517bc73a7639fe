package com.garrenex.app.data

import android.net.Uri
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId

/**
 * One saved link, as stored in users/{uid}/links. Defaults let Firestore build it without
 * arguments.
 */
data class Link(
    @DocumentId
    val id: String = "",
    val url: String = "",
    val title: String = "",
    val description: String = "",
    val siteName: String = "",
    val imageUrl: String = "",
    val content: String = "",
    val category: String = "",
    val categoryId: String? = null,
    val note: String = "",
    val tags: List<String> = emptyList(),
    val read: Boolean = false,
    val readAt: Timestamp? = null,
    val favorite: Boolean = false,
    val archived: Boolean = false,
    val progress: Double = 0.0,
    val highlightCount: Int = 0,
    val dead: Boolean = false,
    val checkedAt: Timestamp? = null,
    val snoozeUntil: Timestamp? = null,
    val tokens: List<String> = emptyList(),
    val createdAt: Timestamp? = null,
) {
    /** The URL's host without a leading "www.", or "" when the URL has none. */
    val host: String
        get() = runCatching { Uri.parse(url).host }.getOrNull().orEmpty().removePrefix("www.")

    /** The title, else the host, else the URL. */
    val displayTitle: String
        get() = title.ifBlank { host.ifBlank { url } }

    /** YouTube links, which open in the browser and have no reader text. */
    val isVideo: Boolean
        get() = host.lowercase().let { it.endsWith("youtube.com") || it == "youtu.be" }
}
