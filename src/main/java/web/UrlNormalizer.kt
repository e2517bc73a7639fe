package web

import android.net.Uri
import app.linkpreview.UrlCleaner
import java.security.MessageDigest

object UrlNormalizer {
    /**
     * The canonical form of a link: tracking parameters stripped (UrlCleaner), scheme and host
     * lower-cased, the fragment and the scheme's default port dropped. Normalizing twice gives
     * the same text.
     */
    fun normalize(url: String): String {
        val uri = Uri.parse(UrlCleaner.stripTrackingParams(url))
        val scheme = uri.scheme?.lowercase()
        val builder = uri.buildUpon().scheme(scheme).fragment(null)
        val host = uri.host ?: return builder.build().toString()
        val defaultPort = when (scheme) { "http" -> 80; "https" -> 443; else -> -1 }
        val port = if (uri.port == -1 || uri.port == defaultPort) "" else ":${uri.port}"
        val userInfo = uri.encodedUserInfo?.let { "$it@" }.orEmpty()
        return builder.encodedAuthority(userInfo + host.lowercase() + port).build().toString()
    }

    /** SHA-256 of the text as lower-case hex. */
    fun hash(s: String): String =
        MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
