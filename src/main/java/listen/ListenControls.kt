package listen

import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.core.content.ContextCompat
import com.garrenex.app.util.ListenService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The active read-aloud ("listen") session: one link's text spoken by the system's TextToSpeech.
 * [ListenService] shows it in a notification and hands the notification's actions to [toggle] and
 * [stop].
 */
object ListenControls {
    /** The link title being read, and whether it is speaking (false while paused). */
    data class Session(val title: String, val playing: Boolean)

    private val session = MutableStateFlow<Session?>(null)

    /** The active session, null when none is. */
    @JvmField
    val state: StateFlow<Session?> = session.asStateFlow()

    /** Pauses or resumes the active session; null when no session is active. */
    @JvmField
    var toggle: (() -> Unit)? = null

    /** Ends the active session; null when no session is active. */
    @JvmField
    var stop: (() -> Unit)? = null

    /** The reader of the active session; a late callback of a replaced reader changes nothing. */
    private var active: Reader? = null

    /** Reads [text] aloud under [title], ending the session before it, and starts [ListenService]. */
    fun start(context: Context, title: String, text: String) {
        stop?.invoke()
        val reader = Reader(text)
        active = reader
        toggle = reader::toggle
        stop = reader::end
        session.value = Session(title, playing = true)
        reader.open(context.applicationContext)
        // Opening ends the session at once on a device without a speech engine.
        if (active === reader) {
            ContextCompat.startForegroundService(context, Intent(context, ListenService::class.java))
        }
    }

    private class Reader(text: String) {
        // TextToSpeech refuses a text over its input limit, so the text is queued in pieces.
        private val pieces = text.chunked(TextToSpeech.getMaxSpeechInputLength())

        /** The piece being spoken; resuming starts it again. */
        @Volatile
        private var next = 0

        private var tts: TextToSpeech? = null

        fun open(context: Context) {
            // A failed start may call back before the constructor returns, while tts is still null.
            tts = TextToSpeech(context) { status ->
                if (status != TextToSpeech.SUCCESS) end() else if (session.value?.playing == true) speak()
            }
            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    next = utteranceId.toInt()
                }

                override fun onDone(utteranceId: String) {
                    if (utteranceId.toInt() == pieces.lastIndex) end()
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String) = end()
            })
        }

        private fun speak() {
            for (i in next until pieces.size) tts?.speak(pieces[i], TextToSpeech.QUEUE_ADD, null, i.toString())
        }

        fun toggle() {
            val current = session.value ?: return
            // TextToSpeech cannot pause: stop drops the queue, and resuming queues it again.
            if (current.playing) tts?.stop() else speak()
            session.value = current.copy(playing = !current.playing)
        }

        fun end() {
            if (active !== this) return
            active = null
            stop = null
            toggle = null
            session.value = null
            tts?.shutdown()
        }
    }
}
