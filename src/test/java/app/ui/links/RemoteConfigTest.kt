/*
 * Writes the Firestore document config/app and checks how the running app reacts: a maintenance
 * flag blocks saving and shows a banner, an active notice appears, and version fields lead to a
 * download or a required-update dialog. finish deletes the document after each test so its fields
 * cannot carry into the next.
 */
package app.ui.links

import android.app.DownloadManager
import android.content.Intent
import com.garrenex.app.Screens
import com.garrenex.app.data.LinkRepository
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteConfigTest {
    private val app = RuntimeEnvironment.getApplication()
    private val config = FirebaseFirestore.getInstance().collection("config").document("app")

    /**
     * set replaces the whole document, so fields from an earlier call are gone unless given again.
     */
    private fun setConfig(vararg fields: Pair<String, Any>) = runBlocking { config.set(mapOf(*fields)).await() }

    @After
    fun finish() {
        runBlocking { config.delete().await() }
        Screens.finish()
    }

    @Test
    fun maintenanceBlocksSavingAndShowsTheBannerAndAnActiveNoticeShows() {
        val uid = Screens.newUser()
        // Config is written before start, so the app sees maintenance from launch.
        setConfig("maintenance" to true)
        val activity = Screens.start()
        val view = activity.window.decorView
        assertTrue(Screens.texts(view) { "점검 중" in it }.containsAll(listOf("점검 중", "잠시 저장이 제한됩니다. 곧 정상화됩니다.")))
        // saveUrl is called directly on the view model, and the repository must stay empty.
        activity.viewModel.saveUrl("m.example/page")
        val blocked = "지금은 점검 중이라 저장할 수 없어요. 잠시 후 다시 시도해 주세요."
        assertTrue(blocked in Screens.texts(view) { blocked in it })
        assertTrue(runBlocking { LinkRepository().getLinksOnce(uid) }.isEmpty())
        // The notice is written while the app runs, so it must pick up config changes live.
        setConfig("noticeActive" to true, "notice" to "새 기능 안내")
        assertTrue(Screens.texts(view) { "공지" in it }.containsAll(listOf("공지", "새 기능 안내")))
    }

    @Test
    fun aNewerVersionIsDownloadedAndARequiredOneWithoutApkOpensTheHomepage() {
        Screens.newUser()
        // 1.2 is newer than the installed 1.1 that the dialog text names.
        setConfig("latestAndroidVersion" to "1.2", "apkUrl" to "https://dl.example/garrenex-1.2.apk")
        val activity = Screens.start()
        val view = activity.window.decorView
        Screens.texts(view) { "새 버전 1.2이 있어요" in it }
        Screens.click(view, "업데이트")
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Scans request ids 0 to requestCount inclusive and expects exactly one download request.
        val request = (0L..downloads.requestCount).mapNotNull { downloads.getRequest(it) }.single()
        // The download uses apkUrl from the config.
        assertEquals("https://dl.example/garrenex-1.2.apk", shadowOf(request).uri.toString())
        assertTrue(Screens.texts(view) { "내려받는 중… 완료되면 설치 화면이 열립니다" in it }.contains("내려받는 중… 완료되면 설치 화면이 열립니다"))

        // apkUrl is dropped, since set replaces the document, and minimum code 3 makes the update
        // required, so a dialog opens.
        setConfig("latestAndroidVersion" to "1.2", "minAndroidVersionCode" to 3)
        Screens.texts(view) { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        val texts = Screens.texts(dialog.window!!.decorView) { "업데이트가 필요해요" in it }
        assertTrue(texts.toString(), "이 버전(1.1)은 더 이상 지원되지 않습니다. 최신 버전 1.2으로 업데이트해 주세요." in texts)
        Screens.click(dialog.window!!.decorView, "업데이트")
        val started = shadowOf(app).nextStartedActivity
        // Without an APK URL, the dialog's 업데이트 opens the homepage in a VIEW intent.
        assertEquals(Intent.ACTION_VIEW to "https://homepage.example", started.action to started.dataString)
        Screens.click(dialog.window!!.decorView, "나중에")
        // 나중에 dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
