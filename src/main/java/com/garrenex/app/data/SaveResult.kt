/*
 * Callers branch on the subtype, and only Queued carries user-facing text, computed on each read.
 */
package com.garrenex.app.data

/** 저장 결과 — 새로 저장됨·중복·대기함에 넣음 중 하나입니다. */
sealed class SaveResult {
    data class Created(val id: String) : SaveResult()
    data class Duplicate(val existing: Link) : SaveResult()
    data class Queued(val id: String, val requiresReview: Boolean = false) : SaveResult() {
        /**
         * True requiresReview gives the check-and-retry text; false gives the
         * auto-save-when-connected text.
         */
        val message: String
            get() = if (requiresReview)
                i18n.tr("저장 대기함에 남겼어요. 확인 후 다시 시도해 주세요")
            else
                i18n.tr("저장 대기함에 넣었어요. 연결되면 자동으로 저장해요")
    }
}
