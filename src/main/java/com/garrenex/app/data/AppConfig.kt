/*
 * Holds the app settings read from a Firestore document map. Each field falls back to its own
 * default when its key is missing or holds the wrong type. Numeric fields accept any Number and
 * are widened to Long.
 */
package com.garrenex.app.data

/**
 * Konfigurasi aplikasi dari Firestore `config/app`.
 * Dibaca sekali (getOnce) atau dengan snapshot listener (observe).
 */
data class AppConfig(
    val minAndroidVersionCode: Long = 1,
    val latestAndroidVersion: String = "",
    val latestAndroidVersionCode: Long = 0,
    val apkUrl: String = "",
    val extensionVersion: String = "",
    val extensionUrl: String = "https://app.example/extension",
    val notice: String = "",
    val noticeActive: Boolean = false,
    val maintenance: Boolean = false,
) {
    companion object {
        fun from(map: Map<String, Any?>?): AppConfig {
            // A null map, such as a document with no data, gives an all-default config.
            if (map == null) return AppConfig()
            // Only the extensionUrl fallback also replaces blank strings; the other strings keep
            // "" as read. A type mismatch silently uses the default, so "maintenance" stored as
            // the string "true" reads as false.
            return AppConfig(
                minAndroidVersionCode = (map["minAndroidVersionCode"] as? Number)?.toLong() ?: 1,
                latestAndroidVersion = map["latestAndroidVersion"] as? String ?: "",
                latestAndroidVersionCode = (map["latestAndroidVersionCode"] as? Number)?.toLong() ?: 0,
                apkUrl = map["apkUrl"] as? String ?: "",
                extensionVersion = map["extensionVersion"] as? String ?: "",
                extensionUrl = (map["extensionUrl"] as? String)?.ifBlank { null }
                    ?: "https://app.example/extension",
                notice = map["notice"] as? String ?: "",
                noticeActive = map["noticeActive"] as? Boolean ?: false,
                maintenance = map["maintenance"] as? Boolean ?: false,
            )
        }
    }
}
