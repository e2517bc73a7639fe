/*
 * Hosts the main Compose screen over a shared LinkViewModel. It applies an unread filter when an
 * intent asks for one, at launch or later, and toggles the weekly reminder. When the window gains
 * focus, it offers a URL found on the clipboard. The screen reaches the view model and
 * enableReminder through the activity passed to MainScreen.
 */
package com.garrenex.app

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.linkpreview.UrlCleaner
import app.ui.links.StatusFilter
import app.ui.links.LinkViewModel
import app.ui.links.reminderToggleJob
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    
    val viewModel: LinkViewModel by viewModels()
    
    /**
     * The result callback is empty, so enableReminder neither waits for nor checks the grant.
     */
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (intent.getBooleanExtra("filter_unread", false)) {
            viewModel.filterMode.value = StatusFilter.UNREAD
        }
        setContent {
            MainScreen(this)
        }
    }
    
    /** The weekly reminder switch: asks for the notification permission, then schedules or cancels the work. */
    fun enableReminder(enabled: Boolean) {
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        // Starts right away in the view model's scope, without waiting for the permission dialog
        // above.
        viewModel.viewModelScope.launch { reminderToggleJob(viewModel, enabled) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent see this one; a missing or
        // false extra leaves the current filter as it is.
        setIntent(intent)
        if (intent.getBooleanExtra("filter_unread", false)) {
            viewModel.filterMode.value = StatusFilter.UNREAD
        }
    }
    
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Clipboard access is attempted only when this window has focus, a user is signed in and
        // clipboard detection is on.
        if (hasFocus && viewModel.userState.value != null && viewModel.prefsState.value.clipboard) {
            val clipboardService = getSystemService(ClipboardManager::class.java)
            val primaryClipText = clipboardService?.primaryClip?.let { clip: ClipData ->
                if (clip.itemCount > 0) {
                    return@let clip.getItemAt(0)?.coerceToText(this)?.toString()
                }
                return@let null
            }
            if (viewModel.prefsState.value.clipboard && primaryClipText != null) {
                val pattern = Regex("https?://[^\\s<>\"']+")
                var url: String? = null
                val matchResult = pattern.find(primaryClipText)
                if (matchResult != null) {
                    url = UrlCleaner.stripTrackingParams(matchResult.value)
                }
                // A URL equal to pendingUrl, or one already among the saved links by exact string,
                // is not offered, and clipboardUrl keeps its old value.
                if (url != null && url != viewModel.pendingUrl) {
                    val isDuplicate = viewModel.links.value.any { it.url == url }
                    if (isDuplicate) return
                    viewModel.clipboardUrl.value = url
                }
            }
        }
    }
}
