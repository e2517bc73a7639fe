/*
 * Exercises MainActivity's sign-in screen and the account flows behind it: email sign-in and
 * sign-up with their error messages, password reset, Google sign-in that depends on a device
 * account, switching accounts, and a share that arrives while signed out. Each test starts the
 * activity with Screens.start and drives its decor view with click, type and submit. texts waits
 * on a condition before the assertions read the screen. account() makes a throwaway user with
 * known credentials and signs it out first. signedIn recognises the empty-list message shown to a
 * signed-in account with no links.
 */
package com.garrenex.app

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.view.View
import com.garrenex.app.Forms.type
import com.garrenex.app.Screens.click
import com.garrenex.app.Screens.idle
import com.garrenex.app.Screens.newUser
import com.garrenex.app.Screens.start
import com.garrenex.app.Screens.texts
import com.garrenex.app.data.LinkRepository
import com.google.firebase.auth.FirebaseAuth
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The sign-in screen's jobs, from MainActivity through AuthRepository on the Auth stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {
    /**
     * Tests read currentUser from this instance to confirm which account ended up signed in, or
     * that none is.
     */
    private val auth = FirebaseAuth.getInstance()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Used both as the wait condition passed to texts and as the assertion on what it returns.
     */
    private val signedIn: (List<String>) -> Boolean = { "아직 저장한 링크가 없어요" in it }

    @After
    fun finish() = Screens.finish()

    /** A signed-out account with the password secret1. */
    private fun account(): String = runBlocking {
        "${UUID.randomUUID()}@example.com".also { auth.createUserWithEmailAndPassword(it, "secret1").await(); auth.signOut() }
    }

    /** Fills the email form and submits it with [button]. */
    private fun submit(view: View, email: String, password: String, button: String) {
        // On the email form, field 0 is the address and field 1 the password.
        type(view, 0, email)
        type(view, 1, password)
        click(view, button)
    }

    @Test
    fun emailSignInFailsWithTheWrongPasswordAndShowsTheListWithTheRightOne() {
        val email = account()
        // The decor view is the window's root, so click and texts search the whole screen.
        val view = start().window.decorView
        click(view, "이메일로 로그인")
        submit(view, email, "wrong-password", "로그인")
        // The form stays on screen after the rejected password, so the same view is reused for the
        // second attempt.
        assertTrue("이메일 또는 비밀번호가 올바르지 않습니다." in texts(view) { "이메일 또는 비밀번호가 올바르지 않습니다." in it })
        submit(view, email, "secret1", "로그인")
        assertTrue(signedIn(texts(view, signedIn)))
        assertEquals(email, auth.currentUser?.email)
    }

    @Test
    fun signUpMakesANewAccountAndRefusesAUsedAddressOrAShortPassword() {
        val used = account()
        val view = start().window.decorView
        click(view, "이메일로 로그인")
        click(view, "계정 만들기")
        // account() already registered this address, so sign-up must refuse it.
        submit(view, used, "secret1", "계정 만들기")
        assertTrue("이미 가입된 이메일입니다." in texts(view) { "이미 가입된 이메일입니다." in it })
        val email = "${UUID.randomUUID()}@example.com"
        // A three-character password is below the six-character minimum that the message states.
        submit(view, email, "123", "계정 만들기")
        assertTrue("비밀번호는 6자 이상이어야 합니다." in texts(view) { "비밀번호는 6자 이상이어야 합니다." in it })
        // The same address with a valid password now creates the account and signs it in.
        submit(view, email, "secret1", "계정 만들기")
        assertTrue(signedIn(texts(view, signedIn)))
        assertEquals(email, auth.currentUser?.email)
    }

    @Test
    fun passwordResetSendsTheMailAndRefusesAMalformedAddress() {
        val email = account()
        val view = start().window.decorView
        click(view, "이메일로 로그인")
        // Each pair is an address and the message it should produce. The loop reopens the reset
        // dialog for each pair and looks for the message on the main view.
        for ((address, message) in listOf(email to "비밀번호 재설정 메일을 보냈습니다.", "not-an-address" to "이메일 형식이 올바르지 않습니다.")) {
            click(view, "비밀번호 재설정")
            val prompt = Forms.dialog()
            type(prompt, 0, address)
            click(prompt, "보내기")
            assertTrue(message in texts(view) { message in it })
        }
    }

    @Test
    fun googleSignInNeedsAGoogleAccountOnTheDevice() {
        val view = start().window.decorView
        // With no account on the device, the button only shows a message and nobody is signed in.
        click(view, "Google로 계속하기")
        val noAccount = "기기에 Google 계정이 없습니다. 설정에서 계정을 추가해 주세요."
        assertTrue(noAccount in texts(view) { noAccount in it })
        // Adding an account of type com.google to the shadow AccountManager is what lets the
        // second attempt sign in as that address.
        shadowOf(AccountManager.get(app)).addAccount(Account("me@gmail.com", "com.google"))
        click(view, "Google로 계속하기")
        assertTrue(signedIn(texts(view, signedIn)))
        assertEquals("me@gmail.com", auth.currentUser?.email)
    }

    @Test
    fun switchAccountSignsOutEmptiesTheListsAndTheyFollowTheNextSignIn() {
        val uid = newUser()
        val email = auth.currentUser!!.email!!
        // The link is written straight to the store before the activity starts, so the list and
        // the count label Work 1 must come from the store.
        LinkRepository().add(uid, "https://c.example/1", "Kept link", category = "Work")
        val activity = start()
        val view = activity.window.decorView
        texts(view) { "Kept link" in it && "Work 1" in it }
        // userCategories holds Work even though addCategory was never called, because the link's
        // category is enough.
        assertEquals(listOf("Work"), activity.viewModel.userCategories.value)
        click(view, "설정")
        // The switch-account action sits in the settings dialog.
        click(Forms.dialog(), "다른 계정으로 로그인")
        assertTrue("Google로 계속하기" in texts(view) { "Google로 계속하기" in it })
        assertNull(auth.currentUser)
        // After sign-out, both view-model lists must be cleared rather than keep the previous
        // user's data.
        assertEquals(emptyList<Any>(), activity.viewModel.links.value)
        assertEquals(emptyList<Any>(), activity.viewModel.userCategories.value)
        // Signed in again, the lists follow the store once more.
        activity.viewModel.signIn(email, "secret1")
        LinkRepository().add(uid, "https://c.example/2", "Later link", category = "Home")
        // Home 1 shows the new category with its single link.
        texts(view) { "Later link" in it && "Home 1" in it }
    }

    @Test
    fun aLinkSharedWhileSignedOutIsSavedOnceAfterSignIn() {
        val email = account()
        // Shared while signed out, the receiver shows error_sign_in, finishes, and passes the
        // cleaned URL to the next activity as pending_url.
        val share = Forms.share("Read later https://d.example/p?utm_source=x")
        assertEquals(app.getString(R.string.error_sign_in), ShadowToast.getTextOfLatestToast())
        assertTrue(share.isFinishing)
        // nextStartedActivity returns the intent the share activity launched, so it can be started
        // by hand below.
        val next: Intent = shadowOf(share).nextStartedActivity
        assertEquals("https://d.example/p", next.getStringExtra("pending_url"))
        // Starting MainActivity with that intent shows the pending URL on the sign-in screen.
        val activity = start(next)
        val view = activity.window.decorView
        assertTrue("https://d.example/p" in texts(view) { "https://d.example/p" in it })
        // Signs in through the view model directly rather than filling the form.
        activity.viewModel.signIn(email, "secret1")
        texts(view) { "Read later" in it }
        // idle(1000) lets queued work run before the store is read, so a repeated save would show
        // up as a second link.
        idle(1000)
        val links = runBlocking { LinkRepository().getLinksOnce(auth.currentUser!!.uid) }
        // The title comes from the text before the URL, and the URL loses its utm_source
        // parameter.
        assertEquals(listOf("https://d.example/p" to "Read later"), links.map { it.url to it.title })
    }
}
