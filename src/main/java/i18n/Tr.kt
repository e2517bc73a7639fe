package i18n

/**
 * The app's text for [text], with {0}, {1}, … replaced by [args] in order. The texts are written in
 * Korean, the app's only language, so the text itself comes back unchanged.
 */
fun tr(text: String, vararg args: Any?): String =
    args.foldIndexed(text) { index, acc, arg -> acc.replace("{$index}", arg.toString()) }
