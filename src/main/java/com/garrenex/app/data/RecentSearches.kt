package com.garrenex.app.data

// Новый запрос встаёт первым, его прежние копии убираются, список ограничен.
object RecentSearches {
    private const val Max = 10

    fun add(previous: List<String>, raw: String): List<String> {
        // Whitespace runs collapse and the result is cut to 200 chars, so "  a   b " becomes "a
        // b".
        val clean = raw.trim().replace(Regex("\\s+"), " ").take(200)
        if (clean.isBlank()) return previous
        // The match is case-sensitive, so "Kotlin" and "kotlin" are both kept.
        return (listOf(clean) + previous.filterNot { it.equals(clean, ignoreCase = false) })
            .take(Max)
    }
}
