/*
 * Turns a Firestore document into a Link, first by automatic mapping and otherwise by reading each
 * field leniently, so wrong or missing values fall back to defaults instead of failing. Only a
 * missing or non-string url rejects the document.
 */
package com.garrenex.app.data

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot

object LinkParser {
    /**
     * A missing or wrongly typed value gives an empty string rather than an error.
     */
    private fun parseStr(map: Map<String, Any?>, key: String): String =
        map[key] as? String ?: ""

    private fun parseBool(map: Map<String, Any?>, key: String): Boolean =
        map[key] as? Boolean ?: false

    private fun parseStrings(map: Map<String, Any?>, key: String): List<String> {
        // Non-string elements are dropped, so ["a", 3] gives ["a"].
        val list = map[key] as? List<*> ?: return emptyList()
        return list.filterIsInstance<String>()
    }

    private fun parseTs(map: Map<String, Any?>, key: String): Timestamp? =
        map[key] as? Timestamp

    fun parse(id: String, data: Map<String, Any?>): Link? {
        val url = data["url"] as? String ?: return null
        // Progress keeps only finite numbers clamped to 0..1, so 1.5 becomes 1.0 and NaN becomes
        // 0.0. highlightCount truncates to Int and turns negatives into 0.
        return Link(
            id = id,
            url = url,
            title = parseStr(data, "title"),
            description = parseStr(data, "description"),
            siteName = parseStr(data, "siteName"),
            imageUrl = parseStr(data, "imageUrl"),
            content = parseStr(data, "content"),
            category = parseStr(data, "category"),
            categoryId = data["categoryId"] as? String,
            note = parseStr(data, "note"),
            tags = parseStrings(data, "tags"),
            read = parseBool(data, "read"),
            readAt = parseTs(data, "readAt"),
            favorite = parseBool(data, "favorite"),
            archived = parseBool(data, "archived"),
            progress = (data["progress"] as? Number)?.toDouble()?.takeIf { it.isFinite() }?.coerceIn(0.0, 1.0)
                ?: 0.0,
            highlightCount = (data["highlightCount"] as? Number)?.toInt()?.takeIf { it >= 0 } ?: 0,
            dead = parseBool(data, "dead"),
            checkedAt = parseTs(data, "checkedAt"),
            snoozeUntil = parseTs(data, "snoozeUntil"),
            tokens = parseStrings(data, "tokens"),
            createdAt = parseTs(data, "createdAt"),
        )
    }
}

// Сначала пробуем автоматическое преобразование документа, при неудаче
// разбираем его поля вручную.
fun DocumentSnapshot.toLink(): Link? {
    val direct = runCatching { this.toObject(Link::class.java) }.getOrNull()
    return direct ?: run {
        // A snapshot with no data, such as a document that does not exist, gives null.
        val data = data ?: return@run null
        LinkParser.parse(id, data)
    }
}
