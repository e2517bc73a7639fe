// Stand-in for firebase-auth (not served here): email and password accounts kept in memory for
// this process, with Firebase's error messages, so the app's sign-in code runs unchanged.
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class FirebaseUser internal constructor(val uid: String, val email: String?, val displayName: String?)

class AuthResult internal constructor(val user: FirebaseUser?)

/** Thrown with Firebase's error code and message. */
class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private class Account(val user: FirebaseUser, val password: String?)

    private val accounts = mutableMapOf<String, Account>()
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    /**
     * Held only in memory, so each new process starts signed out, whereas firebase-auth restores
     * the last signed-in user from the device.
     */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** Called at once with the current state, then on every sign-in and sign-out. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = result {
        checkEmail(email)
        val account = synchronized(accounts) { accounts[email.lowercase()] }
        if (account == null || account.password != password) {
            throw FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is incorrect, malformed or has expired.")
        }
        signedIn(account.user)
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = result {
        checkEmail(email)
        if (password.length < 6) {
            throw FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]")
        }
        val user = synchronized(accounts) {
            if (email.lowercase() in accounts) {
                throw FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
            }
            newUser(email, null).also { accounts[email.lowercase()] = Account(it, password) }
        }
        signedIn(user)
    }

    /** Succeeds for any well-formed address, known or not, as Firebase does with email enumeration protection. */
    fun sendPasswordResetEmail(email: String): Task<Void> = try {
        checkEmail(email)
        // No mail is sent here, whereas firebase-auth mails a reset link to a known address.
        Tasks.forResult(null)
    } catch (e: FirebaseAuthException) {
        Tasks.forException(e)
    }

    /** Signs in the account of the Google ID token's address, making it on first use. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = result {
        // The payload is read without checking a signature, audience or expiry, whereas Firebase
        // verifies the Google ID token before signing in.
        val claims = runCatching {
            JSONObject(String(Base64.decode(credential.idToken.split('.')[1], Base64.URL_SAFE)))
        }.getOrNull()
        val email = claims?.optString("email").orEmpty().ifBlank {
            throw FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is incorrect, malformed or has expired.")
        }
        val user = synchronized(accounts) {
            accounts.getOrPut(email.lowercase()) { Account(newUser(email, claims?.optString("name")), null) }.user
        }
        signedIn(user)
    }

    fun signOut() {
        currentUser = null
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    private fun newUser(email: String, displayName: String?) =
        FirebaseUser(UUID.randomUUID().toString().replace("-", "").take(28), email, displayName)

    private fun signedIn(user: FirebaseUser): AuthResult {
        currentUser = user
        listeners.forEach { it.onAuthStateChanged(this) }
        return AuthResult(user)
    }

    private fun checkEmail(email: String) {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) {
            throw FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        }
    }

    /**
     * The task is already complete on return, whereas firebase-auth completes its tasks later,
     * after the server answers.
     */
    private fun result(block: () -> AuthResult): Task<AuthResult> = try {
        Tasks.forResult(block())
    } catch (e: FirebaseAuthException) {
        Tasks.forException(e)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
