package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.auth.FirebaseUser

// 사용자와 공유된 URL이 모두 있으면 링크를 저장하고 입력 상태를 비운다
suspend fun ShareLinkEffect(
    savedLinkState: State<FirebaseUser?>,
    urlState: MutableState<String?>,
    resultState: MutableState<String>
) {
    val saved = savedLinkState.value
    val url = urlState.value
    if (saved != null && url != null) {
        val uid = saved.uid
        LinkSaver.saveWithTitleHint(uid, url, resultState.value)
        // With url cleared, the next run fails the null check, so each shared URL is saved once.
        urlState.value = null
        resultState.value = ""
    }
}
