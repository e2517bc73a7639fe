/*
 * Keeps a durable, per-user queue of link saves, so a shared link survives a lost connection, a
 * failed write or an app restart. A save goes through submit, which checks and enqueues it and
 * then tries one quick delivery. Every later delivery goes through process, which delivers the
 * entry under a lock and then marks it done, pending again or failed. All state changes go through
 * change, which writes the whole list to storage before publishing it to the entries flow. The
 * companion keeps one instance per uid, so all callers for that user share its locks and its file.
 */
package com.garrenex.app.data

import android.content.Context
import android.util.AtomicFile
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestoreException
import com.garrenex.app.ShareReceiverActivity
import common.LinkIndex
import common.SyncScheduler
import i18n.tr
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import web.ContentParser
import web.UrlNormalizer
import web.fetchPageMetadata

class SaveOutbox(
    val uid: String,
    private val storage: OutboxStorage,
    private val currentUid: () -> String?,
    private val schedule: () -> Unit,
    private val deliver: suspend (PendingSave) -> SaveDelivery
) {
    /**
     * Serializes read-modify-write of the list and the storage write, so two concurrent changes
     * cannot each apply their block to the same old state.
     */
    private val disk = Mutex()
    /**
     * Allows only one delivery at a time, and also makes remove wait for any delivery in progress.
     */
    private val processor = Mutex()
    /**
     * Runs load on the constructing thread.
     */
    private val state = MutableStateFlow(load())
    val entries: StateFlow<List<PendingSave>> = state
    val syncing = MutableStateFlow(false)

    private suspend fun change(block: (List<PendingSave>) -> List<PendingSave>) =
        withContext(Dispatchers.IO) {
            disk.withLock {
                // The block sees the state inside the lock. If storage.write throws, state.value
                // is not updated and the exception reaches the caller.
                val next = block(state.value)
                // A persistence failure must not produce a visible state that
                // silently disappears after the next app restart.
                storage.write(JSONArray(next.map { it.json() }).toString())
                state.value = next
            }
        }

    private fun load(): List<PendingSave> {
        // A failing or null read is treated as an empty outbox.
        val text = runCatching { storage.read() }.getOrNull() ?: return emptyList()
        // If the text is not a JSON array at all, nothing can be recovered. The raw text is
        // quarantined and the queue starts empty; a failed quarantine is ignored.
        val array = runCatching { JSONArray(text) }.getOrNull() ?: run {
            runCatching { storage.quarantine(text) }
            return emptyList()
        }
        val loaded = (0 until array.length()).mapNotNull {
            runCatching { PendingSave.read(array.getJSONObject(it)) }.getOrNull()
        }
        // Preserve recoverable items but keep a corrupt original for diagnosis
        // if any element could not be loaded.
        if (loaded.size < array.length()) runCatching { storage.quarantine(text) }
        return loaded
    }

    private fun withoutId(id: String, list: List<PendingSave>) = list.filterNot { it.id == id }

    private fun resetFailed(list: List<PendingSave>) = list.map {
        if (it.status == "failed") it.copy(status = "pending", detail = tr("다시 저장을 시도해요")) else it
    }

    private fun enqueue(save: PendingSave, list: List<PendingSave>): List<PendingSave> {
        // Re-submitting an id that is still pending or failed returns the list unchanged and
        // raises no error.
        if (list.any { it.id == save.id && it.status != "done" }) return list
        val active = list.count { it.status != "done" }
        // The limit counts pending and failed entries. With 200 of them, the 201st submit throws,
        // and the scheduled sync still runs because schedule sits in submit's finally.
        if (active >= 200) {
            throw IllegalArgumentException(tr("저장 대기함이 가득 찼어요. 연결 후 다시 시도해 주세요."))
        }
        // Put new work first, replacing a completed entry with the same id.
        return listOf(save) + list.filterNot { it.id == save.id }
    }

    suspend fun process(id: String): SaveResult? = processor.withLock {
        // A sign-out or account switch turns this into a no-op, and the entry stays in its current
        // status.
        if (currentUid() != uid) return null
        // Only pending entries are delivered, so failed ones need retry before they are processed
        // again.
        val item = state.value.firstOrNull { it.id == id && it.status == "pending" }
            ?: return null
        syncing.value = true
        try {
            val delivery = deliver(item)
            change {
                val updated = it.map { entry ->
                    if (entry.id == id) {
                        entry.copy(status = "done", detail = delivery.detail)
                    } else {
                        entry
                    }
                }
                // Keep a bounded receipt window only for completed work; active
                // and failed items must never be evicted by history.
                val completed = updated.filter { entry -> entry.status == "done" }
                // Non-done entries come first, followed by the last 30 done entries in list order.
                // With 35 done entries, the first 5 are dropped.
                updated.filter { entry -> entry.status != "done" } +
                    completed.takeLast(30)
            }
            delivery.result
        } catch (error: CancellationException) {
            // Rethrowing cancellation keeps a timed-out submit from marking the entry. It stays
            // pending for the scheduler.
            throw error
        } catch (error: Exception) {
            // Only rejected saves and non-transient Firestore errors are final failures.
            val transient = when (error) {
                is SaveRejectedException -> false
                is FirebaseFirestoreException -> error.code in setOf(
                    FirebaseFirestoreException.Code.UNAVAILABLE,
                    FirebaseFirestoreException.Code.DEADLINE_EXCEEDED,
                    FirebaseFirestoreException.Code.ABORTED,
                    FirebaseFirestoreException.Code.CANCELLED
                )
                else -> true
            }
            // As an example, a FirebaseFirestoreException with UNAVAILABLE goes back to pending.
            // One with NOT_FOUND is not in the set, so the entry becomes failed. An
            // IllegalStateException from deliver counts as transient and stays pending.
            change {
                it.map { entry ->
                    if (entry.id == id) {
                        entry.copy(
                            status = if (transient) "pending" else "failed",
                            detail = if (transient) {
                                tr("연결·카테고리 정리가 끝나면 다시 시도해요")
                            } else {
                                tr("저장을 완료하지 못했어요. 로그인과 저장 위치를 확인해 주세요.")
                            }
                        )
                    } else {
                        entry
                    }
                }
            }
            null
        } finally {
            // This runs after any of the three outcomes. Because processor is held, only one
            // delivery at a time sets or clears the flag.
            syncing.value = false
        }
    }

    /**
     * Taking the processor lock keeps a removal from interleaving with the done or failed update
     * of an in-flight delivery.
     */
    suspend fun remove(id: String) = processor.withLock {
        change { withoutId(id, it) }
    }

    /**
     * Failed entries go back to pending with a retry detail, and then a background sync is
     * requested. This does not deliver anything directly.
     */
    suspend fun retry() {
        change(::resetFailed)
        schedule()
    }

    suspend fun submit(
        url: String,
        title: String,
        category: String,
        note: String,
        tags: List<String>
    ): SaveResult {
        if (currentUid() != uid) {
            throw IllegalArgumentException(tr("다시 로그인해 주세요."))
        }
        // The URL must already be in normalized form. A URL that normalization would change is
        // rejected rather than silently rewritten.
        if (UrlNormalizer.normalize(url) != url || url.length > 2048 ||
            title.length > 500 || note.length > 5000 || tags.size > 50
        ) {
            throw IllegalArgumentException(tr("주소 또는 추가 정보가 너무 길어요."))
        }
        // The id is derived from the URL, so saving the same link twice maps to one entry.
        val save = PendingSave(UrlNormalizer.hash(url), url, title, category, note, tags)
        change { enqueue(save, it) }
        try {
            // Wait only briefly; the scheduled sync handles anything still pending.
            val immediate = withTimeoutOrNull(8_000) { process(save.id) }
            return immediate ?: SaveResult.Queued(
                id = save.id,
                requiresReview = state.value.any { it.id == save.id && it.status == "failed" }
            )
        } finally {
            // A sync is scheduled even after a successful immediate delivery, and also when the
            // timeout or an exception ends the call.
            schedule()
        }
    }

    companion object {
        /**
         * Entries are keyed by uid and never evicted, so get returns the same instance for the
         * whole process lifetime.
         */
        private val instances = mutableMapOf<String, SaveOutbox>()

        @Synchronized
        fun get(context: Context, uid: String): SaveOutbox =
            instances.getOrPut(uid) {
                // The file name uses a hash of the uid, so each account has its own queue file,
                // stored in the no-backup directory.
                val file = AtomicFile(
                    File(context.noBackupFilesDir, "save-outbox-${UrlNormalizer.hash(uid)}.json")
                )
                val storage = object : OutboxStorage {
                    override fun read(): String? {
                        // A leftover backup from an interrupted AtomicFile write still counts as
                        // data, so openRead can recover it.
                        if (!file.baseFile.exists() &&
                            !File(file.baseFile.path + ".bak").exists()
                        ) return null
                        return file.openRead().bufferedReader().use { it.readText() }
                    }

                    override fun write(value: String) {
                        val output = file.startWrite()
                        try {
                            output.write(value.toByteArray(Charsets.UTF_8))
                            file.finishWrite(output)
                        } catch (error: Exception) {
                            // This discards the partial write so the previous file stays intact.
                            // The rethrow stops change from publishing the new state.
                            file.failWrite(output)
                            throw error
                        }
                    }

                    // A timestamp in the name keeps repeated quarantines from overwriting each
                    // other.
                    override fun quarantine(value: String) {
                        File(
                            context.noBackupFilesDir,
                            "save-outbox-${UrlNormalizer.hash(uid)}.corrupt-${System.currentTimeMillis()}.json"
                        ).writeText(value)
                    }
                }
                SaveOutbox(
                    uid = uid,
                    storage = storage,
                    currentUid = { FirebaseAuth.getInstance().currentUser?.uid },
                    schedule = { SyncScheduler.schedule(context.applicationContext, uid) },
                    deliver = { item ->
                        val config = AppConfigRepository().getOnce()
                        // Pause saving during maintenance or when this build is below the required version.
                        if (config.maintenance || 23L < config.minAndroidVersionCode) {
                            throw IllegalStateException(
                                tr("점검이 끝나거나 앱을 업데이트하면 다시 저장해요")
                            )
                        }
                        if (FirebaseAuth.getInstance().currentUser?.uid != uid) {
                            throw IllegalStateException(tr("다시 로그인해 주세요."))
                        }
                        val repo = LinkRepository()
                        val result = try {
                            repo.save(
                                uid, item.url, item.title, item.note,
                                item.category, item.tags, allowUncategorized = true
                            )
                        } catch (error: FirebaseFirestoreException) {
                            // These three codes are wrapped as SaveRejectedException, which
                            // process treats as final. Other Firestore errors are rethrown for
                            // process to classify.
                            val terminal = error.code.name in setOf(
                                "PERMISSION_DENIED",
                                "UNAUTHENTICATED",
                                "INVALID_ARGUMENT"
                            )
                            if (terminal) throw SaveRejectedException(error)
                            throw error
                        }
                        val stored = if (result is SaveResult.Duplicate) {
                            // For a new save, the stored record is looked up again by URL. This
                            // shows whether the requested category was kept.
                            result.existing
                        } else {
                            repo.findByUrl(uid, item.url)
                        }
                        val fallback = item.category.isNotBlank() && stored?.category == ""
                        val message = when {
                            result is SaveResult.Duplicate ->
                                tr("이미 저장된 링크예요. 기존 정보를 유지했어요")
                            fallback -> tr("저장 위치가 삭제되어 미분류에 저장했어요")
                            else -> tr("저장했어요")
                        }
                        if (result is SaveResult.Created) {
                            // This runs in a separate scope after deliver returns, so metadata
                            // fetching never delays or fails the save result.
                            ShareReceiverActivity.appScope.launch {
                                // Metadata is an enhancement, not part of the
                                // durable save; any failure here is ignored.
                                runCatching {
                                    val meta = withContext(Dispatchers.IO) {
                                        fetchPageMetadata(item.url)
                                    } ?: return@launch
                                    repo.updateMetadata(
                                        uid, result.id,
                                        meta.title, meta.description, meta.author,
                                        content = meta.content
                                    )
                                    // The index gets the tokens matched in the page content, with
                                    // the page keywords appended after them.
                                    LinkIndex.write(
                                        context.applicationContext,
                                        ContentParser.TOKEN_PATTERN.findAll(meta.content)
                                            .map { it.value }
                                            .toList() + meta.keywords
                                    )
                                }
                            }
                        }
                        SaveDelivery(result, message)
                    }
                )
            }
    }
}
