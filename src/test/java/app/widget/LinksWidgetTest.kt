/*
 * Drives the links home-screen widget under Robolectric. It binds widget id 1 to the receiver,
 * sends the update broadcast and polls the main looper until the drawn view holds text. It then
 * walks the view tree for its texts and for the first clickable view. Before each test WorkManager
 * gets a synchronous executor. After each test all work is cancelled and the looper drained, so no
 * widget session carries into the next test. One test checks the signed-out prompt. The other
 * saves three links, marks one read, then checks the unread count, the list order and where a tap
 * leads.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.garrenex.app.data.LinkRepository
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LinksWidgetTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the system AppWidgetManager, used both to bind the test widget id and to read back
     * the view drawn for it.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(ctx))

    // Glance runs each widget session as WorkManager work.
    @Before
    fun workManager() = WorkManagerTestInitHelper.initializeTestWorkManager(
        ctx, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
    )

    @After
    fun endSession() {
        // Cancels the session's work before draining the looper, so nothing queued by this test
        // runs during the next.
        WorkManager.getInstance(ctx).cancelAllWork()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sends the system's update broadcast to the manifest's receiver and returns the widget's view
     * once Glance has drawn it (the session composes on the main looper after background reads).
     */
    private fun render(): View {
        val receiver = ComponentName(ctx, LinksWidgetReceiver::class.java)
        widgets.addBoundWidget(1, AppWidgetProviderInfo().apply { provider = receiver })
        ctx.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1))
        )
        // Up to 100 rounds of 100 ms of looper time plus 20 ms of real sleep, about ten seconds of
        // looper clock. An empty view means the session has not composed yet, so only a view with
        // some text is returned.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            widgets.getViewFor(1)?.let { if (texts(it).isNotEmpty()) return it }
            Thread.sleep(20)
        }
        throw AssertionError("the widget was never drawn")
    }

    /**
     * Depth-first, so texts come out in child order; views that are neither text nor group add
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order search: a view with its own click listener is returned before any of its children
     * are looked at.
     */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    @Test
    fun signedOutAsksForLogin() {
        FirebaseAuth.getInstance().signOut()
        assertEquals(listOf("Pinmark", "로그인 필요"), texts(render()))
    }

    @Test
    fun listsUnreadLinksAndOpensTheUnreadList() = runBlocking {
        val uid = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1").await().user!!.uid
        val repo = LinkRepository()
        repo.add(uid, "https://www.a.example/1", "First")
        repo.add(uid, "https://b.example/2", "Second")
        repo.setRead(uid, repo.add(uid, "https://c.example/3", "Done"), read = true)
        val view = render()
        // The read link is left out and the count shows 2. The newest link comes first, and the
        // first link's site line drops its www prefix.
        assertEquals(listOf("Pinmark", "안 읽음 2", "Second", "b.example", "First", "a.example"), texts(view))
        clickable(view)!!.performClick()
        val opened = shadowOf(ctx).nextStartedActivity
        assertEquals("com.garrenex.app.MainActivity", opened.component?.className)
        assertTrue(opened.getBooleanExtra("filter_unread", false))
    }
}
