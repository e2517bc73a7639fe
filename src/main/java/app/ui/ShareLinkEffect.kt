/*
 * Saves a shared URL under the user's uid with the current title hint, then resets both input
 * states.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.auth.FirebaseUser

// 사용자와 공유된 URL이 모두 있으면 링크를 저장하고 입력 상태를 비운다
suspend fun ShareLinkEffect(
    userState: State<FirebaseUser?>,
    urlState: MutableState<String?>,
    titleState: MutableState<String>
) {
    val user = userState.value
    val url = urlState.value
    if (user != null && url != null) {
        LinkSaver.saveWithTitleHint(user.uid, url, titleState.value)
        // Resetting url to null makes later runs skip saving until a new URL is set.
        urlState.value = null
        titleState.value = ""
    }
}
