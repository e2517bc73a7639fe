package com.garrenex.app.work

import com.garrenex.app.data.PendingSave
import com.garrenex.app.data.SaveOutbox
import com.garrenex.app.data.SaveResult

/** Delivers one outbox entry; the outbox itself records the outcome in the entry's status. */
suspend fun uploadSave(outbox: SaveOutbox, entry: PendingSave): SaveResult? = outbox.process(entry.id)
