/*
 * Holds one save that waits for a connection. By default its status is pending and its detail is a
 * translated message. json() and read() convert it to and from a JSONObject using the same keys.
 */
package com.garrenex.app.data

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * createdAt defaults to the time of construction, so read() passes in the stored value to keep it.
 */
data class PendingSave(
    val id: String,
    val url: String,
    val title: String,
    val category: String,
    val note: String,
    val tags: List<String>,
    val createdAt: Long = System.currentTimeMillis(),
    val status: String = "pending",
    val detail: String = i18n.tr("연결되면 자동으로 저장해요")
) {
    fun json(): JSONObject = JSONObject()
        .put("id", id).put("url", url).put("title", title).put("category", category)
        .put("note", note).put("tags", JSONArray(tags)).put("createdAt", createdAt)
        .put("status", status).put("detail", detail)

    companion object {
        // Throws JSONException when a required key is missing or has the wrong type; status and
        // detail fall back to their defaults.
        @Throws(JSONException::class)
        fun read(json: JSONObject): PendingSave = PendingSave(
            id = json.getString("id"), url = json.getString("url"),
            title = json.getString("title"), category = json.getString("category"),
            note = json.getString("note"), tags = json.getJSONArray("tags").let { array ->
                List(array.length()) { index -> array.getString(index) }
            },
            createdAt = json.getLong("createdAt"),
            status = json.optString("status", "pending"),
            detail = json.optString("detail", i18n.tr("연결되면 자동으로 저장해요"))
        )
    }
}
