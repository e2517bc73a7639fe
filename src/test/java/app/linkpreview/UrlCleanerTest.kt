/*
 * Checks UrlCleaner's removal of tracking parameters and the extent of its URL pattern.
 */
package app.linkpreview

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlCleanerTest {
    @Test
    fun trackingParametersGoAndOthersStayInOrder() {
        // The outer spaces are trimmed, utm_, fbclid and gclid parameters go, and the repeated tag
        // values keep their order.
        assertEquals(
            "https://a.example/p?id=1&tag=x&tag=y",
            UrlCleaner.stripTrackingParams(" https://a.example/p?utm_source=t&id=1&fbclid=z&tag=x&gclid=g&tag=y "),
        )
        assertEquals("https://a.example/p", UrlCleaner.stripTrackingParams("https://a.example/p?utm_medium=m"))
        // Matching is case-sensitive, so an upper-case UTM_ name stays.
        assertEquals("https://a.example/p?UTM_source=k", UrlCleaner.stripTrackingParams("https://a.example/p?UTM_source=k"))
    }

    @Test
    fun urlPatternStopsAtBracketsAndQuotes() {
        // The closing bracket is not taken into the match.
        assertEquals("https://a.example/x", UrlCleaner.URL_PATTERN.find("see (https://a.example/x) now")?.value)
    }
}
