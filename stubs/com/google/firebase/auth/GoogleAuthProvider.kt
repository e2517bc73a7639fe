// Stand-in for firebase-auth's Google provider (not served here): wraps a Google ID token.
package com.google.firebase.auth

class AuthCredential internal constructor(val provider: String, internal val idToken: String)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken.orEmpty())
}
