package com.garrenex.app.work

import android.content.Context
import com.garrenex.app.data.LinkRepository

/** Archives exactly [ids] of [uid] and marks them read, as LinkRepository.setArchived does. */
suspend fun archiveStale(context: Context, uid: String, ids: List<String>) {
    LinkRepository().batchUpdate(uid, ids, mapOf("archived" to true, "read" to true))
}
