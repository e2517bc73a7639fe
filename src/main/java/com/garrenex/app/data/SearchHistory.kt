/*
 * Keeps one uid's recent search terms as a JSON array in private preferences and exposes them as
 * an observable list. Every change goes through write, which sets the in-memory value first and
 * then saves asynchronously.
 */
package com.garrenex.app.data

import android.content.Context
import android.content.SharedPreferences
import e6.S_2
import e6.X_2
import org.json.JSONArray

class SearchHistory(context: Context, uid: String) {
    private val prefs: SharedPreferences = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)
    /**
     * Each uid gets its own key, so histories stay separate.
     */
    private val key = "recent_$uid"

    /**
     * Unreadable JSON falls back to an empty list, and only the last 10 stored entries are loaded.
     */
    private val _entries: S_2<List<String>> = X_2.b(runCatching {
        val arr = JSONArray(prefs.getString(key, "[]"))
        (0 until arr.length()).map { arr.getString(it) }.takeLast(10)
    }.getOrDefault(emptyList()))
    val entries get() = _entries

    private fun write(list: List<String>) {
        _entries.value = list
        prefs.edit().putString(key, JSONArray(list).toString()).apply()
    }

    /** 제출된 검색어를 최근 검색 목록에 기록한다. */
    fun record(raw: String) = write(RecentSearches.add(_entries.value, raw))

    /**
     * Removes every exact match of term, with no trimming or case folding.
     */
    fun remove(term: String) = write(_entries.value.filterNot { it == term })
    fun clear() = write(emptyList())
}
