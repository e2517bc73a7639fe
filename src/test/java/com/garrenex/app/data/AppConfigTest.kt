/*
 * Checks that AppConfig.from turns a raw map into typed fields. A Double version code is truncated
 * (3.9 becomes 3), a Long is kept, and blank strings or a non-Boolean maintenance value fall back
 * to defaults. A null map gives AppConfig().
 */
package com.garrenex.app.data

import org.junit.Assert.assertEquals
import org.junit.Test

class AppConfigTest {
    @Test
    fun numbersAreTruncatedAndBlankOrWrongValuesFallBack() {
        val config = AppConfig.from(
            mapOf(
                "minAndroidVersionCode" to 3.9, "latestAndroidVersionCode" to 7L, "latestAndroidVersion" to "1.2",
                "extensionUrl" to " ", "notice" to "", "maintenance" to "yes", "noticeActive" to true,
            ),
        )
        assertEquals(AppConfig(minAndroidVersionCode = 3, latestAndroidVersionCode = 7, latestAndroidVersion = "1.2", noticeActive = true), config)
        assertEquals(AppConfig(), AppConfig.from(null))
    }
}
