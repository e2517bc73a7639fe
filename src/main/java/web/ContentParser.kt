package web

object ContentParser {
    /** A word token: a run of two or more letters or digits, in any script. */
    val TOKEN_PATTERN = Regex("[\\p{L}\\p{N}]{2,}")
}
