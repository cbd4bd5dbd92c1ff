/*
 * Checks DispatchAdapter, whose constructor number picks what apply, invoke, createExtractors and
 * its other calls do, and then checks its companion's static helpers on their own. Stage 1 turns
 * work rows into WorkStatus objects; 0, 3, 11 and 13 convert other objects; 4 and 5 notify
 * listeners. Most checks trace one input through to an exact value.
 */
package workmanager

import android.widget.TextView
import androidx.work.Data
import app.dispatch2.TimeSource
import analytics.EventCollector
import analytics.EventListener
import cache.ItemGroup
import collect.FrozenList
import extractors.SingleExtractor
import extractors.StreamExtractor
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.PlayerContract
import playerimpl.PlayerError
import playerimpl.PlayerTimeoutException
import source.SourceRegistry
import tracks.TrackHolder
import workcore.WorkStatus
import workcore.WorkStatus.State
import workdb.WorkSpec

@RunWith(RobolectricTestRunner::class)
class DispatchAdapterTest {
    /**
     * Row ids must be in UUID form; the third test shows that any other id makes the whole apply
     * call throw.
     */
    private val id = "123e4567-e89b-12d3-a456-426614174000"

    @Suppress("UNCHECKED_CAST")
    private fun statuses(vararg rows: WorkSpec.WorkInfoRow) = DispatchAdapter(1).apply(rows.toList()) as List<WorkStatus>

    @Test
    fun workRowsBecomeStatuses() {
        val progress = Data(mapOf("done" to 3))
        val (oneTime, periodic) = statuses(
            WorkSpec.WorkInfoRow(id, State.RUNNING, Data.EMPTY, tags = listOf("sync", "sync"), progress = listOf(progress, Data.EMPTY)),
            WorkSpec.WorkInfoRow(id, State.SUCCEEDED, Data(mapOf("ok" to true)), intervalDuration = 900_000, flexDuration = 300_000),
        )
        assertEquals(setOf("sync"), oneTime.tags)
        // Progress comes from the first Data in the row's progress list. An empty list gives
        // Data.EMPTY, as for the second row.
        assertEquals(progress, oneTime.progress)
        assertNull(oneTime.periodicityInfo)
        // This RUNNING row gets no real next run time; the ENQUEUED rows in the next test do.
        assertEquals(Long.MAX_VALUE, oneTime.nextScheduleTimeMillis)
        assertEquals(Data.EMPTY, periodic.progress)
        assertEquals(900_000L to 300_000L, periodic.periodicityInfo!!.let { it.repeatIntervalMillis to it.flexIntervalMillis })
        // A null list gives null rather than an empty list.
        assertNull(DispatchAdapter(1).apply(null))
    }

    @Test
    fun enqueuedRowsGetTheirNextRunTime() {
        val (retried, fresh) = statuses(
            WorkSpec.WorkInfoRow(id, State.ENQUEUED, Data.EMPTY, runAttemptCount = 2, backoffDelayDuration = 10_000, lastEnqueueTime = 1_000),
            WorkSpec.WorkInfoRow(id, State.ENQUEUED, Data.EMPTY, initialDelay = 5_000, lastEnqueueTime = 1_000),
        )
        // The 1_000 enqueue time plus 20_000 of backoff, for two attempts at 10_000, gives 21_000.
        assertEquals(21_000L, retried.nextScheduleTimeMillis)
        // With no attempts the initial delay counts instead: 1_000 + 5_000.
        assertEquals(6_000L, fresh.nextScheduleTimeMillis)
        val (periodic) = statuses(WorkSpec.WorkInfoRow(id, State.ENQUEUED, Data.EMPTY, intervalDuration = 900_000, flexDuration = 300_000, lastEnqueueTime = 0))
        // A periodic row runs at enqueue time plus interval minus flex: 0 + 900_000 - 300_000.
        assertEquals(600_000L, periodic.nextScheduleTimeMillis)
    }

    @Test
    fun rowIdNotInUuidFormAbortsTheList() {
        assertThrows(IllegalArgumentException::class.java) { statuses(WorkSpec.WorkInfoRow("not-a-uuid", State.ENQUEUED, Data.EMPTY)) }
    }

    @Test
    fun collectorsFrozenListsExtractorsAndResources() {
        val time = TimeSource()
        // Stage 3 wraps the TimeSource in an EventCollector that keeps that same instance.
        assertEquals(time, (DispatchAdapter(3).apply(time) as EventCollector).timeSource)
        // Stage 11 gives a one-element list holding the group's items.
        assertEquals(listOf(listOf("a", "b")), DispatchAdapter(11).apply(ItemGroup(listOf("a", "b"))))
        val holder = TrackHolder(listOf(TrackHolder.Track("1", "video/avc"), TrackHolder.Track("2", "audio/mp4a")))
        // Stage 13 keeps each track's MIME type, in track order.
        assertEquals(listOf("video/avc", "audio/mp4a"), DispatchAdapter(13).apply(holder) as FrozenList<*>)
        assertEquals("SingleExtractor", DispatchAdapter(0).apply(SingleExtractor()))

        assertTrue(DispatchAdapter(14).createExtractors().single() is SingleExtractor)
        val stream = DispatchAdapter(null, "name", 0L, 0L).createExtractors().single() as StreamExtractor
        // The four-argument constructor yields one StreamExtractor with mode 1, flags 1 and a zero
        // offset.
        assertEquals(listOf(1L, 1L, 0L), listOf(stream.mode.toLong(), stream.flags.toLong(), stream.offset.offsetUs))
        assertTrue(stream.readerFactory.closedCaptionFormats.isEmpty())

        assertNotSame(DispatchAdapter(0).create(), DispatchAdapter(0).create())
        val entry = SourceRegistry.Entry(SourceRegistry.Resource())
        DispatchAdapter(0).accept(entry)
        assertTrue(entry.resource.released)
    }

    @Test
    fun releaseTimeOutReachesTheListener() {
        val errors = ArrayList<PlayerError?>()
        DispatchAdapter(4).invoke(object : PlayerContract.PlayerEventListener { override fun onPlayerError(error: PlayerError?) { errors.add(error) } })
        val error = errors.single()!!
        // Stage 4 reports a timed-out release exactly once. It arrives as an error of type 2 and
        // code 1003 whose cause is a PlayerTimeoutException.
        assertEquals(2 to 1003, error.type to error.errorCode)
        assertEquals("Player release timed out.", (error.cause as PlayerTimeoutException).message)
        DispatchAdapter(5).invoke(object : EventListener {})
        // Stage 5 casts its argument to a listener, so anything else fails with
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { DispatchAdapter(5).invoke("not a listener") }
    }

    @Test
    fun companionHelpers() {
        assertFalse(DispatchAdapter.isFinalStage(2))
        assertTrue(DispatchAdapter.isFinalStage(4) && DispatchAdapter.isFinalStage(5))
        // Stage 6 throws NullPointerException instead of returning false.
        assertThrows(NullPointerException::class.java) { DispatchAdapter.isFinalStage(6) }
        assertEquals(String::class.java, DispatchAdapter.lookup(7, String::class.java).get(7))
        val view: TextView = DispatchAdapter.createTextView(RuntimeEnvironment.getApplication(), 42)
        assertEquals(42, view.id)
        val list = arrayListOf("first", "last")
        // fromEnd counts from the end starting at 1, so on a two-item list 1 is the last item and
        // 2 the first. 0 points one past the end and throws.
        assertEquals("last" to "first", DispatchAdapter.fromEnd(1, list) to DispatchAdapter.fromEnd(2, list))
        assertThrows(IndexOutOfBoundsException::class.java) { DispatchAdapter.fromEnd(0, list) }
        assertThrows(NullPointerException::class.java) { DispatchAdapter.checkedGet(listOf(null), "list", "element", 0) }
        assertEquals("size=3x4", DispatchAdapter.formatPair(3, 4, "size=", "x"))
        assertEquals("(3,4)", DispatchAdapter.formatPairWithSuffix(3, 4, "(", ",", ")"))
        val builder = StringBuilder("a")
        assertEquals("a1;", DispatchAdapter.appendIntAndChar(builder, 1, ';'))
        // The builder keeps what earlier calls appended, so the text grows to a1;xnully, with null
        // written as "null".
        assertEquals("a1;xnully", DispatchAdapter.appendThree(builder, "x", null, "y"))
        assertEquals("[5]", DispatchAdapter.builderWithInt(5, "[", "]").toString())
        assertEquals("t=9ms", DispatchAdapter.builderWithLong("t=", 9, "ms").toString())
        val failures = ArrayList<Result<Any?>>()
        val error = AndroidWebKitError("code", "failed", null)
        DispatchAdapter.failWith(error) { failures.add(it) }
        // failWith hands the callback a failed Result carrying the same error object.
        assertEquals(error, failures.single().exceptionOrNull())
    }
}
