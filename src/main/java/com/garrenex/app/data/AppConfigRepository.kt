/*
 * Reads the app config document either once or as a live flow. Failures and timeouts turn into a
 * default AppConfig rather than an error for the caller.
 */
package com.garrenex.app.data

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

class AppConfigRepository(
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance(),
) {
    /**
     * Builds a fresh document reference on each access.
     */
    private val ref get() = db.collection("config").document("app")

    /** Sekali (best-effort, timeout 2 detik); gagal atau timeout -> nilai default. */
    suspend fun getOnce(): AppConfig = withTimeoutOrNull(2000L) {
        // runCatching turns a failed read into null, which then falls through to the same default
        // as a timeout.
        runCatching {
            AppConfig.from(ref.get().await().data)
        }.getOrNull()
    } ?: AppConfig()

    /** Stream real-time dari snapshot listener; error -> nilai default. */
    fun observe(): Flow<AppConfig> = callbackFlow {
        val reg = ref.addSnapshotListener { snap, err ->
            if (err != null) {
                trySend(AppConfig())
                return@addSnapshotListener
            }
            trySend(AppConfig.from(snap?.data))
        }
        // Keeps the flow open until the collector cancels, then removes the listener so it stops
        // receiving snapshots.
        awaitClose { reg.remove() }
    }
}
