/*
 * Robolectric tests that wrap many kinds of target in PluginDispatcher, each with a number, and
 * check what reaches the target: work-scheduling, preference and local-auth channel replies,
 * player volume and cue events, a database helper, startup job scheduling, JSON-binding
 * construction and task outcomes. Channel cases go through ChannelReplies, whose send returns the
 * reply list the tests compare. A successful call replies with a one-element list holding its
 * value. The failing calls here reply with the exception's class name first and its message
 * second. Point, Shape and Holder give construct types to work on.
 */
package app.dispatch3

import android.app.job.JobScheduler
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.dispatch4.CallHolder
import app.dispatch4.IntValueEvent
import app.dispatch4.MapPreferences
import app.dispatch4.PlayerController
import app.dispatch4.Recorder
import app.work.WorkFixture
import sqlite.OpenHelper
import callbacks.ValueHandler
import com.google.android.gms.tasks.Tasks
import dev.fluttercommunity.workmanager.pigeon.OneOffTaskRequest
import events.EventStore
import io.flutter.plugins.localauth.LocalAuthApi
import java.io.File
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import jsonio.JsonIoFailure
import messages.ChannelReplies
import messages.TaskStatusHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.PlayerContract
import plugin.WorkManagerHandler
import plugin.WorkManagerWrapper
import scheduling.JobSchedulerUploads
import scheduling.StartupScheduler
import text.CueBatch

/** A type that JSON binding reads: no constructor without arguments. */
class Point(val x: Int)

/**
 * Abstract, so construct cannot make an instance; the test expects a RuntimeException whose cause
 * is InstantiationException.
 */
abstract class Shape

@RunWith(RobolectricTestRunner::class)
class PluginDispatcherTest {
    /**
     * Robolectric's application, used for the no-backup directory and the JobScheduler service.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun oneOffTaskIsEnqueuedThenSeenAsScheduled() {
        val work = WorkFixture()
        val plugin = WorkManagerHandler(1L, WorkManagerWrapper(work.component))
        val request = listOf(OneOffTaskRequest("once", "task"))
        // Kind 4 enqueues the one-off request and replies with a single null; TaskStatusHandler
        // kind 0 then answers true for the unique name "once".
        assertEquals(listOf(null), ChannelReplies(PluginDispatcher(plugin, 4)).send(request))
        assertEquals(listOf(true), ChannelReplies(TaskStatusHandler(plugin, 0)).send(listOf("once")))

        // With initHandle at -1 the same request is refused, and the reply message mentions
        // initialize.
        plugin.initHandle = -1L
        assertTrue((ChannelReplies(PluginDispatcher(plugin, 4)).send(request)[1] as String).contains("initialize"))
        // One spec named "once" after two sends shows the refused call added nothing.
        assertEquals(1, work.database.workSpecDao().specsForName("once").size)
        // A handler with no wrapper fails inside the call, and the reply starts with
        // NullPointerException.
        assertEquals("NullPointerException", ChannelReplies(PluginDispatcher(WorkManagerHandler(1L, null), 4)).send(request)[0])
    }

    @Test
    fun hostMessagesReachTheirApi() {
        val preferences = MapPreferences()
        preferences.values["flutter.a"] = 1
        // Kind 16 reaches remove, the only MapPreferences member that can empty the map; the key
        // existed, so the reply is true.
        assertEquals(listOf(true), ChannelReplies(PluginDispatcher(preferences, 16)).send(listOf("flutter.a")))
        assertTrue(preferences.values.isEmpty())

        val stops = ArrayList<String>()
        // The fake appends to stops on each stopAuthentication call, so the test can see that the
        // call reached it.
        val auth = object : LocalAuthApi {
            override fun isDeviceSupported() = true
            override fun deviceCanSupportBiometrics() = true
            override fun stopAuthentication() = stops.add("stop")
        }
        // Kind 14 takes no arguments; the reply holds the true from ArrayList.add, and stops shows
        // exactly one call.
        assertEquals(listOf(true) to listOf("stop"), ChannelReplies(PluginDispatcher(auth, 14)).send(null) to stops)
    }

    @Test
    fun volumeGoesToBothRenderersThenListenersAndCuesToTheListener() {
        val renderers = listOf(PlayerController.Renderer(1), PlayerController.Renderer(2), PlayerController.Renderer(3))
        val player = PlayerController(Looper.getMainLooper(), renderers)
        val events = ArrayList<Pair<Int, Int>>()
        player.listeners.listeners.add { id, event -> events.add(id to (event as IntValueEvent).value) }
        // Run on the main looper's thread, volume 5 gives one message to each of the first two
        // renderers, none to the third, then one listener event with value 5.
        PluginDispatcher(player, 0).onValueChanged(null, 5)
        assertEquals(listOf(listOf(10 to 5), listOf(10 to 5), emptyList()), renderers.map { it.messages })
        assertEquals(listOf(21 to 5), events)
        val other = java.util.concurrent.Executors.newSingleThreadExecutor()
        // From another thread the call throws, and get wraps that in ExecutionException; the
        // five-second limit keeps the test from hanging.
        assertThrows(java.util.concurrent.ExecutionException::class.java) { other.submit { PluginDispatcher(player, 0).onValueChanged(null, 6) }.get(5, TimeUnit.SECONDS) }
        other.shutdown()

        val cues = CueBatch(listOf("hello"), 0)
        val seen = ArrayList<CueBatch>()
        // Kind 0 over a CueBatch passes that same batch to the listener's onCues.
        PluginDispatcher(cues, 0).invoke(object : PlayerContract.PlayerEventListener { override fun onCues(cues: CueBatch) { seen.add(cues) } })
        assertEquals(listOf(cues), seen)
    }

    @Test
    fun noBackupOpenHelperAndStartupScheduling() {
        // Version 1 callback that creates the events table when the database is new.
        val callback = object : OpenHelper.Callback(1) {
            override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE events (id INTEGER)")
        }
        // Kind 0 over the context builds the helper; after close the file is expected under
        // noBackupFilesDir.
        val helper = PluginDispatcher(context, 0).create(OpenHelper.Configuration("events.db", callback))
        // Opening for write runs onCreate, so this insert works only if the table was made.
        helper.writableDatabase().database.execSQL("INSERT INTO events VALUES (1)")
        helper.close()
        assertTrue(File(context.noBackupFilesDir, "events.db").exists())
        // Neither an empty nor a null name is accepted; each throws IllegalArgumentException.
        for (name in listOf("", null)) {
            assertThrows(IllegalArgumentException::class.java) { PluginDispatcher(context, 0).create(OpenHelper.Configuration(name, callback)) }
        }

        val store = EventStore()
        store.activeContexts.addAll(listOf("cct", "fll"))
        // Two active backend names should leave one pending job each after execute.
        PluginDispatcher(StartupScheduler(store, JobSchedulerUploads(context)), 0).execute()
        val jobs = context.getSystemService(JobScheduler::class.java)!!.allPendingJobs
        // Each job is read back as its backendName and attemptNumber extras; both expect attempt
        // 1, and the set ignores job order.
        assertEquals(setOf("cct" to 1, "fll" to 1), jobs.map { it.extras.getString("backendName") to it.extras.getInt("attemptNumber") }.toSet())
    }

    @Test
    fun constructBuildsEnumSetsAndAllocatesClasses() {
        // Kind 7 on the generic type of Holder.states builds an empty EnumSet of Thread.State,
        // taken from the type argument.
        val states = PluginDispatcher(Holder::class.java.getDeclaredField("states").genericType, 7).construct()
        assertEquals(EnumSet.noneOf(Thread.State::class.java), states)
        // A raw EnumSet class gives no element type, so construct fails with JsonIoFailure, as it
        // does for the star-projected field.
        assertThrows(JsonIoFailure::class.java) { PluginDispatcher(EnumSet::class.java, 7).construct() }
        assertThrows(JsonIoFailure::class.java) { PluginDispatcher(Holder::class.java.getDeclaredField("wild").genericType, 7).construct() }
        // Point has no constructor without arguments, yet the result has x at the field default 0,
        // so Point's constructor did not run.
        assertEquals(0, (PluginDispatcher(Point::class.java, 0).construct() as Point).x)
        val failure = assertThrows(RuntimeException::class.java) { PluginDispatcher(Shape::class.java, 0).construct() }
        assertTrue(failure.cause is InstantiationException)
    }

    @Test
    fun taskOutcomesReachTheirHandlers() {
        val recorder = Recorder()
        // A completed task reaches the Recorder's no-argument success, stored as "success".
        PluginDispatcher(recorder, 0).onComplete(Tasks.forResult(null))
        // CallHolder kind 3 drops the value passed and puts null in seen.
        PluginDispatcher(CallHolder(recorder), 3).onSuccess("ignored")
        PluginDispatcher(object : ValueHandler { override fun invoke(value: Any?) { recorder.seen.add(value) } }, 0).onSuccess("value")
        val failures = ArrayList<Any?>()
        val failure = Exception("sign-in failed")
        // A lambda target receives the failure exception unchanged.
        PluginDispatcher({ e: Any? -> failures.add(e) }, 0).onFailure(failure)
        assertEquals(listOf("success", null, "value"), recorder.seen)
        assertEquals(listOf<Any?>(failure), failures)
    }
}

/** Fields whose generic types construct reads. */
class Holder {
    /**
     * states names its enum type, while the star projection on wild leaves construct no element
     * type.
     */
    @JvmField var states: EnumSet<Thread.State>? = null
    @JvmField var wild: EnumSet<*>? = null
}
