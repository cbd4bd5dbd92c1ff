/*
 * WorkFixture builds a work-manager runtime whose task executor runs each job on the calling
 * thread, so writes and scheduling finish before the next assertion. Tests insert specs straight
 * into its database and read states back by id. WorkTest drives WorkCallable, SwitchingCallable
 * and DispatchRunnable, each built with a kind number or typed arguments, and checks the effects.
 * These cover cancelling by name or tag, a read-only database, a late Ref read, a database task
 * and executor-posted values. They also cover hand-offs to method-channel, Firebase, fragment and
 * web view targets.
 */
package app.work

import android.app.SharedElementCallback
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.N_2
import androidx.fragment.app.d_2
import org.robolectric.RuntimeEnvironment
import androidx.work.impl.WorkDatabase
import calls.PendingMethodCall
import channels.CallQueue
import channels.CallRegistry
import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import providers.ExecutorProvider
import room.DatabaseFactory
import values.PendingValue
import workcore.WorkStatus.State
import workruntime.TaskExecutor
import workruntime.WorkManagerComponent
import workruntime.WorkerRunner

/** Builds a work store and its runtime on a direct executor, and reads states back. */
class WorkFixture {
    /**
     * A TaskExecutor that runs each job inline, so cancel and schedule work has finished when
     * invoke returns.
     */
    val component = WorkManagerComponent(taskExecutor = TaskExecutor { it.run() })
    val database: WorkDatabase = component.workDatabase
    /**
     * The first scheduler, whose scheduledIds the tests read.
     */
    val scheduler = component.schedulers[0]

    fun add(id: String, name: String? = null, tags: Set<String> = emptySet(), state: State = State.ENQUEUED, after: String? = null) {
        database.workSpecDao().insertWorkSpec(WorkDatabase.WorkSpec(id, name, tags, state))
        // after records that id follows the given spec, so cancelling that spec reaches id too.
        if (after != null) database.dependencyDao().insertDependency(after, id)
    }

    /**
     * States come back in the order of the ids given.
     */
    fun states(vararg ids: String) = ids.map { database.workSpecDao().stateOf(it) }
}

@RunWith(RobolectricTestRunner::class)
class WorkTest {
    private val work = WorkFixture()

    @Test
    fun cancelByNameKeepsFinishedWorkAndStopsOnlyTheRoot() {
        // a is named sync but already succeeded, b and c form a chain after a, and d is unrelated.
        work.add("a", name = "sync", state = State.SUCCEEDED)
        work.add("b", after = "a")
        work.add("c", after = "b")
        work.add("d", name = "other")
        work.scheduler.schedule(listOf("a", "b", "c", "d"))
        val runners = listOf("a", "b").map { WorkerRunner(it) }
        // a and b are registered as running workers, so the test can see which one is stopped.
        runners.forEach { work.component.processor.runningWorkers[it.workSpecId] = it }

        // Kind 0 cancels the unique name sync.
        WorkCallable(0, "sync", work.component).invoke()

        // The finished a keeps SUCCEEDED, while its dependents b and c are cancelled.
        assertEquals(listOf(State.SUCCEEDED, State.CANCELLED, State.CANCELLED, State.ENQUEUED), work.states("a", "b", "c", "d"))
        // Only the root a goes to the processor's cancel, and only a's runner gets a stop reason.
        assertEquals(setOf("a"), work.component.processor.cancelledIds)
        assertEquals(listOf(1, null), runners.map { it.stopReason })
        // Only a's id leaves the scheduler's set.
        assertEquals(setOf("b", "c", "d"), work.scheduler.scheduledIds)
    }

    @Test
    fun cancelByTagCancelsOnlyThatTag() {
        work.add("x", tags = setOf("upload"))
        work.add("y", tags = setOf("download"))
        // SwitchingCallable kind 0 cancels by tag; afterwards only y is in the scheduler's set.
        SwitchingCallable(0, work.component, "upload").invoke()
        assertEquals(listOf(State.CANCELLED, State.ENQUEUED), work.states("x", "y"))
        assertEquals(setOf("y"), work.scheduler.scheduledIds)
    }

    @Test
    fun aNameOrTagWithNoWorkDoesNothing() {
        work.add("x", name = "sync", tags = setOf("upload"))
        WorkCallable(0, "nothing", work.component).invoke()
        SwitchingCallable(0, work.component, "nothing").invoke()
        assertEquals(listOf(State.ENQUEUED), work.states("x"))
        // A name or tag that matches no spec changes no state and reaches no processor cancel.
        assertTrue(work.component.processor.cancelledIds.isEmpty())
    }

    @Test
    fun kindTwoOpensAReadOnlyDatabase() {
        val context = RuntimeEnvironment.getApplication()
        // Given an Opener and a file name, invoke returns an SQLiteDatabase that answers queries
        // but rejects writes with SQLiteException.
        val database = WorkCallable(DatabaseFactory.Opener(context), "read-only.db").invoke() as SQLiteDatabase
        database.rawQuery("SELECT 1", null).use { assertTrue(it.moveToFirst()) }
        assertThrows(SQLiteException::class.java) { database.execSQL("CREATE TABLE t (x INTEGER)") }
        database.close()
    }

    @Test
    fun otherDeferredKindsReadTheRefRunTheTaskAndPostTheJob() {
        val seen = ArrayList<Any?>()
        val ref = Ref.ObjectRef<Any?>()
        val readRef = WorkCallable(1, { value: Any? -> seen.add(value) }, ref)
        ref.element = "late"
        // The Ref is read when invoke runs, not when the callable is built, so the value set in
        // between is the one passed on.
        readRef.invoke()
        SwitchingCallable(2, { value: Any? -> seen.add(value) }, ref).invoke()
        assertEquals(listOf("late", "late"), seen)

        work.add("x")
        // Kind 1 runs the DatabaseTask on the database and returns its result, here the single
        // unfinished spec x.
        assertEquals(listOf("x"), SwitchingCallable(1, DatabaseTask { it.workSpecDao().getAllUnfinishedWork() }, work.database).invoke())

        val posted = ArrayList<Runnable>()
        // The executor only collects runnables, so nothing runs until they are run by hand; the
        // supplier yields 42.
        val provider = ExecutorProvider({ posted.add(it) }) { 42 }
        val first = PendingValue()
        val second = PendingValue()
        WorkCallable(3, provider, first).invoke()
        SwitchingCallable(3, provider, second).invoke()
        // Both values stay pending until the posted runnables run.
        assertTrue(!first.isDone && !second.isDone)
        posted.forEach { it.run() }
        assertEquals(listOf(42, 42), listOf(first.get(), second.get()))
    }

    @Test
    fun queuedMethodCallReachesItsHandler() {
        val answers = ArrayList<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { answers.add(result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers.add(errorCode) }
            override fun notImplemented() { answers.add("not implemented") }
        }
        // Handlers are looked up by method name in the shared CallRegistry map; this adds ping.
        CallRegistry.handlers["ping"] = object : MethodChannel.MethodCallHandler {
            override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) = result.success("pong " + call.arguments)
        }
        val queue = CallQueue { it.run() }
        DispatchRunnable(MethodCall("ping", 1), result, queue, 1).run()
        DispatchRunnable(MethodCall("unknown", null), result, queue, 1).run()
        // A known method answers with pong plus its argument, while an unknown one ends in
        // notImplemented.
        assertEquals(listOf("pong 1", "not implemented"), answers)
        // The queue holds nothing after both calls.
        assertEquals(0, queue.size)
    }

    @Test
    fun firebaseCallsCompleteWhatTheyAreHanded() {
        val errors = ArrayList<Throwable>()
        val result = object : GeneratedAndroidFirebaseAuth.Result<Any?> {
            override fun success(result: Any?) {}
            override fun error(error: Throwable) { errors.add(error) }
        }
        DispatchRunnable(GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp("app"), result, true, 3).run()
        // With no signed-in user, kind 3 answers through error with a FlutterError coded
        // no-current-user.
        assertEquals("no-current-user", (errors.single() as GeneratedAndroidFirebaseAuth.FlutterError).code)

        val core = TaskCompletionSource<Void>()
        DispatchRunnable("app", false, core).run()
        // Setting data collection off for app completes the core task and stores false under that
        // app name.
        assertTrue(core.task.isSuccessful)
        assertEquals(false, FlutterFirebaseCorePlugin.dataCollectionEnabled["app"])

        val plugin = FlutterFirebaseMessagingPlugin()
        val messaging = TaskCompletionSource<Void>()
        // Kind 5 with a topic map completes the task and adds news to the plugin's topics.
        DispatchRunnable(plugin, mapOf("topic" to "news"), messaging, 5).run()
        assertTrue(messaging.task.isSuccessful)
        assertEquals(setOf("news"), plugin.topics)
    }

    @Test
    fun viewHandOffsReachTheFragmentAndTheWebViewClient() {
        val context = RuntimeEnvironment.getApplication()
        val ended = ArrayList<String>()
        val entering = Fragment()
        entering.enterTransitionCallback = object : SharedElementCallback() {
            // Records the shared-element names the entering fragment is told have ended.
            override fun onSharedElementEnd(names: MutableList<String>, elements: MutableList<View>, snapshots: MutableList<View>?) {
                ended.addAll(names)
            }
        }
        val effect = d_2.g_2(mapOf("hero" to View(context)), false)
        DispatchRunnable(N_2.c_2(entering), N_2.c_2(Fragment()), effect, 2).run()
        // After the run, hero has reached the entering fragment's callback.
        assertEquals(listOf("hero"), ended)

        val api = WebViewClientProxyApi()
        // The page URL given here is reported as finished to the api, which keeps it in
        // finishedUrls.
        DispatchRunnable(WebViewClientProxyApi.WebViewClientImpl(api), WebView(context), "https://example.org/").run()
        assertEquals(listOf("https://example.org/"), api.finishedUrls)
    }
}
