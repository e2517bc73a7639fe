/*
 * Exercises the actions on a single link through MainActivity: opening in the reader or in an
 * outside view, read, archive, favourite, edit, delete, the long-press sheet and swipes. Each test
 * signs a new user in, stores links with article() and starts the activity with start(), which
 * waits for the given titles. It then acts through the semantics tree: node() finds a node by
 * text, editable text or content description, and tap(), longPress() and swipe() use its actions.
 * Outcomes are checked in the repository through until(), in stored preferences through Settings
 * and in started intents through viewed().
 */
package app.ui.links

import android.content.Intent
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.drawToBitmap
import app.ui.theme.AppTheme
import com.garrenex.app.MainActivity
import com.garrenex.app.Screens
import com.garrenex.app.Screens.click
import com.garrenex.app.Screens.idle
import com.garrenex.app.Screens.texts
import com.garrenex.app.data.Link
import com.garrenex.app.data.LinkRepository
import com.garrenex.app.data.OpenMode
import com.garrenex.app.data.Settings
import com.garrenex.app.data.ViewMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The actions on one link, through MainActivity: open, reader, read, archive, favourite, edit, delete, sheet, swipe. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LinkActionsTest {
    private val repo = LinkRepository()
    /**
     * Writes made here before start are what the activity reads at launch.
     */
    private val settings = Settings(RuntimeEnvironment.getApplication())
    private lateinit var uid: String
    private lateinit var activity: MainActivity
    /**
     * Read on each use, so it follows the activity that start last created.
     */
    private val screen get() = activity.window.decorView

    @Before
    fun signIn() {
        uid = Screens.newUser()
    }

    @After
    fun finish() = Screens.finish()

    /** A link with reader text from "News Site", or without text when [content] is blank. */
    private fun article(title: String = "Long read", url: String = "https://news.example/a", content: String = "The article body.") =
        repo.add(uid, url, title).also { repo.updateMetadata(uid, it, title, "", "News Site", content = content) }

    /**
     * Null once the link is deleted.
     */
    private fun link(id: String): Link? = runBlocking { repo.getLinksOnce(uid).singleOrNull { it.id == id } }

    private fun until(what: String, done: () -> Boolean) {
        Screens.until(done)
        // done is checked again after the wait, so a timeout fails with the message what instead
        // of passing on.
        assertTrue(what, done())
    }

    private fun start(vararg titles: String) {
        activity = Screens.start()
        texts(screen) { it.containsAll(titles.toList()) }
    }

    /** The topmost window: a dialog, sheet or menu when one is open, else the activity. */
    private fun top(): View = Screens.windows().last()

    /**
     * Takes the first node having action key whose Text holds an element equal to text, whose
     * editable text equals text, or whose content descriptions include text; merged = true lets a
     * row's labels be found on the clickable row itself.
     */
    private fun node(view: View, text: String, key: SemanticsPropertyKey<*>): SemanticsNode =
        Screens.nodes(view, merged = true).first { n ->
            n.config.contains(key) && (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                n.config.getOrNull(SemanticsProperties.EditableText)?.text == text ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text))
        }

    private fun longPress(text: String) {
        node(screen, text, SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!.invoke()
        // Waits until the long-press sheet, showing the title and 삭제, is the top window.
        texts(top()) { text in it && "삭제" in it }
    }

    private fun tap(view: View, text: String) {
        node(view, text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        // idle runs the pending UI work, so the next step sees the tap's result.
        idle()
    }

    /**
     * Takes the next activity started from this activity and requires a VIEW action; with none
     * started the call fails.
     */
    private fun viewed(): Intent = shadowOf(activity).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }

    @Test
    fun askRemembersTheReaderWhichShowsTheArticle() {
        val id = article()
        // A second link with empty content, which is expected to open outside the app rather than
        // in the reader.
        article("A video", "https://www.youtube.com/watch?v=1", "")
        start("Long read", "A video")
        tap(screen, "Long read")
        // The first tap shows a choice, and picking the reader stores READER as the open mode.
        click(top(), "읽기 모드로")
        assertTrue(texts(screen) { "The article body." in it }.containsAll(listOf("News Site", "Long read")))
        until("READER is remembered") { runBlocking { settings.prefs.first().openMode == OpenMode.READER } }
        // Reading marks the link read but does not archive it, since auto-archive is off.
        until("read, and not archived") { link(id)!!.let { it.read && !it.archived } }
        // The size steps 0..3 start at 1: two steps up reach the top.
        repeat(2) { click(screen, "글자 크게") }
        // After two steps up the enlarge button is disabled.
        assertTrue(node(screen, "글자 크게", SemanticsActions.OnClick).config.contains(SemanticsProperties.Disabled))
        click(screen, "닫기")
        tap(screen, "Long read")
        // The second tap opens the reader directly, with no chooser window left on top.
        assertTrue(texts(screen) { "The article body." in it }.isNotEmpty() && top() == screen.rootView)
        click(screen, "닫기")
        tap(screen, "A video")
        // The empty-content link opens in a VIEW intent even while READER is remembered.
        assertEquals("https://www.youtube.com/watch?v=1", viewed().dataString)
    }

    @Test
    fun browserChoiceOpensACustomTabThenAPlainView() {
        article()
        start("Long read")
        tap(screen, "Long read")
        click(top(), "브라우저로")
        // The first browser open uses a custom tab, which carries the session extra.
        assertTrue(viewed().hasExtra(CustomTabsIntent.EXTRA_SESSION))
        until("BROWSER is remembered") { activity.viewModel.prefsState.value.openMode == OpenMode.BROWSER }
        activity.viewModel.setInAppBrowser(false)
        until("in-app browser off") { !activity.viewModel.prefsState.value.inAppBrowser }
        tap(screen, "Long read")
        val intent = viewed()
        // With the in-app browser off, the same link opens as a plain VIEW intent without the
        // session extra.
        assertEquals("https://news.example/a" to false, intent.dataString to intent.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }

    @Test
    fun readingArchivesWhileAutoArchiveIsOnAndUnreadTakesItOut() {
        // Both settings are stored before launch, so the first tap opens the reader with
        // auto-archive already on.
        runBlocking { settings.setOpenMode(OpenMode.READER); settings.setAutoArchive(true) }
        val id = article()
        start("Long read")
        tap(screen, "Long read")
        until("read and archived") { link(id)!!.let { it.read && it.archived } }
        click(screen, "닫기")
        // An archived link is listed only under the ARCHIVED filter.
        activity.viewModel.setFilterMode(StatusFilter.ARCHIVED)
        texts(screen) { "Long read" in it }
        longPress("Long read")
        click(top(), "안 읽음으로 표시")
        // Marking unread also takes the link out of the archive.
        until("unread, out of the archive") { link(id)!!.let { !it.read && !it.archived } }
    }

    @Test
    fun archiveMarksReadUnarchiveKeepsItAndFavouriteFlips() {
        val id = article()
        start("Long read")
        longPress("Long read")
        click(top(), "보관하기")
        // Archiving marks the link read as well.
        until("archived and read") { link(id)!!.let { it.archived && it.read } }
        activity.viewModel.setFilterMode(StatusFilter.ARCHIVED)
        texts(screen) { "Long read" in it }
        longPress("Long read")
        click(top(), "보관함에서 꺼내기")
        // Taking it out of the archive leaves it read.
        until("out of the archive, still read") { link(id)!!.let { !it.archived && it.read } }
        // Back to ALL, since the link is no longer listed under ARCHIVED.
        activity.viewModel.setFilterMode(StatusFilter.ALL)
        texts(screen) { "Long read" in it }
        longPress("Long read")
        click(top(), "즐겨찾기에 추가")
        until("favourite") { link(id)!!.favorite }
    }

    @Test
    fun editSavesMemoTagsAndCategory() {
        // The menu's popup polls its place every frame; unpaused, Robolectric runs such frames
        // without end within one idle.
        ShadowChoreographer.setPaused(true)
        runBlocking { repo.addCategory(uid, "Work") }
        val id = article()
        start("Long read")
        longPress("Long read")
        click(top(), "카테고리 · 메모 · 태그 편집")
        val sheet = top()
        // The sheet shows the current category, 미분류 when there is none.
        assertTrue(texts(sheet) { "편집" in it }.contains("미분류"))
        for ((label, text) in listOf("\uba54\ubaa8" to "why", "\ud0dc\uadf8 (\uc27c\ud45c\ub85c \uad6c\ubd84)" to "a, b,a")) {
            // Text is set on the fields found by their escaped labels; the tag text "a, b,a" must
            // be stored as [a, b], split at commas, trimmed and without repeats.
            node(sheet, label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        tap(sheet, "미분류")
        // Tapping the category opens its own window on top, where Work is picked.
        tap(top(), "Work")
        click(sheet, "변경 사항 저장")
        until("saved") { link(id)!!.let { listOf(it.note, it.tags, it.category) == listOf("why", listOf("a", "b"), "Work") } }
        // Saving closes the sheet, leaving the activity's root as the top window.
        until("sheet closed") { top() == screen.rootView }
    }

    @Test
    fun deleteAsksThenRemovesTheLink() {
        val id = article()
        start("Long read")
        longPress("Long read")
        click(top(), "삭제")
        assertTrue(texts(top()) { "\ub9c1\ud06c\ub97c \uc0ad\uc81c\ud560\uae4c\uc694?" in it }.isNotEmpty())
        // The first 삭제 opened the confirm; this one, in the confirm, deletes.
        click(top(), "삭제")
        until("deleted") { link(id) == null }
        // texts waits until the title is gone, so the assertion holds only once the row has
        // vanished.
        assertFalse("Long read" in texts(screen) { "Long read" !in it })
    }

    @Test
    fun sheetRowsFollowTheLink() {
        // Neither link has reader text.
        val video = article("A video", "https://www.youtube.com/watch?v=1", "")
        article("Bare page", "https://bare.example/p", "")
        start("A video", "Bare page")
        longPress("A video")
        val rows = texts(top())
        // The video link's sheet shows its host and these actions but no 읽기 모드 row.
        assertTrue(rows.toString(), rows.containsAll(listOf("youtube.com", "브라우저에서 열기", "읽음으로 표시", "즐겨찾기에 추가")) && "읽기 모드" !in rows)
        click(top(), "여러 개 선택")
        // 여러 개 선택 starts a selection holding just this link.
        assertEquals(setOf(video), activity.viewModel.selectedIds.value)
        click(screen, "선택 취소")
        // A link without text opens in the reader only from here, and shows the notice there.
        longPress("Bare page")
        click(top(), "읽기 모드")
        // The reader opened from the sheet shows a notice when no text was extracted, with a
        // button to open the page in the browser.
        assertTrue(texts(screen) { "이 페이지는 본문을 추출하지 못했어요" in it }.isNotEmpty())
        tap(screen, "브라우저에서 열기")
        assertEquals("https://bare.example/p", viewed().dataString)
    }

    @Test
    fun swipeRightTogglesReadAndSwipeLeftAsksToDelete() {
        val id = article()
        start("Long read")
        // A right swipe marks read, and a second right swipe marks unread again.
        swipe("Long read", 1)
        until("read") { link(id)!!.read }
        swipe("Long read", 1)
        until("unread again") { !link(id)!!.read }
        swipe("Long read", -1)
        // A left swipe asks before deleting rather than deleting at once.
        assertTrue(texts(top()) { "\ub9c1\ud06c\ub97c \uc0ad\uc81c\ud560\uae4c\uc694?" in it }.isNotEmpty())
    }

    @Test
    fun aListRowAtRestShowsNoSwipeBackground() {
        article()
        runBlocking { settings.setViewMode(ViewMode.LIST) }
        start("Long read")
        val screen = screen.drawToBitmap()
        val pixels = IntArray(screen.width * screen.height).also { screen.getPixels(it, 0, screen.width, 0, 0, screen.width, screen.height) }
        // The light theme's error colour must not appear anywhere on the drawn screen while the
        // row is at rest.
        assertEquals(0, pixels.count { it == AppTheme.lightColors.error.toArgb() })
    }

    /** A finger drag across the row holding [text], right for [direction] 1 and left for -1. */
    private fun swipe(text: String, direction: Int) {
        // The long-click node is the row holding text; the drag starts at its centre and moves 300
        // px horizontally in direction's sign.
        val bounds = node(screen, text, SemanticsActions.OnLongClick).boundsInRoot
        Screens.drag(screen, bounds.center.x, bounds.center.y, direction * 300f, 0f)
    }
}
