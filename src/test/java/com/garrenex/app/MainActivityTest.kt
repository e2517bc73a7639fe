/*
 * Starts MainActivity under Robolectric and checks what it shows by itself. With no one signed in
 * it shows the sign-in screen. Otherwise it lists a user's links newest first, or only the unread
 * ones when started with the filter_unread extra. Starting it also enqueues the snooze and link
 * check work. Links are written through LinkRepository before the activity starts, and
 * Screens.finish signs out after each test.
 */
package com.garrenex.app

import android.content.Intent
import com.garrenex.app.Screens.start
import com.garrenex.app.Screens.newUser
import com.garrenex.app.Screens.texts
import com.garrenex.app.data.LinkRepository
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @After
    fun finish() = Screens.finish()

    @Test
    fun signedOutShowsTheSignInScreen() {
        val texts = texts(start().window.decorView) { "Google로 계속하기" in it }
        assertTrue(texts.toString(), "Google로 계속하기" in texts && "이메일로 로그인" in texts)
    }

    @Test
    fun signedInListsTheLinksNewestFirst() {
        val uid = newUser()
        val repo = LinkRepository()
        repo.add(uid, "https://a.example/1", "First saved")
        repo.add(uid, "https://a.example/2", "Second saved")
        val texts = texts(start().window.decorView) { "First saved" in it }
        assertTrue(texts.toString(), "First saved" in texts)
        // Second saved was added later, so newest-first puts it above First saved.
        assertTrue(texts.indexOf("Second saved") < texts.indexOf("First saved"))
    }

    @Test
    fun filterUnreadListsOnlyTheUnreadLinks() {
        val uid = newUser()
        val repo = LinkRepository()
        repo.add(uid, "https://b.example/1", "Unread one")
        val read = repo.add(uid, "https://b.example/2", "Read one")
        kotlinx.coroutines.runBlocking { repo.setRead(uid, read, true) }
        // The same extra that a tap on the widget sends when it opens MainActivity.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("filter_unread", true)
        val texts = texts(start(intent).window.decorView) { "Unread one" in it }
        assertTrue(texts.toString(), "Unread one" in texts)
        assertFalse("Read one" in texts)
    }

    @Test
    fun startingTheAppSchedulesTheSnoozeAndLinkChecks() {
        val activity = start()
        // A second of looper time lets startup enqueue its work. Each unique name must then hold
        // exactly one entry, and that entry must be enqueued.
        Screens.idle(1000)
        val work = WorkManager.getInstance(activity)
        for (name in listOf("snooze_check", "link_check")) {
            assertEquals(name, WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(name).get().single().state)
        }
    }
}
