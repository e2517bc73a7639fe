/*
 * Checks that Settings stores each choice in its DataStore and reads it back through prefs, also
 * from a second Settings instance. A stored theme name that no enum constant has reads back as
 * ThemeMode.SYSTEM.
 */
package com.garrenex.app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val settings = Settings(RuntimeEnvironment.getApplication())

    @Test
    fun choicesAreStoredAndAnUnknownNameFallsBack() = runBlocking {
        settings.setSort(SortMode.TITLE)
        settings.setClipboardDetect(false)
        settings.setOpenMode(OpenMode.READER)
        val prefs = settings.prefs.first()
        assertEquals(listOf(SortMode.TITLE, false, OpenMode.READER), listOf(prefs.sort, prefs.clipboard, prefs.openMode))
        settings.setViewMode(ViewMode.LIST)
        // A second Settings on the same application reads the value the first one wrote.
        assertEquals(ViewMode.LIST, Settings(RuntimeEnvironment.getApplication()).prefs.first().viewMode)
        // A name that no enum constant has, as an older version might have stored, reads as the default.
        settings.setThemeMode(ThemeMode.DARK)
        // Writes the raw string straight into the store, going around setThemeMode, which accepts
        // only ThemeMode values.
        storedData().edit { it[stringPreferencesKey("theme_mode")] = "BOGUS" }
        assertEquals(ThemeMode.SYSTEM, settings.prefs.first().theme)
    }

    /**
     * Reaches getDataStore, the getter of a file-level property in Settings.kt, by reflection with
     * access checks off. The cast assumes the store holds Preferences.
     */
    @Suppress("UNCHECKED_CAST")
    private fun storedData() = Class.forName("com.garrenex.app.data.SettingsKt")
        .getDeclaredMethod("getDataStore", Context::class.java).apply { isAccessible = true }
        .invoke(null, RuntimeEnvironment.getApplication()) as DataStore<Preferences>
}
