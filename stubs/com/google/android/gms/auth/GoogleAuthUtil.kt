// Stand-in for Google Play services' sign-in (play-services-auth; Google's sign-in service is not
// rebuilt here): issues a Google ID token for an account that the device holds in AccountManager,
// as an unsigned JWT whose claims the FirebaseAuth stand-in reads.
package com.google.android.gms.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.util.Base64
import org.json.JSONObject

object GoogleAuthUtil {
    const val GOOGLE_ACCOUNT_TYPE = "com.google"

    @JvmStatic
    fun getToken(context: Context, account: Account, scope: String): String {
        if (AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE).none { it == account }) {
            throw IllegalArgumentException("Unknown Google account")
        }
        fun part(json: JSONObject) =
            Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val claims = JSONObject().put("email", account.name).put("aud", scope).put("iat", System.currentTimeMillis() / 1000)
        return part(JSONObject().put("alg", "none")) + "." + part(claims) + "."
    }
}
