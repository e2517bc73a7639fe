package com.garrenex.app

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.garrenex.app.data.Settings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Helpers beside [Screens]: typing into text fields, the shown sheet or dialog, the share activity. */
object Forms {
    /** Types [text] into the [index]th text field of the screen. */
    fun type(view: View, index: Int, text: String) {
        val field = Screens.nodes(view).filter { it.config.contains(SemanticsActions.SetText) }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Screens.idle()
    }

    /** The window of the dialog or bottom sheet shown last (they live outside the activity's window). */
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Starts ShareReceiverActivity with ACTION_SEND of [text], as [Screens.start] starts MainActivity. */
    fun share(text: String): ShareReceiverActivity {
        runBlocking { Settings(RuntimeEnvironment.getApplication()).prefs.first() }
        Screens.wakeCompose()
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        return Robolectric.buildActivity(ShareReceiverActivity::class.java, intent).setup().get().also { Screens.idle() }
    }

    /**
     * Reads [read] until [done] holds for it or [timeoutMs] have passed, running the main looper
     * meanwhile, and returns the last value.
     */
    fun <T> poll(read: () -> T, timeoutMs: Long = 10_000, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + timeoutMs
        var value = read()
        while (!done(value) && System.currentTimeMillis() < end) {
            Screens.idle(100)
            value = read()
        }
        return value
    }
}
