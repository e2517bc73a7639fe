package com.garrenex.app

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.content.Context
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.testing.WorkManagerTestInitHelper
import com.garrenex.app.data.Settings
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.first
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.UUID

/** Test helpers: idle the main looper, read the Compose screen's texts, click a node by its text. */
object Screens {
    /** Runs the main looper for [ms] of its clock, giving background threads (DataStore's IO) real time too. */
    fun idle(ms: Long = 300) = repeat((ms / 50).toInt()) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Starts MainActivity. DataStore is read first: a screen whose first frames come before
     * DataStore's first read on its IO thread is left behind by Robolectric's frame pacing.
     */
    fun start(intent: Intent? = null): MainActivity {
        runBlocking { Settings(RuntimeEnvironment.getApplication()).prefs.first() }
        // The manifest's startup provider sets WorkManager up in the app; Robolectric starts no providers.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        // Frames run only when the test idles the looper; otherwise a popup that checks its
        // position on every frame would keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        wakeCompose()
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup().get().also { idle() }
    }

    /**
     * Compose's main dispatcher lives for the whole test run. When Robolectric clears the main
     * looper after a test while a dispatch of it is pending, it would wait forever; this clears its
     * "scheduled" flags and dispatches once, which runs whatever it holds.
     */
    fun wakeCompose() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { })
    }

    /**
     * Signs out and lets the main looper run out: Compose's dispatcher must not be left waiting
     * on a task that Robolectric drops between tests.
     */
    fun finish() {
        FirebaseAuth.getInstance().signOut()
        idle(1000)
        // One DataStore serves the whole test run: the next test starts from the default settings.
        runBlocking { settings().edit { it.clear() } }
    }

    @Suppress("UNCHECKED_CAST")
    fun settings() = Class.forName("com.garrenex.app.data.SettingsKt")
        .getDeclaredMethod("getDataStore", Context::class.java).apply { isAccessible = true }
        .invoke(null, RuntimeEnvironment.getApplication()) as DataStore<Preferences>

    /** Signs in a new account on the Auth stand-in and returns its uid. */
    fun newUser(): String = runBlocking {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1").await().user!!.uid
    }

    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The app's windows, bottom first: activities, each followed by its dialogs, sheets and menus. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    /**
     * The nodes of the activity that holds [view] and of the windows opened over it, top window
     * first, each in reading order, after a layout pass, which composes the lazy lists' new items.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> =
        windows().let { all -> all.drop(all.indexOf(view.rootView).coerceAtLeast(0)).ifEmpty { listOf(view.rootView) } }.reversed().flatMap { window ->
            root(window)?.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }.orEmpty()
                .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
        }

    fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
            ?: config.getOrNull(SemanticsProperties.EditableText)?.text).orEmpty()

    fun texts(view: View): List<String> = nodes(view).map { it.text() }.filter { it.isNotEmpty() }

    /**
     * The screen's texts once [done] holds for them, or after two seconds. Compose starts its
     * effects on frames that Robolectric paces by the real clock, so this waits in real time too.
     */
    fun texts(view: View, done: (List<String>) -> Boolean): List<String> {
        repeat(40) { texts(view).let { if (done(it)) return it }; Thread.sleep(30); idle(50) }
        return texts(view)
    }

    /** Idles until [done] holds, or for about three seconds. */
    fun until(done: () -> Boolean) {
        repeat(40) { if (done()) return; Thread.sleep(30); idle(50) }
    }

    /** Types [text] into the first text field. */
    fun type(view: View, text: String) {
        nodes(view).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(text))
        idle()
    }

    /** Clicks the first clickable node that holds the text or content description [text]. */
    fun click(view: View, text: String) {
        val node = nodes(view, merged = true)
            .first {
                it.config.contains(SemanticsActions.OnClick) &&
                    (it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true ||
                        it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true)
            }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** A finger drag on [view]'s Compose content from ([x], [y]) by ([dx], [dy]), in ten moves. */
    fun drag(view: View, x: Float, y: Float, dx: Float, dy: Float) {
        val compose = root(view) as View
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) = MotionEvent.obtain(t, t + step * 16L, action, x + dx * step / 10, y + dy * step / 10, 0).also {
            compose.dispatchTouchEvent(it)
            it.recycle()
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 10)
        idle(500)
    }
}
