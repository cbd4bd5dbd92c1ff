/*
 * Drives WorkRequestHandler and TaskStatusHandler through ChannelReplies against a WorkFixture,
 * then checks both the reply and the fixture's stored work. The handler's second argument picks
 * its operation by index. The tests expect [null] for a call with no result and [value] for a call
 * with a result. A failure comes back as a list whose first element is the exception's simple
 * class name.
 */
package messages

import app.work.WorkFixture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plugin.WorkManagerHandler
import plugin.WorkManagerWrapper
import workcore.WorkStatus.State

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val work = WorkFixture()
    /**
     * The plugin wraps the fixture's own component, so enqueued and cancelled work shows up in
     * work.database and work.scheduler. The third test shows that -1L in place of 7L gets an error
     * reply instead.
     */
    private val plugin = WorkManagerHandler(7L, WorkManagerWrapper(work.component))

    @Test
    fun cancelAllLeavesFinishedWorkAloneAndStoresTheTime() {
        work.add("done", state = State.SUCCEEDED)
        work.add("waiting")
        work.add("after", after = "waiting", state = State.BLOCKED)
        val before = System.currentTimeMillis()
        assertEquals(listOf(null), ChannelReplies(WorkRequestHandler(plugin, 0)).send(null))
        // The succeeded item keeps its state, while the waiting item and its blocked dependent are
        // both cancelled.
        assertEquals(listOf(State.SUCCEEDED, State.CANCELLED, State.CANCELLED), work.states("done", "waiting", "after"))
        assertTrue(work.database.preferenceDao().getLongValue("last_cancel_all_time_ms")!! >= before)
    }

    @Test
    fun periodicTaskIsEnqueuedAndThenScheduled() {
        assertEquals(listOf(null), ChannelReplies(WorkRequestHandler(plugin, 1)).send(listOf(PeriodicTaskRequest("sync", "syncTask", 900))))
        val spec = work.database.workSpecDao().specsForName("sync").single()
        // The request's 900 is stored as 900_000 ms, a factor of 1000.
        assertEquals(900_000L, spec.intervalMillis)
        assertEquals(setOf(spec.id), work.scheduler.scheduledIds)
        assertEquals(listOf(true), ChannelReplies(TaskStatusHandler(plugin, 0)).send(listOf("sync")))
    }

    @Test
    fun uninitializedOrManagerlessPluginRepliesFailure() {
        val request = listOf(PeriodicTaskRequest("sync", "syncTask", 900))
        val uninitialized = ChannelReplies(WorkRequestHandler(WorkManagerHandler(-1L, WorkManagerWrapper(work.component)), 1)).send(request)
        assertEquals("Exception", uninitialized[0])
        assertTrue((uninitialized[1] as String).contains("initialize"))
        // The refused call stored no spec, so the check comes before any enqueue.
        assertTrue(work.database.workSpecDao().specsForName("sync").isEmpty())
        val managerless = ChannelReplies(WorkRequestHandler(WorkManagerHandler(7L, null), 1)).send(request)
        assertEquals("NullPointerException", managerless[0])
        assertEquals("NullPointerException", ChannelReplies(WorkRequestHandler(WorkManagerHandler(7L, null), 0)).send(null)[0])
    }

    @Test
    fun isScheduledOnlyWhileEveryMatchIsEnqueuedOrRunning() {
        // One ChannelReplies is reused here: replies keeps growing, and each send returns the
        // newest entry.
        val status = ChannelReplies(TaskStatusHandler(plugin, 0))
        assertEquals(listOf(false), status.send(listOf("none")))
        work.add("a", name = "sync", state = State.RUNNING)
        assertEquals(listOf(true), status.send(listOf("sync")))
        work.add("b", name = "sync", state = State.CANCELLED)
        // One cancelled match among the "sync" items turns the answer to false, even though the
        // RUNNING one remains.
        assertEquals(listOf(false), status.send(listOf("sync")))
    }

    @Test
    fun processingTasksAreRefused() {
        val reply = ChannelReplies(TaskStatusHandler(plugin, 1)).send(listOf(ProcessingTaskRequest("p", "t")))
        assertEquals("UnsupportedOperationException", reply[0])
    }
}
