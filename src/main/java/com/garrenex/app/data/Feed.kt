/*
 * Firestore model of a subscribed feed. Defaults allow no-arg mapping, @DocumentId fills id, and
 * @ServerTimestamp lets the server set createdAt.
 */
package com.garrenex.app.data

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.ServerTimestamp

data class Feed(
    @DocumentId
    val id: String = "",
    val url: String = "",
    val title: String = "",
    val category: String = "",
    val categoryId: String? = null,
    val lastFetchedAt: Timestamp? = null,
    val lastError: String = "",
    val paused: Boolean = false,
    @ServerTimestamp
    val createdAt: Timestamp? = null,
)
