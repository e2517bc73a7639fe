/*
 * Opens the settings sheet, a dialog window of its own, from MainActivity and checks that its
 * choices persist across a restart, that it scrolls to its last row, that the reminder switch
 * schedules and cancels unique work, and that export, share and import run through document
 * pickers. pick() clicks a button, takes the started-for-result intent and answers RESULT_OK with
 * a chosen URI; the content resolver shadow supplies streams for those URIs, so the app's reads
 * and writes stay in memory. message() waits for snackbar text on the activity's window, where
 * results are reported.
 */
package app.ui.links

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ui.theme.AppTheme
import com.garrenex.app.Forms
import com.garrenex.app.MainActivity
import com.garrenex.app.Screens
import com.garrenex.app.Screens.text
import com.garrenex.app.data.LinkRepository
import com.garrenex.app.data.OpenMode
import com.garrenex.app.data.Settings
import com.garrenex.app.data.ThemeMode
import com.garrenex.app.data.ViewMode
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsSheetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repo = LinkRepository()

    @After
    fun finish() = Screens.finish()

    /** Opens the settings sheet from the top bar; the sheet is a window of its own. */
    private fun openSettings(activity: MainActivity): View {
        // Waits for the top bar before clicking the escaped settings label.
        Screens.texts(activity.window.decorView) { "Garrenex" in it }
        Screens.click(activity.window.decorView, "\uc124\uc815")
        return Forms.dialog().also { Screens.texts(it) { "설정" in it } }
    }

    /** Clicks the switch of the settings row titled [title]. */
    private fun toggle(sheet: View, title: String) {
        val nodes = Screens.nodes(sheet, merged = true)
        // Takes the first Switch at or after the row title, so the title's own row is assumed to
        // come before any later switch; with the title missing indexOfFirst gives -1 and drop
        // throws.
        nodes.drop(nodes.indexOfFirst { it.text() == title }).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Screens.idle()
    }

    /** Taps [button], whose document picker the test answers with [uri]; returns the picker's intent. */
    private fun pick(activity: MainActivity, sheet: View, button: String, uri: Uri): Intent {
        Screens.click(sheet, button)
        // The started-for-result record holds the intent and request code that receiveResult uses
        // to deliver the answer.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        return started.intent
    }

    /** Waits (real time: snackbars queue one after another) until [text] shows on the activity's window. */
    private fun message(activity: MainActivity, text: String) {
        // At most six waits; a message only has to start with text, so one with a varying tail,
        // such as a failure reason, still matches.
        repeat(6) { if (Screens.texts(activity.window.decorView) { t -> t.any { it.startsWith(text) } }.any { it.startsWith(text) }) return }
        throw AssertionError("no message: $text")
    }

    @Test
    fun choicesAreStoredAndReadBackAfterARestart() {
        val uid = Screens.newUser()
        // One link in one category gives the counts in the sheet's summary line.
        repo.add(uid, "https://s.example/1", "One", category = "News")
        val first = Screens.start()
        val sheet = openSettings(first)
        val texts = Screens.texts(sheet) { "저장한 링크 1개 · 카테고리 1개 · 홈 화면 위젯을 추가하면 안 읽은 링크를 바로 볼 수 있어요" in it }
        // The signed-in user's email and the version line appear.
        assertTrue(texts.toString(), FirebaseAuth.getInstance().currentUser!!.email in texts && "앱 버전 1.1 (2)  ·  최신 버전" in texts)
        // Picks dark theme, list view and browser open mode.
        listOf("다크", "리스트", "브라우저").forEach { Screens.click(sheet, it) }
        // Each toggle flips its stored value; after the restart they read false, true and false.
        listOf("앱 안에서 열기", "읽으면 자동 보관", "클립보드 링크 감지").forEach { toggle(sheet, it) }
        Screens.nodes(sheet, merged = true).first { it.text().startsWith("Chrome 확장 프로그램") }.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(app).nextStartedActivity
        // The extension row opens its page as a VIEW intent.
        assertEquals(Intent.ACTION_VIEW to "https://app.example/extension", started.action to started.dataString)

        // A second start reads the stored choices back.
        val second = Screens.start()
        Screens.texts(second.window.decorView) { second.viewModel.prefsState.value.theme == ThemeMode.DARK }
        val prefs = second.viewModel.prefsState.value
        assertEquals(listOf(ThemeMode.DARK, ViewMode.LIST, OpenMode.BROWSER, false, true, false), prefs.run { listOf(theme, viewMode, openMode, inAppBrowser, autoArchive, clipboard) })
        // The dark scheme's background fills the list's empty space.
        val screen = second.window.decorView.drawToBitmap()
        // Samples x = 4 at three quarters of the screen's height.
        assertEquals(AppTheme.darkColors.background.toArgb(), screen.getPixel(4, screen.height * 3 / 4))
    }

    @Test
    fun theSheetScrollsToItsLastLinesAndSwitchesAccount() {
        Screens.newUser()
        val activity = Screens.start()
        val sheet = openSettings(activity)
        // Two upward drags of 700 px from y = 800.
        repeat(2) { Screens.drag(sheet, 200f, 800f, 0f, -700f) }
        val button = Screens.nodes(sheet).first { it.text() == "다른 계정으로 로그인" }.boundsInRoot
        assertTrue(button.toString(), button.height > 0 && button.bottom <= sheet.height)
        Screens.click(sheet, "다른 계정으로 로그인")
        // Switching account leads back to the sign-in screen.
        assertTrue("Google로 계속하기" in Screens.texts(activity.window.decorView) { "Google로 계속하기" in it })
    }

    @Test
    fun theReminderSwitchAsksForNotificationsAndSchedulesTheWeeklyWork() {
        Screens.newUser()
        val activity = Screens.start()
        val sheet = openSettings(activity)
        // States of the unique work named weekly_reminder; a one-item list means one work item
        // under that name.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("weekly_reminder").get().map { it.state } }
        toggle(sheet, "주간 리마인더")
        // Turning the reminder on asks for the notification permission.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        Screens.texts(sheet) { work() == listOf(WorkInfo.State.ENQUEUED) }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work())
        toggle(sheet, "주간 리마인더")
        // Turning it off cancels the work, whose record stays listed as CANCELLED.
        Screens.texts(sheet) { work() == listOf(WorkInfo.State.CANCELLED) }
        assertEquals(listOf(WorkInfo.State.CANCELLED), work())
    }

    @Test
    fun exportWritesJsonAndShareWritesCsv() {
        val uid = Screens.newUser()
        repo.add(uid, "https://e.example/1", "One", "memo", "News", listOf("a", "b"))
        repo.add(uid, "https://e.example/2", "Two")
        val activity = Screens.start()
        val sheet = openSettings(activity)
        // Waits until both links are counted.
        Screens.texts(sheet) { t -> t.any { it.startsWith("저장한 링크 2개") } }
        val (json, csv) = ByteArrayOutputStream() to ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://docs/backup.json"), json)
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://docs/links.csv"), csv)
        val export = pick(activity, sheet, "내보내기", Uri.parse("content://docs/backup.json"))
        assertEquals(listOf(Intent.ACTION_CREATE_DOCUMENT, "application/json", "links-backup.json"), listOf(export.action, export.type, export.getStringExtra(Intent.EXTRA_TITLE)))
        message(activity, "2개 링크를 내보냈어요")
        val links = JSONObject(json.toString()).getJSONArray("links")
        // The JSON lists the link added last first.
        assertEquals(listOf("https://e.example/2", "https://e.example/1"), (0 until 2).map { links.getJSONObject(it).getString("url") })
        assertEquals("[\"a\",\"b\"]", links.getJSONObject(1).getJSONArray("tags").toString())

        assertEquals("text/csv", pick(activity, sheet, "공유", Uri.parse("content://docs/links.csv")).type)
        Screens.texts(sheet) { csv.toString().lines().size == 4 }
        assertEquals("\"https://e.example/1\",\"One\",\"News\",\"memo\",\"a;b\",false,false,false", csv.toString().lines()[2].substringBeforeLast(","))
    }

    @Test
    fun importAddsTheNewLinksOfEachFormatOnce() {
        val uid = Screens.newUser()
        val activity = Screens.start()
        val sheet = openSettings(activity)
        // A supplier gives a fresh stream on each read, so the same URI can be imported twice.
        fun import(name: String, text: String): Intent = Uri.parse("content://docs/$name").let { uri ->
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { text.byteInputStream() }
            pick(activity, sheet, "가져오기", uri)
        }
        // The entry without url is skipped, so one link is added.
        val backup = """{"app":"Garrenex","links":[{"url":"https://i.example/j","title":"J","category":"Work","tags":["x"]},{"title":"no url"}]}"""
        assertEquals(Intent.ACTION_GET_CONTENT to "*/*", import("backup.json", backup).let { it.action to it.type })
        message(activity, "1개 가져왔어요 (제목은 차례로 채워집니다)")
        import("backup.json", backup)
        message(activity, "새로 가져올 링크가 없어요 (1개 모두 이미 있음)")
        pick(activity, sheet, "가져오기", Uri.fromFile(File(app.cacheDir, "missing.json")))
        // A missing file makes the import fail; only the message prefix is checked.
        message(activity, "가져오기 실패: ")
        import("bookmarks.html", "<!DOCTYPE NETSCAPE-Bookmark-file-1><dl><dt><h3>News</h3><dl><dt><a href=\"https://i.example/n\">N</a></dl></dl>")
        import("urls.txt", "see https://i.example/u1 and\nhttps://i.example/u2")
        // Four links over two categories, Work and News.
        Screens.texts(sheet) { t -> t.any { it.startsWith("저장한 링크 4개 · 카테고리 2개") } }
        val saved = runBlocking { repo.getLinksOnce(uid) }.associate { it.url to listOf(it.title, it.category) + it.tags }
        // Titles from the backup and the bookmark are kept, while tags come only from the backup.
        assertEquals(mapOf("https://i.example/j" to listOf("J", "Work", "x"), "https://i.example/n" to listOf("N", "News"), "https://i.example/u1" to listOf("", ""), "https://i.example/u2" to listOf("", "")), saved)
    }
}
