/*
 * Marks a rejected save with a translated message and an optional cause.
 */
package com.garrenex.app.data

class SaveRejectedException(cause: Throwable? = null) :
    Exception(i18n.tr("저장이 거부됐어요"), cause)
