/*
 * Drives the link list's multi-selection through MainActivity under Robolectric with native
 * graphics. Each test signs in a fresh user, stores links A, B and C and starts the app, selects
 * some through the view model, then clicks bottom-bar, sheet or dialog labels and reads the
 * outcome back from LinkRepository. ids keeps the stored ids in A, B, C order, so an index in
 * select and in the assertions names the same link. Writes are awaited with links(), which polls
 * until its predicate holds or two seconds pass, so the assertion after it still checks the
 * values.
 */
package app.ui.links

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garrenex.app.Forms
import com.garrenex.app.MainActivity
import com.garrenex.app.Screens
import com.garrenex.app.Screens.click
import com.garrenex.app.Screens.text
import com.garrenex.app.Screens.texts
import com.garrenex.app.Screens.type
import com.garrenex.app.data.Link
import com.garrenex.app.data.LinkRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The selection bar, its bottom bar, the move sheet, the batch delete confirm and the category sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BatchActionsTest {
    private val repo = LinkRepository()
    /**
     * Set by start; every test must call start before using uid, ids or activity.
     */
    private lateinit var uid: String
    private lateinit var ids: List<String>
    private lateinit var activity: MainActivity
    /**
     * Read through activity on each use, so it follows the activity that start created.
     */
    private val vm get() = activity.viewModel

    @After
    fun finish() = Screens.finish()

    /** Signs in, saves links "A", "B", "C" (plus [categories]) and starts the app on them. */
    private fun start(vararg categories: String): View {
        uid = Screens.newUser()
        // Categories are stored before the links and before launch, so the first screen already
        // shows them.
        runBlocking { categories.forEach { repo.addCategory(uid, it) } }
        // repo.add returns the new id here without runBlocking; the map keeps the A, B, C order
        // that the indexes rely on.
        ids = listOf("A", "B", "C").map { repo.add(uid, "https://s.example/$it", it) }
        activity = Screens.start()
        // Waits until "A" shows, so the list has loaded before the test acts on it.
        return activity.window.decorView.also { view -> texts(view) { "A" in it } }
    }

    /** Selects the links at [indexes] through the view model, as the action sheet does. */
    private fun select(view: View, vararg indexes: Int) {
        // The shown count must equal indexes.size, so the selection has to be empty beforehand and
        // the indexes distinct.
        indexes.forEach { vm.toggleSelection(ids[it]) }
        texts(view) { "${indexes.size}개 선택" in it }
    }

    /** The stored links by id once [done] holds for them (or after two seconds). */
    private fun links(done: (Map<String, Link>) -> Boolean): Map<String, Link> =
        Forms.poll({ runBlocking { repo.getLinksOnce(uid) }.associateBy { it.id } }, 2_000, done)

    /** Clicks the last node showing [text] (the bottom bar's come after the filter's), without idling. */
    private fun press(view: View, text: String) =
        Screens.nodes(view, merged = true).last { it.config.contains(SemanticsActions.OnClick) && it.text() == text }
            .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun selectAllTakesOnlyTheVisibleLinksAndCancelClears() {
        val view = start()
        // A is marked read and hidden by the UNREAD filter, so select all can only take B and C:
        // with B already selected the count becomes 2, not 3.
        runBlocking { repo.setRead(uid, ids[0], true) }
        vm.setFilterMode(StatusFilter.UNREAD)
        texts(view) { "A" !in it }
        select(view, 1)
        click(view, "모두 선택")
        texts(view) { "2개 선택" in it }
        assertEquals(setOf(ids[1], ids[2]), vm.selectedIds.value)
        // Clicking this escaped label empties the selection.
        click(view, "\uc120\ud0dd \ucde8\uc18c")
        assertTrue(vm.selectedIds.value.isEmpty())
    }

    @Test
    fun bottomBarWritesReadFavouriteAndArchiveToTheSelection() {
        val view = start()
        select(view, 0, 1)
        // Only A and B are selected, so C stays false, and with auto-archive off reading archives
        // nothing.
        click(view, "\uc77d\uc74c")
        var links = links { l -> l[ids[0]]!!.read && l[ids[1]]!!.read }
        assertEquals(listOf(true, true, false), ids.map { links[it]!!.read })
        assertTrue(links.values.none { it.archived })
        // press rather than click, since this label shows in more than one place.
        press(view, "\uc990\uaca8\ucc3e\uae30")
        links = links { l -> l[ids[0]]!!.favorite && l[ids[1]]!!.favorite }
        assertEquals(listOf(true, true, false), ids.map { links[it]!!.favorite })
        click(view, "\ubcf4\uad00")
        links = links { l -> l[ids[0]]!!.archived && l[ids[1]]!!.archived }
        assertEquals(listOf(true, true, false), ids.map { links[it]!!.archived })
        // While auto-archive is on, 읽음 archives as well.
        vm.setAutoArchive(true)
        // Waits until the preference reaches prefsState, so the next click runs with auto-archive
        // on.
        Screens.until { vm.prefsState.value.autoArchive }
        // The selection is set directly to C alone.
        vm.selectedIds.value = setOf(ids[2])
        click(view, "\uc77d\uc74c")
        links = links { l -> l[ids[2]]!!.archived }
        assertTrue(links[ids[2]]!!.read && links[ids[2]]!!.archived)
    }

    @Test
    fun moveSheetPutsEachSelectedLinkInTheCategoryOrNone() {
        val view = start("Work")
        select(view, 0, 2)
        click(view, "\uce74\ud14c\uace0\ub9ac")
        texts(Forms.dialog()) { "2개를 어디로 옮길까요?" in it }
        click(Forms.dialog(), "Work")
        // B was never selected, so its category stays empty.
        var links = links { l -> l[ids[0]]!!.category == "Work" && l[ids[2]]!!.category == "Work" }
        assertEquals(listOf("Work", "", "Work"), ids.map { links[it]!!.category })
        // 미분류 takes the selected link out of its category.
        vm.selectedIds.value = setOf(ids[0])
        texts(view) { "1개 선택" in it }
        click(view, "\uce74\ud14c\uace0\ub9ac")
        // The dialog must show a count of 1 before 미분류 is clicked in it.
        click(Forms.dialog().also { texts(it) { "1개를 어디로 옮길까요?" in it } }, "미분류")
        links = links { l -> l[ids[0]]!!.category == "" }
        assertEquals(listOf("", "", "Work"), ids.map { links[it]!!.category })
    }

    @Test
    fun moveSheetScrollsToItsLowestCategory() {
        // Twenty categories, Cat01 to Cat20, are stored; lowest below is the view model's last
        // category rather than an assumed name.
        val view = start(*Array(20) { "Cat%02d".format(it + 1) })
        select(view, 1)
        click(view, "\uce74\ud14c\uace0\ub9ac")
        val sheet = Forms.dialog().also { texts(it) { "1개를 어디로 옮길까요?" in it } }
        val lowest = vm.userCategories.value.last()
        // Three upward drags of 700 px each, starting at y = 800 in the sheet.
        repeat(3) { Screens.drag(sheet, 200f, 800f, 0f, -700f) }
        val row = Screens.nodes(sheet).first { it.text() == lowest }.boundsInRoot
        // The row counts as on screen when it has height and its bottom lies within the sheet's
        // window.
        assertTrue(row.toString(), row.height > 0 && row.bottom <= sheet.height)
        click(sheet, lowest)
        assertEquals(lowest, links { it[ids[1]]!!.category == lowest }[ids[1]]!!.category)
    }

    @Test
    fun batchDeleteRemovesTheSelectedLinksAfterTheConfirm() {
        val view = start()
        select(view, 0, 1)
        click(view, "\uc0ad\uc81c")
        // The confirm states the count of selected links.
        assertTrue(texts(Forms.dialog()) { "2개를 삭제할까요?" in it }.contains("2개를 삭제할까요?"))
        click(Forms.dialog(), "삭제")
        // Only C remains, and the selection is cleared after the delete.
        assertEquals(listOf(ids[2]), links { it.size == 1 }.keys.toList())
        assertTrue(vm.selectedIds.value.isEmpty())
    }

    @Test
    fun categorySheetChecksTheNameAddsItFirstAndDeletes() {
        val view = start("Old")
        runBlocking { repo.setCategory(uid, ids[0], "Old") }
        // A chip shows a category's name and link count, so "Old 1" means ids[0] is in Old.
        texts(view) { "Old 1" in it }
        click(view, "\uad00\ub9ac")
        val sheet = Forms.dialog()
        // The message is read before a frame lets the snackbar take it.
        type(sheet, "a/b")
        press(sheet, "추가")
        // A name containing '/' is refused.
        assertEquals("카테고리 이름에 '/'는 쓸 수 없습니다.", vm.messageFlow.value)
        type(sheet, "Old")
        press(sheet, "추가")
        // A name that already exists is refused.
        assertEquals("이미 있는 카테고리입니다.", vm.messageFlow.value)
        type(sheet, "Read")
        press(sheet, "추가")
        val chips = texts(view) { "Read 0" in it }
        // Read is added with a count of 0 and its chip comes before Old's.
        assertTrue(chips.toString(), "Read 0" in chips && chips.indexOf("Read 0") < chips.indexOf("Old 1"))
        // The row icon of "Old" (the second row now) deletes it and leaves its link uncategorised.
        val rowIcons = Screens.nodes(sheet, merged = true)
            .filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("\uc0ad\uc81c") == true }
        // The delete runs straight from the row icon, and links() then waits until ids[0] has an
        // empty category.
        rowIcons[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("", links { it[ids[0]]!!.category == "" }[ids[0]]!!.category)
        // Only Read remains in the stored categories.
        assertEquals(listOf("Read"), runBlocking { repo.getCategoriesOnce(uid) })
    }
}
