// Stand-in for firebase-firestore (not served here): collection, query and document references
// over the in-memory store of FirebaseFirestore.kt.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

enum class Source { SERVER }

class SetOptions private constructor() {
    companion object {
        private val MERGE = SetOptions()

        @JvmStatic
        fun merge(): SetOptions = MERGE
    }
}

/** A value that the store resolves when it writes; serverTimestamp() becomes the write time. */
class FieldValue private constructor() {
    companion object {
        @JvmStatic
        fun serverTimestamp(): FieldValue = FieldValue()
    }
}

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val max: Long? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(db, path, filters + (field to value), orders, max)

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        Query(db, path, filters, orders + (field to direction), max)

    fun limit(limit: Long): Query = Query(db, path, filters, orders, limit)

    fun get(): Task<QuerySnapshot> = try {
        db.checkAccess(path)
        Tasks.forResult(snapshot())
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    }

    /**
     * The source is ignored and memory is read as in get(), whereas Firestore with Source.SERVER
     * skips its cache and fails when the server can't be reached.
     */
    fun get(source: Source): Task<QuerySnapshot> = get()

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        db.listen(path, ::snapshot) { value, error -> listener.onEvent(value as QuerySnapshot?, error) }

    private fun snapshot(): QuerySnapshot {
        // A null filter value also matches documents that lack the field, whereas Firestore's
        // equality on null matches only fields stored as null.
        var docs = db.readCollection(path).filter { (_, data) ->
            filters.all { (field, value) -> data[field] == db.encode(value) }
        }
        // As in Firestore, ordering by a field leaves out the documents that lack it.
        for ((field, _) in orders) docs = docs.filter { it.second[field] != null }
        if (orders.isNotEmpty()) {
            docs = docs.sortedWith { a, b ->
                orders.firstNotNullOfOrNull { (field, direction) ->
                    val c = compareField(a.second[field], b.second[field])
                    (if (direction == Direction.DESCENDING) -c else c).takeIf { it != 0 }
                } ?: 0
            }
        }
        max?.let { docs = docs.take(it.toInt()) }
        return QuerySnapshot(docs.map { (docPath, data) -> DocumentSnapshot(DocumentReference(db, docPath), data) })
    }

    /**
     * Values of different kinds fall back to comparing their text, whereas Firestore orders them
     * by a fixed order of types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun compareField(a: Any?, b: Any?): Int = when {
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is Comparable<*> && a::class == b?.let { it::class } -> (a as Comparable<Any>).compareTo(b)
        else -> a.toString().compareTo(b.toString())
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    val id: String get() = path.substringAfterLast('/')

    /** A new document with a random 20-character id. */
    fun document(): DocumentReference =
        document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(documentPath: String): DocumentReference = DocumentReference(db, "$path/$documentPath")
}

class DocumentReference internal constructor(internal val db: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference(db, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = try {
        db.checkAccess(path)
        Tasks.forResult(snapshot())
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    }

    fun get(source: Source): Task<DocumentSnapshot> = get()

    fun set(data: Any): Task<Void> = db.commit(listOf(FirebaseFirestore.Write.Set(path, toMap(data), merge = false)))

    fun set(data: Any, options: SetOptions): Task<Void> = db.commit(listOf(FirebaseFirestore.Write.Set(path, toMap(data), merge = true)))

    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    fun update(data: Map<String, Any?>): Task<Void> = db.commit(listOf(FirebaseFirestore.Write.Update(path, data)))

    fun delete(): Task<Void> = db.commit(listOf(FirebaseFirestore.Write.Delete(path)))

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        db.listen(path, ::snapshot) { value, error -> listener.onEvent(value as DocumentSnapshot?, error) }

    private fun snapshot() = DocumentSnapshot(this, db.read(path))

    override fun equals(other: Any?) = other is DocumentReference && other.path == path

    override fun hashCode() = path.hashCode()
}

class WriteBatch internal constructor(private val db: FirebaseFirestore) {
    private val writes = mutableListOf<FirebaseFirestore.Write>()

    fun set(ref: DocumentReference, data: Any, options: SetOptions): WriteBatch =
        apply { writes += FirebaseFirestore.Write.Set(ref.path, toMap(data), merge = true) }

    fun update(ref: DocumentReference, data: Map<String, Any?>): WriteBatch =
        apply { writes += FirebaseFirestore.Write.Update(ref.path, data) }

    fun update(ref: DocumentReference, field: String, value: Any?): WriteBatch = update(ref, mapOf(field to value))

    fun delete(ref: DocumentReference): WriteBatch = apply { writes += FirebaseFirestore.Write.Delete(ref.path) }

    fun commit(): Task<Void> = db.commit(writes.toList())
}

/**
 * Any other object throws here, whereas Firestore also writes plain objects, mapping them field by
 * field.
 */
@Suppress("UNCHECKED_CAST")
private fun toMap(data: Any): Map<String, Any?> =
    data as? Map<String, Any?> ?: throw IllegalArgumentException("Only maps are written by this stand-in")
