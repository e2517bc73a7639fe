package util

/** Tags typed as "a, b,c" become ["a", "b", "c"]: split at commas, trimmed, blanks and repeats dropped. */
object TagParser {
    fun parse(text: String): List<String> =
        text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.distinct()
}
