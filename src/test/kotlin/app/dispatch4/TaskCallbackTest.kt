/*
 * Test helpers and tests for TaskCallback. MapPreferences is an in-memory SharedPreferencesApi,
 * also used by the other dispatcher tests, and RecordingSignIn records what a sign-in callback
 * receives. The tests wrap these, work-manager handlers, a worker and value consumers in
 * TaskCallback. They then check cancelling by tag, completer hand-off, prefix reads with a host
 * error, and failure and success values.
 */
package app.dispatch4

import android.location.Location
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.work.WorkFixture
import callbacks.ValueConsumer
import dev.fluttercommunity.workmanager.BackgroundWorker
import io.flutter.plugin.common.FlutterError
import io.flutter.plugins.sharedpreferences.Messages
import jsonbinding.FailureException
import location.LocationConsumer
import messages.ChannelReplies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import plugin.WorkManagerHandler
import plugin.WorkManagerWrapper
import signin.SignInCallback
import workcore.WorkStatus.State

/** Shared preferences kept in a map; the prefix "locked" is refused. */
class MapPreferences : Messages.SharedPreferencesApi {
    val values = HashMap<String, Any?>()
    override fun getAll(prefix: String, allowList: List<String>?): Map<String, Any?> {
        // Throwing FlutterError lets the channel test see how a host error is encoded: code,
        // message, details.
        if (prefix == "locked") throw FlutterError("locked", "The prefix is locked", prefix)
        // Keys are matched by prefix only; allowList is not read.
        return values.filterKeys { it.startsWith(prefix) }
    }
    /**
     * put returns the previous value, so the answer is true only when the key was new, and false
     * on overwrite.
     */
    override fun setString(key: String, value: String) = values.put(key, value) == null
    override fun setBool(key: String, value: Boolean) = values.put(key, value) == null
    /**
     * True only if the key was present.
     */
    override fun remove(key: String) = values.remove(key) != null
}

/** Keeps what the sign-in delegate passes on. */
class RecordingSignIn : SignInCallback {
    val seen = ArrayList<Any?>()
    /**
     * The value is stored as text, so null shows as "success null".
     */
    override fun onSuccess(value: Any?) { seen.add("success $value") }
    override fun onError(e: Exception) { seen.add(e) }
}

@RunWith(RobolectricTestRunner::class)
class TaskCallbackTest {

    @Test
    fun cancelByTagThroughTheChannel() {
        val work = WorkFixture()
        work.add("x", tags = setOf("upload"))
        work.add("y", tags = setOf("download"))
        val channel = ChannelReplies(TaskCallback(WorkManagerHandler(1L, WorkManagerWrapper(work.component)), 3))
        // Kind 3 cancels by tag; only the upload-tagged x becomes cancelled.
        assertEquals(listOf(null), channel.send(listOf("upload")))
        assertEquals(listOf(State.CANCELLED, State.ENQUEUED), work.states("x", "y"))

        val managerless = ChannelReplies(TaskCallback(WorkManagerHandler(1L, null), 3))
        assertEquals("NullPointerException", managerless.send(listOf("upload"))[0])
        // The argument must be a list; a bare string throws ClassCastException out of send instead
        // of giving an error reply.
        assertThrows(ClassCastException::class.java) { managerless.send("upload") }
    }

    @Test
    fun completerIsAttachedToTheWorker() {
        val worker = BackgroundWorker()
        // getFuture hands TaskCallback kind 0 the completer for this future; the test expects the
        // worker to hold it.
        val future = CallbackToFutureAdapter.getFuture(TaskCallback(worker, 0))
        worker.i!!.set("done")
        assertEquals("done", future.get())
    }

    @Test
    fun hostMessagesReachTheirApi() {
        val preferences = MapPreferences()
        preferences.values.putAll(mapOf("flutter.a" to "b", "other" to 1))
        val channel = ChannelReplies(TaskCallback(preferences, 14))
        // Kind 14 reads by prefix with no allow list, so the key "other" is left out.
        assertEquals(listOf(mapOf("flutter.a" to "b")), channel.send(listOf("flutter.", null)))
        // The locked prefix throws FlutterError, and the reply carries its code, message and
        // details.
        assertEquals(listOf("locked", "The prefix is locked", "locked"), channel.send(listOf("locked", null)))
    }

    @Test
    fun createSignInFailureAndTaskValues() {
        assertEquals("target", assertThrows(FailureException::class.java) { TaskCallback("target", 0).create() }.message)
        val signIn = RecordingSignIn()
        val failure = IllegalStateException("no account")
        // onFailure passes the exception to onError unchanged.
        TaskCallback(signIn, 0).onFailure(failure)
        assertEquals(listOf<Any?>(failure), signIn.seen)

        val seen = ArrayList<Any?>()
        val location = Location("gps")
        // Kind 1 hands the Location to a LocationConsumer, and kind 2 hands the value to a
        // ValueConsumer.
        TaskCallback(object : LocationConsumer { override fun onLocation(location: Location) { seen.add(location) } }, 1).onSuccess(location)
        TaskCallback(object : ValueConsumer { override fun invoke(value: Any?) { seen.add(value) } }, 2).onSuccess("value")
        assertEquals(listOf(location, "value"), seen)
    }
}
