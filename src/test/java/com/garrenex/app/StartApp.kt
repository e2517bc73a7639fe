package com.garrenex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import com.garrenex.app.data.LinkRepository
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric (its host here), signed out and then signed in to an account on
 * the Auth stand-in with a few links on the Firestore stand-in; prints each screen's texts and
 * saves it as target/start-*.png. Run it with the README's start command; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @After
    fun finish() = Screens.finish()

    private fun show(name: String, activity: MainActivity, until: (List<String>) -> Boolean) {
        val texts = Screens.texts(activity.window.decorView, until)
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name: ${texts.joinToString(" | ")}\n== screenshot: ${file.absolutePath}")
    }

    @Test
    fun signedOut() = show("signed-out", Screens.start()) { "Google로 계속하기" in it }

    @Test
    fun signedIn() {
        val uid = runBlocking {
            FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader@example.com", "secret1").await().user!!.uid
        }
        val repo = LinkRepository()
        runBlocking { repo.addCategory(uid, "Reading") }
        repo.add(uid, "https://kotlinlang.org/docs/coroutines-overview.html", "Coroutines overview", "for the weekend", "Reading", listOf("kotlin", "async"))
        repo.add(uid, "https://developer.android.com/jetpack/compose", "Jetpack Compose")
        repo.add(uid, "https://www.youtube.com/watch?v=1", "A talk to watch", tags = listOf("video"))
        show("signed-in", Screens.start()) { "A talk to watch" in it }
    }
}
