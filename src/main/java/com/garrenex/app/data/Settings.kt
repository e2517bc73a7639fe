/*
 * Keeps the app's user settings in one Preferences DataStore and turns its stored map into a
 * single Prefs value each time the map changes. Reads go through the prefs flow, which fills
 * missing or unreadable entries with defaults. Writes go through the suspend setters, each of
 * which edits one key, after which the flow emits again. Enum settings are stored by constant
 * name.
 */
package com.garrenex.app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Every Settings instance reads and writes this one store, keyed by the file name "settings".
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * App preferences in DataStore. Exposes reactive [Prefs] plus suspend setters.
 */
class Settings(private val context: Context) {

    private val themeKey = stringPreferencesKey("theme_mode")
    private val sortKey = stringPreferencesKey("sort_mode")
    private val autoArchiveKey = booleanPreferencesKey("auto_archive")
    private val inAppBrowserKey = booleanPreferencesKey("in_app_browser")
    private val reminderKey = booleanPreferencesKey("reminder")
    private val clipboardKey = booleanPreferencesKey("clipboard_detect")
    private val openModeKey = stringPreferencesKey("open_mode")
    private val viewModeKey = stringPreferencesKey("view_mode")

    // Enum fields fall back to their default when the key is absent, because valueOf("") throws,
    // or when the stored name matches no constant. Boolean defaults differ: the in-app browser and
    // clipboard detection start on, and the others start off.
    val prefs: Flow<Prefs> = context.dataStore.data.map { p ->
        Prefs(
            theme = runCatching { ThemeMode.valueOf(p[themeKey] ?: "") }.getOrDefault(ThemeMode.SYSTEM),
            sort = runCatching { SortMode.valueOf(p[sortKey] ?: "") }.getOrDefault(SortMode.NEWEST),
            autoArchive = p[autoArchiveKey] ?: false,
            inAppBrowser = p[inAppBrowserKey] ?: true,
            reminder = p[reminderKey] ?: false,
            clipboard = p[clipboardKey] ?: true,
            openMode = runCatching { OpenMode.valueOf(p[openModeKey] ?: "") }.getOrDefault(OpenMode.ASK),
            viewMode = runCatching { ViewMode.valueOf(p[viewModeKey] ?: "") }.getOrDefault(ViewMode.CARD),
        )
    }

    // This is mapped from prefs, so it emits on a change to any key, not only the theme.
    val themeMode: Flow<ThemeMode> = prefs.map { it.theme }

    // The setters store mode.name, so renaming an enum constant makes older stored values read
    // back as the default.
    suspend fun setThemeMode(mode: ThemeMode) = context.dataStore.edit { it[themeKey] = mode.name }
    suspend fun setSort(mode: SortMode) = context.dataStore.edit { it[sortKey] = mode.name }
    suspend fun setAutoArchive(enabled: Boolean) = context.dataStore.edit { it[autoArchiveKey] = enabled }
    suspend fun setInAppBrowser(enabled: Boolean) = context.dataStore.edit { it[inAppBrowserKey] = enabled }
    suspend fun setReminder(enabled: Boolean) = context.dataStore.edit { it[reminderKey] = enabled }
    suspend fun setClipboardDetect(enabled: Boolean) = context.dataStore.edit { it[clipboardKey] = enabled }
    suspend fun setOpenMode(mode: OpenMode) = context.dataStore.edit { it[openModeKey] = mode.name }
    suspend fun setViewMode(mode: ViewMode) = context.dataStore.edit { it[viewModeKey] = mode.name }
}
