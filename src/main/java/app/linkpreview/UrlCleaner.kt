/*
 * Finds http(s) URLs in text and removes tracking query parameters, rebuilding the query from the
 * parameters that are kept.
 */
package app.linkpreview

import android.net.Uri

object UrlCleaner {

    /** Matches http(s) URLs embedded in free text. */
    val URL_PATTERN = Regex("https?://[^\\s<>\"'()\\[\\]]+", RegexOption.IGNORE_CASE)

    /**
     * Exact names to drop; any name starting with utm_ is dropped as well.
     */
    val TRACKING_PARAMS = setOf("fbclid", "gclid", "igshid", "mc_cid", "mc_eid")

    fun stripTrackingParams(raw: String): String =
        runCatching {
            val uri = Uri.parse(raw.trim())
            // The query is cleared and the kept parameters are added back with every value, so
            // ?a=1&utm_source=x&a=2 becomes ?a=1&a=2.
            val builder = uri.buildUpon().clearQuery()
            for (name in uri.queryParameterNames) {
                if (name.startsWith("utm_") || name in TRACKING_PARAMS) continue
                for (value in uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value)
                }
            }
            builder.build().toString()
        }.getOrDefault(raw.trim())
}
