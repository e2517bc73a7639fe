package com.garrenex.app.data

/**
 * The cause is optional, so a rejection can be raised without an underlying error.
 */
class SaveRejectedException(cause: Throwable? = null) :
    Exception(e1.a_2.E("저장이 거부됐어요"), cause)
