/*
 * Turns the model, which must be a Uri, into a cache key string, with theme-aware keys for
 * android.resource URIs.
 */
package app.files

import android.content.res.Configuration
import android.net.Uri
import o3.m_2

class ResourceUriKeyer : CacheKeyStrategy {
    override fun cacheKey(model: Any, context: m_2): String {
        val uri = model as Uri
        // 리소스 URI는 모드(다크/라이트)를 키에 포함
        if (uri.scheme == "android.resource") {
            // Adds the night-mode bits, for example "-32" in dark mode, so light and dark variants
            // cache apart.
            return uri.toString() + "-" + (context.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        }
        return uri.toString()
    }
}
