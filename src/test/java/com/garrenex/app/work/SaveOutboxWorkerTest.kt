/*
 * Checks that a save made while config/app has maintenance set is held in the outbox rather than
 * lost. It then checks that SaveOutboxWorker delivers the save once maintenance ends. While
 * maintenance holds, submit returns Queued with its message, the entry is pending and the worker
 * answers retry. After the flag is cleared the worker answers success and the entry is done.
 */
package com.garrenex.app.work

import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.garrenex.app.data.SaveOutbox
import com.garrenex.app.data.SaveResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SaveOutboxWorkerTest {
    @Test
    fun saveHeldByMaintenanceIsDeliveredByTheWorkerAfterwards() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Prepared before anything reaches WorkManager, so WorkManager.getInstance in this process
        // yields the test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val uid = FirebaseAuth.getInstance()
            .createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1").await().user!!.uid
        val config = FirebaseFirestore.getInstance().collection("config").document("app")
        // One worker, given the uid as input, runs twice.
        val worker = TestListenableWorkerBuilder<SaveOutboxWorker>(context, workDataOf("uid" to uid)).build()
        val outbox = SaveOutbox.get(context, uid)
        try {
            config.set(mapOf("maintenance" to true)).await()
            val queued = outbox.submit("https://a.example/later", "Later", "", "", emptyList()) as SaveResult.Queued
            assertEquals("저장 대기함에 넣었어요. 연결되면 자동으로 저장해요", queued.message)
            assertEquals("pending", outbox.entries.value.single().status)
            assertEquals(Result.retry(), worker.doWork())
            config.set(mapOf("maintenance" to false)).await()
            assertEquals(Result.success(), worker.doWork())
            assertEquals("done", outbox.entries.value.single().status)
        } finally {
            // Cleared even when an assertion fails, so the shared config document does not keep
            // maintenance on for later tests in the process.
            config.set(mapOf("maintenance" to false)).await()
        }
    }
}
