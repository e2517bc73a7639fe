package com.garrenex.app.data

/** The app settings that [Settings] stores in DataStore. */
data class Prefs(
    val theme: ThemeMode = ThemeMode.SYSTEM,
    val sort: SortMode = SortMode.NEWEST,
    val autoArchive: Boolean = false,
    val inAppBrowser: Boolean = true,
    val reminder: Boolean = false,
    val clipboard: Boolean = true,
    val openMode: OpenMode = OpenMode.ASK,
    val viewMode: ViewMode = ViewMode.CARD,
)
