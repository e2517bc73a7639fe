/*
 * Checks that normalize lowercases scheme and host but not the path, and drops the default port
 * 443, the fragment, and utm_source and fbclid while keeping q. It also checks that a second pass
 * changes nothing and that a non-default port stays.
 */
package web

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlNormalizerTest {
    @Test
    fun caseDefaultPortFragmentAndTrackingGoAndTheResultIsStable() {
        val url = UrlNormalizer.normalize("HTTPS://News.Example.COM:443/A/b?utm_source=x&q=1&fbclid=y#top")
        assertEquals("https://news.example.com/A/b?q=1", url)
        assertEquals(url, UrlNormalizer.normalize(url))
        assertEquals("http://example.com:8080/", UrlNormalizer.normalize("http://EXAMPLE.com:8080/"))
    }
}
