/*
 * Drives the share-sheet save flow from end to end. Forms.share launches ShareReceiverActivity
 * with the shared text, and Forms.dialog returns the sheet it opens. texts, click and type act on
 * that sheet, and LinkRepository reads back what was stored. Each test signs in a fresh user
 * through newUser, so the assertions see only that user's links and categories. The @After hook
 * hands teardown to Screens.finish.
 */
package com.garrenex.app

import com.garrenex.app.Forms.type
import com.garrenex.app.Screens.click
import com.garrenex.app.Screens.newUser
import com.garrenex.app.Screens.texts
import com.garrenex.app.data.LinkRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Saving a link from the share sheet: ShareReceiverActivity with ACTION_SEND text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareReceiverActivityTest {
    private val repo = LinkRepository()

    @After
    fun finish() = Screens.finish()

    @Test
    fun aNewLinkIsSavedWithItsCategoryTagsAndMemo() {
        val uid = newUser()
        runBlocking { repo.addCategory(uid, "News") }
        val activity = Forms.share("Check this\nhttps://a.example/x?utm_source=t.")
        val sheet = Forms.dialog()
        // The condition makes texts return only once the News category shows on the sheet, so the
        // categories have loaded before the assertion.
        val texts = texts(sheet) { "News" in it }
        assertTrue(texts.toString(), "저장하기" in texts && "https://a.example/x" in texts && "Check this" in texts)
        click(sheet, "News")
        // type addresses the sheet's text fields by index. Field 0 takes the tags as
        // comma-separated text, and field 1 takes the memo, as the stored tags and note show.
        type(sheet, 0, "kotlin, android")
        type(sheet, 1, "for the weekend")
        click(sheet, "News 에 저장")
        // The toast puts the chosen category in brackets before the saved title.
        assertEquals("[News] 저장했어요: Check this", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        // single() also asserts that the share produced exactly one link.
        val link = runBlocking { repo.getLinksOnce(uid) }.single()
        assertEquals(
            listOf("https://a.example/x", "Check this", "News", listOf("kotlin", "android"), "for the weekend"),
            listOf(link.url, link.title, link.category, link.tags, link.note),
        )
    }

    @Test
    fun aLinkAlreadySavedGetsOnlyItsCategoryTagsAndMemoUpdated() {
        val uid = newUser()
        runBlocking { repo.addCategory(uid, "Later") }
        // The URL is stored before the share, so the sheet opens in its already-saved mode for it.
        val id = repo.add(uid, "https://b.example/y", "Saved title", note = "old memo", tags = listOf("a"))
        val activity = Forms.share("https://b.example/y")
        val sheet = Forms.dialog()
        val texts = texts(sheet) { "이미 저장된 링크" in it && "Later" in it }
        assertTrue(texts.toString(), "새로 만들지 않고 카테고리·태그·메모만 갱신합니다." in texts)
        click(sheet, "Later")
        type(sheet, 0, "a, b")
        click(sheet, "업데이트")
        assertTrue(activity.isFinishing)
        // The toast waits for the update; a blank memo keeps the old one.
        assertEquals("기존 링크를 업데이트했어요", Forms.poll({ ShadowToast.getTextOfLatestToast() }) { it != null })
        val link = runBlocking { repo.getLinksOnce(uid) }.single()
        // The id and title are unchanged, so the existing link was updated rather than recreated.
        // The tags are now exactly a and b.
        assertEquals(listOf(id, "Saved title", "Later", listOf("a", "b"), "old memo"), listOf(link.id, link.title, link.category, link.tags, link.note))
        // A link deleted while its sheet is open is not reported as updated.
        Forms.share("https://b.example/y")
        texts(Forms.dialog()) { "이미 저장된 링크" in it }
        // The link is deleted after the sheet has loaded it, so the update below targets a link
        // that no longer exists.
        runBlocking { repo.batchDelete(uid, listOf(id)) }
        // Toasts are cleared so the poll below can only pick up the toast from this update, not
        // the earlier success toast.
        ShadowToast.reset()
        click(Forms.dialog(), "업데이트")
        assertTrue(Forms.poll({ ShadowToast.getTextOfLatestToast() }) { it != null }.startsWith("업데이트 실패: "))
    }

    @Test
    fun aTextWithoutAUrlIsRefused() {
        newUser()
        val activity = Forms.share("nothing to save here")
        // The expected text is read from R.string.error_no_url, so the assertion follows the app's
        // own resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_no_url), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
