/*
 * Firestore model of a highlighted span in a block, from start to end, with an optional note and a
 * server-set creation time.
 */
package com.garrenex.app.data

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.ServerTimestamp

data class Highlight(
    @DocumentId
    val id: String = "",
    val block: Int = 0,
    val start: Int = 0,
    val end: Int = 0,
    val text: String = "",
    val note: String = "",
    @ServerTimestamp
    val createdAt: Timestamp? = null,
)
