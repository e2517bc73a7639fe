/*
 * Wraps Firebase Auth in suspending calls that await each task. Failures surface as the task's
 * exception with Firebase's message. userFlow turns the auth listener into a Flow. The Google
 * sign-in path fetches a token from the device account and reuses the credential sign-in.
 */
package com.garrenex.app.data

import android.accounts.AccountManager
import android.content.Context
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/** Firebase Auth behind the calls the app makes; failures keep Firebase's messages. */
class AuthRepository(private val auth: FirebaseAuth = FirebaseAuth.getInstance()) {

    val currentUser: FirebaseUser? get() = auth.currentUser

    /** Emits the signed-in user, or null, on every sign-in and sign-out. */
    val userFlow: Flow<FirebaseUser?> = callbackFlow {
        // Each collector registers its own listener, and Firebase calls it once at registration
        // with the current user.
        val listener = FirebaseAuth.AuthStateListener { trySend(it.currentUser) }
        auth.addAuthStateListener(listener)
        // The listener is removed when the collector is cancelled.
        awaitClose { auth.removeAuthStateListener(listener) }
    }

    suspend fun signIn(email: String, password: String) {
        // The email is trimmed and the password is passed as typed.
        auth.signInWithEmailAndPassword(email.trim(), password).await()
    }

    suspend fun signUp(email: String, password: String) {
        auth.createUserWithEmailAndPassword(email.trim(), password).await()
    }

    suspend fun sendPasswordReset(email: String) {
        auth.sendPasswordResetEmail(email.trim()).await()
    }

    suspend fun signInWithGoogle(idToken: String) {
        auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await()
    }

    /** Signs in with the device's Google account; with none it fails with GOOGLE_NO_ACCOUNT. */
    suspend fun signInWithGoogle(context: Context) {
        // Takes the first Google account on the device, with no choice offered to the user.
        val account = AccountManager.get(context).getAccountsByType(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE).firstOrNull()
            ?: throw IllegalStateException("GOOGLE_NO_ACCOUNT")
        // getToken blocks, so it runs on IO. Its token then goes to the idToken overload.
        signInWithGoogle(withContext(Dispatchers.IO) { GoogleAuthUtil.getToken(context, account, "openid email") })
    }

    fun signOut(context: Context) {
        auth.signOut()
    }
}
