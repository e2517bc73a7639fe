/*
 * Reads and writes a user's saved links and categories in Firestore, under users/{uid}/links and
 * users/{uid}/categories, with each category document keyed by its name. The observe functions
 * turn snapshot listeners into flows, and the one-shot getters turn failures into empty results.
 * Any write that gives a link a non-blank category also merges a lastUsedAt timestamp into that
 * category's document through touchCategory, and sortByRecent orders categories by that timestamp.
 * The add, updateMetadata and touchCategory writes are started but not awaited, while the suspend
 * writes await their commit and let failures propagate.
 */
package com.garrenex.app.data

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class LinkRepository(private val db: FirebaseFirestore = FirebaseFirestore.getInstance()) {

    private fun categories(uid: String) = db.collection("users").document(uid).collection("categories")

    /**
     * The query has no ordering, so the names are sorted on the client each time a snapshot
     * arrives.
     */
    fun observeCategories(uid: String): Flow<List<String>> = callbackFlow {
        // A listener error closes the flow with that exception, and a null snapshot without an
        // error sends nothing.
        val reg = categories(uid).addSnapshotListener { snapshot, error ->
            if (error != null) close(error) else if (snapshot != null)
                trySend(sortByRecent(snapshot.documents))
        }
        // The listener stays registered until the collector cancels or the flow closes.
        awaitClose { reg.remove() }
    }

    /**
     * Uses lastUsedAt, then createdAt, then 0 when neither is present. For example, A with
     * lastUsedAt 200, B with only createdAt 300 and C with neither sort as B, A, C.
     */
    private fun sortByRecent(docs: List<DocumentSnapshot>): List<String> =
        docs.sortedByDescending { doc ->
            (doc.getTimestamp("lastUsedAt") ?: doc.getTimestamp("createdAt"))?.toDate()?.time ?: 0L
        }.map { it.id }

    private fun links(uid: String) = db.collection("users").document(uid).collection("links")

    /**
     * The server orders by createdAt, newest first, and toObjects maps each document onto Link.
     */
    fun observeLinks(uid: String): Flow<List<Link>> = callbackFlow {
        val reg = links(uid).orderBy("createdAt", Query.Direction.DESCENDING)
            .addSnapshotListener { snapshot, error ->
                if (error != null) close(error) else if (snapshot != null)
                    trySend(snapshot.toObjects(Link::class.java))
            }
        awaitClose { reg.remove() }
    }

    /**
     * Any failure returns an empty list, so callers cannot tell an error apart from having no
     * links.
     */
    suspend fun getLinksOnce(uid: String): List<Link> = try {
        links(uid).orderBy("createdAt", Query.Direction.DESCENDING).get().await()
            .toObjects(Link::class.java)
    } catch (_: Throwable) { emptyList() }

    suspend fun getCategoriesOnce(uid: String): List<String> = try {
        sortByRecent(categories(uid).get().await().documents)
    } catch (_: Throwable) { emptyList() }

    /**
     * Matches the exact url string and fetches at most one document. A failed query returns null,
     * which save reads as "not saved yet".
     */
    suspend fun findByUrl(uid: String, url: String): Link? = try {
        links(uid).whereEqualTo("url", url).limit(1).get().await()
            .toObjects(Link::class.java).firstOrNull()
    } catch (_: Throwable) { null }

    fun add(
        uid: String,
        url: String,
        title: String = "",
        note: String = "",
        category: String = "",
        tags: List<String> = emptyList()
    ): String {
        // document() creates a random id on the client, so the id can be returned before the write
        // reaches the server.
        val ref = links(uid).document()
        ref.set(
            mapOf(
                "url" to url,
                "title" to title,
                "description" to "",
                "siteName" to "",
                "imageUrl" to "",
                "content" to "",
                "category" to category,
                "note" to note,
                "tags" to tags,
                "read" to false,
                "favorite" to false,
                "archived" to false,
                "createdAt" to FieldValue.serverTimestamp()
            )
        )
        if (category.isNotBlank()) touchCategory(uid, category)
        return ref.id
    }

    /**
     * Like add, but awaited, so a refused write throws FirebaseFirestoreException, and a URL that
     * is already saved returns Duplicate without writing. When allowUncategorized is set, a
     * category whose document no longer exists is dropped and the link is saved uncategorized
     * (""); otherwise the category is kept and created again, as add does.
     */
    suspend fun save(
        uid: String,
        url: String,
        title: String,
        note: String,
        category: String,
        tags: List<String>,
        allowUncategorized: Boolean
    ): SaveResult {
        // A duplicate returns the existing link before any category is read or any data is
        // written.
        findByUrl(uid, url)?.let { return SaveResult.Duplicate(it) }
        // For example, with allowUncategorized set and category "Work" whose document was deleted,
        // kept becomes "" and no category is touched.
        val kept = if (allowUncategorized && category.isNotBlank() &&
            !categories(uid).document(category).get().await().exists()
        ) "" else category
        val ref = links(uid).document()
        ref.set(
            mapOf(
                "url" to url, "title" to title, "description" to "", "siteName" to "",
                "imageUrl" to "", "content" to "", "category" to kept, "note" to note,
                "tags" to tags, "read" to false, "favorite" to false, "archived" to false,
                "createdAt" to FieldValue.serverTimestamp()
            )
        ).await()
        if (kept.isNotBlank()) touchCategory(uid, kept)
        return SaveResult.Created(ref.id)
    }

    // Create an empty, persistent category that has no links.
    suspend fun addCategory(uid: String, name: String) {
        // Both fields get the same sentinel, so both resolve to the commit's server time.
        val now = FieldValue.serverTimestamp()
        categories(uid).document(name).set(
            mapOf("createdAt" to now, "lastUsedAt" to now)
        ).await()
    }

    suspend fun setFavorite(uid: String, id: String, favorite: Boolean) {
        links(uid).document(id).update("favorite", favorite).await()
    }

    suspend fun setArchived(uid: String, id: String, archived: Boolean) {
        // When archiving, also mark read.
        val updates = mutableMapOf<String, Any>("archived" to archived)
        // Unarchiving leaves read unchanged.
        if (archived) updates["read"] = true
        links(uid).document(id).update(updates).await()
    }

    suspend fun setRead(uid: String, id: String, read: Boolean, archive: Boolean = false) {
        // When marking read, optionally move straight to the archive section.
        val updates = mutableMapOf<String, Any>("read" to read)
        // archive has no effect unless read is true.
        if (archive && read) updates["archived"] = true
        // Marking a link unread always takes it out of the archive, so setRead(read=false,
        // archive=true) yields read=false and archived=false.
        if (!read) updates["archived"] = false
        links(uid).document(id).update(updates).await()
    }

    suspend fun setCategory(uid: String, id: String, category: String) {
        links(uid).document(id).update("category", category).await()
        if (category.isNotBlank()) touchCategory(uid, category)
    }

    // Clear the category from the links that use it and delete the category itself.
    suspend fun deleteCategory(uid: String, name: String) {
        // The reads happen first. batchUpdate clears the links in chunks under Firestore's
        // 500-write limit, and the category is deleted only after them, so a failed commit leaves
        // the category in place.
        val affected = links(uid).whereEqualTo("category", name).get().await().documents
        // A link whose category field equals name gets an empty category.
        batchUpdate(uid, affected.map { it.id }, mapOf("category" to ""))
        // The category is deleted only once every chunk of link updates has committed.
        val batch = db.batch()
        batch.delete(categories(uid).document(name))
        batch.commit().await()
    }

    fun updateMetadata(
        uid: String,
        id: String,
        title: String,
        description: String,
        siteName: String,
        imageUrl: String = "",
        content: String = ""
    ) {
        // Only non-blank values are written, so a blank argument never clears a field that is
        // already stored.
        val updates = mutableMapOf<String, Any>()
        if (title.isNotBlank()) updates["title"] = title
        if (description.isNotBlank()) updates["description"] = description
        if (siteName.isNotBlank()) updates["siteName"] = siteName
        if (imageUrl.isNotBlank()) updates["imageUrl"] = imageUrl
        if (content.isNotBlank()) updates["content"] = content
        // Not awaited, so a failed update is not reported to the caller.
        if (updates.isNotEmpty()) links(uid).document(id).update(updates)
    }

    suspend fun updateNoteTagsCategory(uid: String, id: String, note: String, tags: List<String>, category: String) {
        links(uid).document(id).update(
            mapOf("note" to note, "tags" to tags, "category" to category)
        ).await()
        // Runs after the awaited update, so a refused update never touches the category.
        if (category.isNotBlank()) touchCategory(uid, category)
    }

    /**
     * The merge keeps createdAt when the category exists and creates the document with only
     * lastUsedAt when it does not.
     */
    private fun touchCategory(uid: String, category: String) {
        categories(uid).document(category).set(
            mapOf("lastUsedAt" to FieldValue.serverTimestamp()),
            SetOptions.merge()
        )
    }

    suspend fun delete(uid: String, id: String) { links(uid).document(id).delete().await() }

    /**
     * Applies the same updates map to every id. A non-blank category in the map is touched once,
     * after all chunks have committed.
     */
    suspend fun batchUpdate(uid: String, ids: Collection<String>, updates: Map<String, Any>) {
        if (ids.isEmpty()) return
        // Chunks of 400 stay under the 500-write batch limit. For example, 900 ids commit as 400,
        // 400 and 100. Each chunk is awaited before the next, so a failure leaves the earlier
        // chunks committed.
        for (chunk in ids.chunked(400)) {
            val batch = db.batch()
            for (id in chunk) batch.update(links(uid).document(id), updates)
            batch.commit().await()
        }
        (updates["category"] as? String)?.takeIf { it.isNotBlank() }?.let { touchCategory(uid, it) }
    }

    /**
     * Deletes links in chunks of 400, awaiting each commit in turn. It does not touch any category
     * documents.
     */
    suspend fun batchDelete(uid: String, ids: Collection<String>) {
        if (ids.isEmpty()) return
        for (chunk in ids.chunked(400)) {
            val batch = db.batch()
            for (id in chunk) batch.delete(links(uid).document(id))
            batch.commit().await()
        }
    }
}
