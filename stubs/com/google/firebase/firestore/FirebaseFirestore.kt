// Stand-in for firebase-firestore (not served here): an in-memory document store for this process.
// Documents are kept by path; writes resolve server timestamps, queries filter, order and limit,
// and snapshot listeners fire on every change. Like the app's security rules, users/{uid}/... is
// open only to the signed-in user uid, and a live listener that a new user may not read fails with
// PERMISSION_DENIED; like Firestore, a commit holds at most 500 writes. Tasks
// are the real play-services ones, already complete.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import java.util.Date

class FirebaseFirestore private constructor() {

    private val docs = sortedMapOf<String, Map<String, Any?>>()
    private val listeners = mutableListOf<Listener>()

    private class Listener(val path: String, val read: () -> Any, val deliver: (Any?, FirebaseFirestoreException?) -> Unit) {
        var last: Any? = null
    }

    init {
        FirebaseAuth.getInstance().addAuthStateListener {
            synchronized(listeners) { listeners.toList() }.forEach { listener ->
                try {
                    checkAccess(listener.path)
                } catch (e: FirebaseFirestoreException) {
                    synchronized(listeners) { listeners -= listener }
                    listener.deliver(null, e)
                }
            }
        }
    }

    fun collection(path: String): CollectionReference = CollectionReference(this, path)

    fun batch(): WriteBatch = WriteBatch(this)

    internal fun checkAccess(path: String) {
        val parts = path.split('/')
        if (parts[0] == "users" && parts.size > 1 && FirebaseAuth.getInstance().currentUser?.uid != parts[1]) {
            throw FirebaseFirestoreException(
                "PERMISSION_DENIED: Missing or insufficient permissions.",
                FirebaseFirestoreException.Code.PERMISSION_DENIED,
            )
        }
    }

    internal fun read(path: String): Map<String, Any?>? = synchronized(docs) { docs[path] }

    internal fun readCollection(path: String): List<Pair<String, Map<String, Any?>>> = synchronized(docs) {
        docs.filterKeys { it.startsWith("$path/") && it.lastIndexOf('/') == path.length }.map { it.key to it.value }
    }

    /** Applies the writes together, or none of them when one fails. */
    internal fun commit(writes: List<Write>): Task<Void> {
        try {
            if (writes.size > 500) {
                throw FirebaseFirestoreException(
                    "INVALID_ARGUMENT: maximum 500 writes allowed per request",
                    FirebaseFirestoreException.Code.INVALID_ARGUMENT,
                )
            }
            writes.forEach { checkAccess(it.path) }
            synchronized(docs) {
                val next = HashMap<String, Map<String, Any?>?>()
                fun current(path: String) = if (path in next) next[path] else docs[path]
                for (w in writes) {
                    val old = current(w.path)
                    // A merge here replaces a nested map whole and an update takes a dotted key
                    // literally, whereas Firestore merges nested fields and reads dots in update
                    // keys as field paths.
                    next[w.path] = when (w) {
                        is Write.Delete -> null
                        is Write.Set -> (if (w.merge) old.orEmpty() else emptyMap()) + encode(w.data)
                        is Write.Update -> (old ?: throw FirebaseFirestoreException(
                            "NOT_FOUND: No document to update: ${w.path}",
                            FirebaseFirestoreException.Code.NOT_FOUND,
                        )) + encode(w.data)
                    }
                }
                next.forEach { (path, data) -> if (data == null) docs.remove(path) else docs[path] = data }
            }
        } catch (e: FirebaseFirestoreException) {
            return Tasks.forException(e)
        }
        // Listeners run on the committing thread before commit returns, whereas Firestore calls
        // them later, on the main thread by default.
        notifyListeners()
        return Tasks.forResult(null)
    }

    internal fun listen(path: String, read: () -> Any, deliver: (Any?, FirebaseFirestoreException?) -> Unit): ListenerRegistration {
        try {
            checkAccess(path)
        } catch (e: FirebaseFirestoreException) {
            deliver(null, e)
            return ListenerRegistration { }
        }
        val listener = Listener(path, read, deliver)
        synchronized(listeners) { listeners += listener }
        notify(listener)
        return ListenerRegistration { synchronized(listeners) { listeners -= listener } }
    }

    private fun notifyListeners() = synchronized(listeners) { listeners.toList() }.forEach(::notify)

    /** Delivers a listener's snapshot when it differs from the one it had last. */
    private fun notify(listener: Listener) {
        val snapshot = listener.read()
        val changed = synchronized(listener) {
            (snapshot != listener.last).also { if (it) listener.last = snapshot }
        }
        if (changed) listener.deliver(snapshot, null)
    }

    /**
     * A server timestamp gets the local time at once, whereas a Firestore snapshot with the write
     * still pending shows that field as null by default.
     */
    internal fun encode(value: Any?): Any? = when (value) {
        is FieldValue -> Timestamp.now()
        is Int -> value.toLong()
        is Short -> value.toLong()
        is Byte -> value.toLong()
        is Float -> value.toDouble()
        is Date -> Timestamp(value)
        is Enum<*> -> value.name
        is Map<*, *> -> value.entries.associate { it.key.toString() to encode(it.value) }
        is Collection<*> -> value.map(::encode)
        is Array<*> -> value.map(::encode)
        else -> value
    }

    @Suppress("UNCHECKED_CAST")
    private fun encode(data: Map<String, Any?>) = encode(data as Any) as Map<String, Any?>

    internal sealed class Write(val path: String) {
        class Set(path: String, val data: Map<String, Any?>, val merge: Boolean) : Write(path)
        class Update(path: String, val data: Map<String, Any?>) : Write(path)
        class Delete(path: String) : Write(path)
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
