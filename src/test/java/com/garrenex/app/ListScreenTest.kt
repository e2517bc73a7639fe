/*
 * Exercises the link list in MainActivity against the real repository. Each test signs in a fresh
 * user, adds links, starts the activity and reads the Compose texts through Screens until the
 * expected ones appear. The tests cover the card and list layouts, search, the status, category,
 * tag and video filters, sort orders and whether the chosen one persists, category chip counts and
 * order, and the wide layout with sidebar and reader. One test calls linkListFlow directly on
 * fixed links to check sort results without a screen. After each test Screens.finish signs out and
 * clears the stored settings, so view and sort choices do not leak between tests.
 */
package com.garrenex.app

import com.garrenex.app.Screens.click
import com.garrenex.app.Screens.newUser
import com.garrenex.app.Screens.start
import com.garrenex.app.Screens.texts
import com.garrenex.app.Screens.type
import app.ui.links.StatusFilter
import app.ui.links.Quad
import app.ui.links.linkListFlow
import com.garrenex.app.data.Link
import com.garrenex.app.data.LinkRepository
import com.garrenex.app.data.Prefs
import com.garrenex.app.data.SortMode
import com.google.firebase.Timestamp
import java.util.Date
import com.garrenex.app.data.OpenMode
import com.garrenex.app.data.ViewMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListScreenTest {
    /**
     * One repository for all tests. uid is only set inside each test, so add must not be called
     * before newUser.
     */
    private val repo = LinkRepository()
    private lateinit var uid: String

    @After
    fun finish() = Screens.finish()

    /**
     * The default URL lowercases the title into the host, so each added link gets its own site.
     */
    private fun add(title: String, url: String = "https://${title.lowercase()}.example/", note: String = "", category: String = "", tags: List<String> = emptyList()) =
        repo.add(uid, url, title, note, category, tags)

    /** The titles that show, in screen order, of those in [titles]. */
    private fun shown(view: android.view.View, titles: List<String>, expected: List<String>) =
        texts(view) { t -> t.filter { it in titles } == expected }.filter { it in titles }

    @Test
    fun cardAndListViewsShowEachLinksDetailsAndAnEmptyListSaysSo() {
        uid = newUser()
        // texts waits until the empty-list message shows. The activity is started again after the
        // link is added, so the new screen loads it.
        assertTrue("아직 저장한 링크가 없어요" in texts(start().window.decorView) { "아직 저장한 링크가 없어요" in it })
        add("Alpha", note = "why", category = "Work", tags = listOf("a", "b", "c", "d", "e"))
        val activity = start()
        // Waits for the +2 chip: with five tags the card shows the first three and counts the
        // other two, so d never appears.
        val card = texts(activity.window.decorView) { "+2" in it }
        assertTrue(card.toString(), card.containsAll(listOf("Alpha", "why", "a", "b", "c", "+2")) && "d" !in card)
        assertTrue(card.any { it.startsWith("alpha.example  ·  ") && it.endsWith("  ·  Work") })
        activity.viewModel.setViewMode(ViewMode.LIST)
        // List mode puts every tag into the row's single meta line after the site and category,
        // separated by a middle dot with one space on each side. The card above uses two spaces.
        val row = texts(activity.window.decorView) { t -> t.any { it.endsWith("#a #b #c #d #e") } }
        assertTrue(row.toString(), row.any { it.startsWith("alpha.example \u00b7 ") && it.endsWith(" \u00b7 Work \u00b7 #a #b #c #d #e") })
    }

    @Test
    fun searchNarrowsCaseInsensitivelyAndClearingRestores() {
        uid = newUser()
        add("Kotlin tips")
        add("Gardening", note = "spring", tags = listOf("News"))
        val view = start().window.decorView
        val all = listOf("Kotlin tips", "Gardening")
        // With no sort chosen the newest link leads, so Gardening, added second, is first.
        shown(view, all, listOf("Gardening", "Kotlin tips"))
        // Upper-case KOT still finds the title. The next query, news, matches Gardening only
        // through its News tag.
        type(view, "KOT")
        assertEquals(listOf("Kotlin tips"), shown(view, all, listOf("Kotlin tips")))
        type(view, "news")
        assertEquals(listOf("Gardening"), shown(view, all, listOf("Gardening")))
        type(view, "")
        assertEquals(listOf("Gardening", "Kotlin tips"), shown(view, all, listOf("Gardening", "Kotlin tips")))
    }

    @Test
    fun filtersNarrowTheListAndTappingAgainClears() {
        uid = newUser()
        add("Work item", category = "Work", tags = listOf("news"))
        val read = add("Read item")
        val video = add("Video item", url = "https://www.youtube.com/watch?v=1")
        // Read item is marked read, and Video item is a favourite with a video URL. Work item
        // alone has a category and a tag.
        runBlocking { repo.setRead(uid, read, true); repo.setFavorite(uid, video, true) }
        val view = start().window.decorView
        val all = listOf("Video item", "Read item", "Work item")
        shown(view, all, all)
        // The unread filter hides Read item, and favourites then leave only Video item. Category
        // and tag chips toggle, so each is clicked a second time to clear it. The chip labels
        // carry counts: one link in Work, two without a category.
        click(view, "안 읽음")
        assertEquals(listOf("Video item", "Work item"), shown(view, all, listOf("Video item", "Work item")))
        click(view, "즐겨찾기")
        assertEquals(listOf("Video item"), shown(view, all, listOf("Video item")))
        click(view, "전체")
        click(view, "Work 1")
        assertEquals(listOf("Work item"), shown(view, all, listOf("Work item")))
        click(view, "Work 1")
        click(view, "미분류 2")
        assertEquals(listOf("Video item", "Read item"), shown(view, all, listOf("Video item", "Read item")))
        click(view, "미분류 2")
        click(view, "#news")
        assertEquals(listOf("Work item"), shown(view, all, listOf("Work item")))
        click(view, "#news")
        // This chip narrows the list to the link with the video URL. The second click below brings
        // back all three links.
        click(view, "\uc601\uc0c1")
        assertEquals(listOf("Video item"), shown(view, all, listOf("Video item")))
        click(view, "\uc601\uc0c1")
        assertEquals(all, shown(view, all, all))
    }

    @Test
    fun aChosenSortOrderIsKeptAcrossARestart() {
        uid = newUser()
        listOf("bravo", "Alpha", "charlie").forEach { add(it) }
        val view = start().window.decorView
        val all = listOf("Alpha", "bravo", "charlie")
        // The default order is newest first: charlie, Alpha, bravo, the reverse of the order they
        // were added.
        shown(view, all, listOf("charlie", "Alpha", "bravo"))
        click(view, "\uc815\ub82c")
        click(view, "제목순")
        assertEquals(all, shown(view, all, all))
        // A fresh activity started without any clicks shows the same order, so the choice was
        // stored in settings.
        assertEquals(all, shown(start().window.decorView, all, all))
    }

    @Test
    fun sortOrdersPutOldestFirstAndGroupBySiteNewestFirst() = runBlocking {
        // createdAt takes milliseconds since the epoch, so link 1 is the oldest and link 3 the
        // newest.
        fun link(id: String, url: String, at: Long) = Link(id = id, url = url, createdAt = Timestamp(Date(at)))
        val links = listOf(link("1", "https://b.example/1", 1000), link("2", "https://www.a.example/2", 2000), link("3", "https://b.example/3", 3000))
        suspend fun order(sort: SortMode) =
            linkListFlow(Quad(links, "", StatusFilter.ALL, null), null, false, Prefs(sort = sort)).map { it.id }
        assertEquals(listOf("1", "2", "3"), order(SortMode.OLDEST))
        // The a site, with its www prefix ignored, sorts before the b site. Within the b site the
        // newer link 3 comes before link 1.
        assertEquals(listOf("2", "3", "1"), order(SortMode.DOMAIN))
    }

    @Test
    fun categoryChipsCountLinksAndTheLastUsedComesFirst() {
        uid = newUser()
        runBlocking { repo.addCategory(uid, "Old"); repo.addCategory(uid, "New") }
        add("One", category = "New")
        val activity = start()
        // Every chip shows its link count. New holds the only link and comes before Old.
        val chips = listOf("전체 1", "New 1", "Old 0")
        assertEquals(chips, texts(activity.window.decorView) { it.containsAll(chips) }.filter { it in chips })
        // Saving a link to Old makes it the last used, so it moves ahead of New, and the all-links
        // count becomes 2.
        add("Two", category = "Old")
        val after = listOf("전체 2", "Old 1", "New 1")
        assertEquals(after, texts(activity.window.decorView) { it.containsAll(after) }.filter { it in after })
    }

    @Test
    @Config(qualifiers = "w900dp-h700dp")
    fun aWideScreenShowsTheSidebarAndTheReaderBesideTheList() {
        uid = newUser()
        add("Alpha", category = "Work")
        // Stores an article body on Beta, so the reader pane has content to show.
        repo.updateMetadata(uid, add("Beta"), "", "", "", content = "The article body.")
        val activity = start()
        val view = activity.window.decorView
        val sidebar = texts(view) { "카테고리" in it }
        // At 900dp wide the sidebar lists each category and its count as separate texts.
        assertTrue(sidebar.toString(), sidebar.containsAll(listOf("Garrenex", "카테고리", "전체", "2", "Work", "1", "미분류")))
        activity.viewModel.setOpenMode(OpenMode.READER)
        // Waits until the open-mode setting has reached the view model's state. Only then does
        // clicking Beta open the reader instead of another open mode.
        Screens.until { activity.viewModel.prefsState.value.openMode == OpenMode.READER }
        click(view, "Beta")
        val pane = texts(view) { "The article body." in it }
        // Alpha still being on screen shows the reader sits beside the list instead of replacing
        // it.
        assertTrue(pane.toString(), "The article body." in pane && "Alpha" in pane)
    }
}
