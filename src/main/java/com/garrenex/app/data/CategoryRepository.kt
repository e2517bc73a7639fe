/*
 * Keeps a user's categories in two Firestore collections and merges them into one ordered list.
 * The legacy one is keyed by document id; the newer one holds Category objects with a legacyKey.
 * Reads go straight to Firestore, while most writes to the newer collection go as action requests
 * to the categories API. A per-user categorySystem state document, with schemaVersion and locked,
 * picks the path that fields and save take. once is the shared merge that the later methods start
 * from.
 */
package com.garrenex.app.data

import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.tasks.await
import messages.userMessage
import org.json.JSONArray
import org.json.JSONObject

class CategoryRepository(private val db: FirebaseFirestore = FirebaseFirestore.getInstance()) {
    private fun user(uid: String) = db.collection("users").document(uid)
    internal fun legacy(uid: String) = user(uid).collection("categories")
    internal fun modern(uid: String) = user(uid).collection("categoriesV2")

    /**
     * The third argument is the user-facing message passed to ApiClient.post. Callers that need a
     * result cast the return value to JSONObject.
     */
    private suspend fun request(json: JSONObject) = ApiClient.post("/api/categories", json, userMessage("카테고리에 연결하지 못했어요. 다시 시도해 주세요."))

    /**
     * Builds the category fields to store with a record. Without fromServer, a failed state read
     * keeps the key as is, and on schema 2 an unmatched key throws. With fromServer, a vanished
     * key is blanked to "" instead.
     */
    suspend fun fields(uid: String, key: String, fromServer: Boolean = false): Map<String, String?> {
        if (!fromServer) {
            val state = runCatching { user(uid).collection("categorySystem").document("state").get().await() }.getOrNull()
            if (state == null || state.getLong("schemaVersion") != 2L) return mapOf("category" to key)
            require(state.getBoolean("locked") != true) { userMessage("카테고리를 정리하고 있어요. 잠시 후 다시 저장해 주세요.") }
            val category = if (key.isBlank()) null else once(uid).firstOrNull { it.legacyKey == key && it.modern }
            require(key.isBlank() || category != null) { userMessage("저장 위치가 변경됐어요. 다시 선택해 주세요.") }
            return mapOf("category" to key, "categoryId" to category?.id)
        }
        // A denied read of the state document is treated as a legacy schema
        val state = try {
            user(uid).collection("categorySystem").document("state").get(Source.SERVER).await()
        } catch (e: FirebaseFirestoreException) {
            if (e.code != FirebaseFirestoreException.Code.PERMISSION_DENIED) throw e
            null
        }
        // Unlike the require on the cached path, error throws IllegalStateException.
        if (state?.getBoolean("locked") == true) error(userMessage("카테고리를 정리하고 있어요. 잠시 후 다시 시도해 주세요."))
        if (state?.getLong("schemaVersion") != 2L) {
            if (key.isBlank()) return mapOf("category" to "")
            // On the legacy schema the key is the document id, so a removed key such as "work"
            // comes back as category "".
            val exists = legacy(uid).document(key).get(Source.SERVER).await().exists()
            return mapOf("category" to if (exists) key else "")
        }
        if (key.isBlank()) return mapOf("category" to "", "categoryId" to null)
        // Documents marked deleting are skipped, so a key matched only by those yields category ""
        // and categoryId null.
        val document = modern(uid).whereEqualTo("legacyKey", key).get(Source.SERVER).await().documents.firstOrNull { it.getBoolean("deleting") != true }
        return mapOf("category" to if (document != null) key else "", "categoryId" to document?.id)
    }

    fun observe(uid: String): Flow<List<Category>> {
        // Legacy documents have no name field, so id, legacyKey and name all come from the
        // document id. A missing order falls back to snapshot position. A listener error closes
        // the combined flow.
        val old = callbackFlow { val r = legacy(uid).addSnapshotListener { s, e -> if (e != null) close(e) else trySend(s?.documents?.mapIndexed { index, doc -> Category(id = doc.id, legacyKey = doc.id, name = doc.id, order = doc.getLong("order") ?: index.toLong(), lastUsedAt = doc.getTimestamp("lastUsedAt")) }.orEmpty()) }; awaitClose { r.remove() } }
        // Errors on the new collection are not fatal; they yield an empty list
        val fresh = callbackFlow { val r = modern(uid).addSnapshotListener { s, _ -> trySend(s?.documents.orEmpty().mapNotNull { runCatching { it.toObject(Category::class.java) }.getOrNull() }) }; awaitClose { r.remove() } }
        // combine emits only after both listeners have delivered. A legacy entry is hidden when
        // any modern entry, deleting or not, has its legacyKey.
        return combine(old, fresh) { legacy, modern -> CategoryTree.ordered(modern.filterNot { it.deleting } + legacy.filter { item -> modern.none { it.legacyKey == item.legacyKey } }) }
    }

    suspend fun once(uid: String): List<Category> {
        // Any failure here, including one document that cannot convert, empties the modern list. A
        // failed legacy read propagates.
        val modern = runCatching { modern(uid).get().await().documents.mapNotNull { it.toObject(Category::class.java) } }.getOrDefault(emptyList())
        val legacy = legacy(uid).get().await().documents.mapIndexed { index, doc -> Category(id = doc.id, legacyKey = doc.id, name = doc.id, order = doc.getLong("order") ?: index.toLong(), lastUsedAt = doc.getTimestamp("lastUsedAt")) }
        return CategoryTree.ordered(modern.filterNot { it.deleting } + legacy.filter { item -> modern.none { it.legacyKey == item.legacyKey } })
    }

    suspend fun reorder(uid: String, keys: List<String>) {
        val current = once(uid)
        if (current.any { it.modern }) {
            // Keys with no match are dropped.
            val ids = keys.mapNotNull { key -> current.firstOrNull { it.legacyKey == key }?.id }
            request(JSONObject().put("action", "reorder").put("ids", JSONArray(ids)))
            return
        }
        // withIndex runs before chunking, so order stays global: with 450 keys the second batch
        // writes 400 to 449.
        keys.withIndex().chunked(400).forEach { part -> val batch = db.batch(); part.forEach { batch.set(legacy(uid).document(it.value), mapOf("order" to it.index), SetOptions.merge()) }; batch.commit().await() }
    }

    suspend fun save(uid: String, name: String, parentId: String? = null, id: String? = null): String {
        val current = once(uid)
        val legacyKey = CategoryTree.validate(current, id, name, parentId)
        // A failed read counts as false, so an unreadable state or config document sends the save
        // down the legacy path.
        val modernSchema = runCatching { user(uid).collection("categorySystem").document("state").get().await().getLong("schemaVersion") == 2L }.getOrDefault(false)
        val hierarchy = modernSchema || runCatching { db.collection("config").document("app").get().await().getBoolean("categoryHierarchyEnabled") == true }.getOrDefault(false)
        if (!hierarchy) {
            // The flat legacy collection cannot hold a parent or edit by id.
            require(parentId == null && id == null) { userMessage("카테고리에 연결하지 못했어요. 잠시 후 다시 시도해 주세요.") }
            val now = FieldValue.serverTimestamp()
            legacy(uid).document(legacyKey).set(mapOf("createdAt" to now, "lastUsedAt" to now), SetOptions.merge()).await()
            return legacyKey
        }
        // id is sent only when editing, and parentId goes as JSON null for a top-level category.
        // The API's legacyKey is returned.
        val result = request(JSONObject().put("action", "save").put("name", legacyKey).put("parentId", parentId ?: JSONObject.NULL).apply { if (id != null) put("id", id) }) as JSONObject
        return result.getString("legacyKey")
    }

    suspend fun delete(uid: String, key: String): Boolean {
        // The query match wins even if deleting; otherwise once is searched. With no match there
        // is nothing to delete, so true.
        val target = runCatching { modern(uid).whereEqualTo("legacyKey", key).get().await().documents.firstOrNull()?.toObject(Category::class.java) }.getOrNull() ?: once(uid).firstOrNull { it.legacyKey == key } ?: return true
        // A legacy-only category gets no request.
        if (!target.modern) return false
        request(JSONObject().put("action", "delete").put("id", target.id)); return true
    }

    /**
     * share and unshare act only on modern categories found by legacyKey; a missing one gives null
     * or false.
     */
    suspend fun share(uid: String, name: String, strokes: List<String> = emptyList()): String? { val source = once(uid).firstOrNull { it.legacyKey == name && it.modern } ?: return null; val result = request(JSONObject().put("action", "share").put("id", source.id).put("ids", JSONArray(strokes))) as JSONObject; return result.getString("id") }
    suspend fun unshare(uid: String, name: String): Boolean { val source = once(uid).firstOrNull { it.legacyKey == name && it.modern } ?: return false; request(JSONObject().put("action", "unshare").put("id", source.id)); return true }
    suspend fun ensure() { request(JSONObject().put("action", "ensure")) }
    /**
     * The modern update fails if its document is gone, while the legacy merge also creates a
     * document for an unknown key.
     */
    suspend fun touch(uid: String, key: String) { if (key.isBlank()) return; val current = once(uid).firstOrNull { it.legacyKey == key }; if (current != null && current.modern) modern(uid).document(current.id).update("lastUsedAt", FieldValue.serverTimestamp()).await() else legacy(uid).document(key).set(mapOf("lastUsedAt" to FieldValue.serverTimestamp()), SetOptions.merge()).await() }
}
