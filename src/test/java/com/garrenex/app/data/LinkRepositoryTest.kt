/*
 * Tests LinkRepository against a fresh account in each test: @Before signs up a random address,
 * and uid scopes every call to that user's data. The cases check newest-first ordering and
 * round-tripped fields, how setRead's read and archive flags combine, batchUpdate across 1001
 * links, and that deleting a category clears it from its links. link(id) reads a single link back
 * by its id.
 */
package com.garrenex.app.data

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LinkRepositoryTest {
    private val repo = LinkRepository()
    private lateinit var uid: String

    @Before
    fun signIn() = runBlocking {
        uid = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1").await().user!!.uid
    }

    /**
     * single with a predicate fails unless exactly one stored link has this id.
     */
    private suspend fun link(id: String) = repo.getLinksOnce(uid).single { it.id == id }

    @Test
    fun addedLinksComeBackNewestFirstWithTheirFields() = runBlocking {
        val first = repo.add(uid, "https://a.example/1", "One", "memo", "News", listOf("x"))
        val second = repo.add(uid, "https://a.example/2")
        // first() takes the flow's first emission of the list.
        val links = repo.observeLinks(uid).first()
        // The second link added is listed first.
        assertEquals(listOf(second, first), links.map { it.id })
        val one = links[1]
        assertEquals(listOf("One", "memo", "News", listOf("x"), false), listOf(one.title, one.note, one.category, one.tags, one.read))
        // findByUrl returns a Link equal to the one read from the flow.
        assertEquals(one, repo.findByUrl(uid, "https://a.example/1"))
        // News was never added with addCategory, so saving a link with a category also records
        // that category.
        assertEquals(listOf("News"), repo.getCategoriesOnce(uid))
    }

    @Test
    fun readArchivesOnlyWhenAskedAndUnreadLeavesTheArchive() = runBlocking {
        val id = repo.add(uid, "https://a.example/r")
        // Without archive the link is only marked read.
        repo.setRead(uid, id, read = true)
        assertEquals(true to false, link(id).let { it.read to it.archived })
        repo.setRead(uid, id, read = true, archive = true)
        assertEquals(true to true, link(id).let { it.read to it.archived })
        // Marking the link unread clears archived even though archive = true is passed.
        repo.setRead(uid, id, read = false, archive = true)
        assertEquals(false to false, link(id).let { it.read to it.archived })
    }

    @Test
    fun batchUpdateReachesEveryLinkPastTheBatchLimit() = runBlocking {
        // 1001 links, more than a thousand, so batchUpdate has to reach all of them in one call.
        val ids = (1..1001).map { repo.add(uid, "https://b.example/$it") }
        repo.batchUpdate(uid, ids, mapOf("favorite" to true, "category" to "Bulk"))
        val links = repo.getLinksOnce(uid)
        assertEquals(1001, links.count { it.favorite && it.category == "Bulk" })
        // A category set through batchUpdate also appears in getCategoriesOnce.
        assertEquals("Bulk", repo.getCategoriesOnce(uid).first())
    }

    @Test
    fun deletingACategoryUncategorisesItsLinks() = runBlocking {
        repo.addCategory(uid, "Work")
        repo.addCategory(uid, "Home")
        val a = repo.add(uid, "https://c.example/a", category = "Work")
        val b = repo.add(uid, "https://c.example/b", category = "Home")
        repo.deleteCategory(uid, "Work")
        // An uncategorised link has the empty string as its category, while the other category's
        // link keeps Home.
        assertEquals("" to "Home", link(a).category to link(b).category)
        assertEquals(listOf("Home"), repo.getCategoriesOnce(uid))
    }
}
