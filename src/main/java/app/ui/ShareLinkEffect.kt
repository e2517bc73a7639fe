package app.ui

import U.X_2

// 사용자와 공유된 URL이 모두 있으면 링크를 저장하고 입력 상태를 비운다
suspend fun ShareLinkEffect(
    savedLinkState: X_2<H4.m_2?>,
    urlState: X_2<String?>,
    resultState: X_2<String>
) {
    val saved = savedLinkState.value
    val url = urlState.value
    if (saved != null && url != null) {
        val uid = (saved as I4.e_2).b.a
        LinkSaver.saveWithTitleHint(uid, url, resultState.value)
        // With url cleared, the next run fails the null check, so each shared URL is saved once.
        urlState.value = null
        resultState.value = ""
    }
}
