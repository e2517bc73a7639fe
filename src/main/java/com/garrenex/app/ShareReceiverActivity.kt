package com.garrenex.app

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.garrenex.app.data.AuthRepository
import com.garrenex.app.data.Settings
import app.linkpreview.UrlCleaner
import app.ui.CurrentActivity
import app.ui.ShareReceiverContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ShareReceiverActivity : ComponentActivity() {
    
    /**
     * SupervisorJob keeps one failing child from cancelling the others. The scope outlives any
     * single activity.
     */
    companion object {
        @JvmField
        val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any action other than ACTION_SEND closes at once.
        if (intent.action != Intent.ACTION_SEND) {
            finish()
            return
        }

        // Extract text and subject from intent
        val text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
        val subject = intent.getStringExtra(Intent.EXTRA_SUBJECT) ?: ""
        val urlRegex = UrlCleaner.URL_PATTERN

        // Find URL in text
        val textMatch = urlRegex.find(text)
        var extractedUrl = textMatch?.value?.trimEnd('.', ',', ';')

        // Fallback to subject if no URL found
        if (extractedUrl == null) {
            val subjectMatch = urlRegex.find(subject)
            // A URL from the subject is kept untrimmed.
            extractedUrl = subjectMatch?.value
        }

        // Title: a non-blank subject, else the first line of the text without the URL
        val extractedTitle = text
            .replace(extractedUrl ?: "", "")
            .trim()
            .lines()
            .firstOrNull()
            ?.trim()
            .let { if (subject.isNotBlank()) subject else it ?: "" }

        // Strip tracking params
        val finalUrl = extractedUrl?.let { UrlCleaner.stripTrackingParams(it) }

        // Neither the text nor the subject held a URL.
        if (finalUrl == null) {
            Toast.makeText(this, R.string.error_no_url, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Check authentication
        val auth = AuthRepository()
        val currentUser = auth.currentUser

        if (currentUser == null) {
            // Not signed in → launch MainActivity with pending data
            Toast.makeText(this, R.string.error_sign_in, Toast.LENGTH_LONG).show()
            // The cleaned URL and the title travel as extras into MainActivity.
            val mainIntent = Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("pending_url", finalUrl)
                putExtra("pending_title", extractedTitle)
            }
            startActivity(mainIntent)
            finish()
            return
        }

        // Signed in: show the share screen
        val uid = currentUser.uid
        // Built on the application context so the settings do not hold this activity.
        val settings = Settings(applicationContext)

        // Sets the current activity only when none is set. Dispatchers.Main is not immediate, so
        // this runs after onCreate returns.
        CoroutineScope(Dispatchers.Main).launch {
            if (CurrentActivity.currentActivity == null) {
                CurrentActivity.currentActivity = this@ShareReceiverActivity
            }
        }

        setContent {
            ShareReceiverContent(
                settings = settings,
                sharedUrl = finalUrl,
                sharedTitle = extractedTitle,
                uid = uid,
                activity = this
            )
        }
    }
}
