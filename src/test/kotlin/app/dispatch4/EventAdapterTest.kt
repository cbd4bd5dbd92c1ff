/*
 * Robolectric tests for EventAdapter and MultiCallback, which wrap a target with a number or a
 * second value and are judged by what reaches the target. Recorder implements many listener and
 * callback interfaces and appends each call to seen, so one list shows the order of player events,
 * error reports, channel results and credential outcomes. Tests compare that whole list. Cases
 * cover cancelling work by unique name, preference writes, task results for Firebase and sign-in,
 * player and sample events, location errors, a view-class check, content commits into an EditText
 * and instance providers.
 */
package app.dispatch4

import analytics.EventReceiver
import android.content.ClipDescription
import android.net.Uri
import android.util.LongSparseArray
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.dispatch2.EventInfo
import app.work.WorkFixture
import availability.ErrorReporter
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import credentialflow.CredentialCallback
import credentialflow.CredentialResultHandler
import credentialflow.VoidCallback
import geolocation.LocationErrorCode
import inputcontent.ContentInfoHolder
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.videoplayer.VideoPlayer
import jsonbinding.FailureException
import jsonbinding.ValueProvider
import messages.ChannelReplies
import messaging.TokenResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.PlayerContract
import playback.PlayerEventSink
import playback.PlayerMetadata
import playback.VideoDimensions
import playerimpl.PlayerError
import plugin.WorkManagerHandler
import plugin.WorkManagerWrapper
import readers.SampleOutput
import readers.ViewHolderData
import suppliers.ValueSupplier
import workcore.WorkStatus.State

/** Keeps every call it gets, as text or as the value itself. */
class Recorder : PlayerContract.PlayerEventListener, EventReceiver, ErrorReporter, MethodChannel.Result,
    CredentialCallback, CredentialResultHandler, VoidCallback, GeneratedAndroidFirebaseAuth.VoidResult,
    GeneratedAndroidFirebaseCore.VoidResult {
    val seen = ArrayList<Any?>()
    override fun onEvents(player: Any, events: PlayerContract.PlayerEventWrapper) { seen.add(player to events.sink) }
    override fun onMediaMetadataChanged(metadata: PlayerMetadata) { seen.add(metadata) }
    override fun onPlayerError(error: PlayerError?) { seen.add(error) }
    override fun onEvent(handle: PlayerHandle) { seen.add(handle) }
    override fun onVideoSizeChanged(size: VideoDimensions) { seen.add(size) }
    /**
     * Error reports are kept as "call: message" text, the form the location test compares.
     */
    override fun report(call: String, message: String?) { seen.add("$call: $message") }
    override fun success(result: Any?) { seen.add(result) }
    /**
     * Channel errors keep code and message; details are not stored.
     */
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { seen.add("$errorCode: $errorMessage") }
    override fun notImplemented() {}
    override fun onResult(value: Any?) { seen.add(value) }
    /**
     * The no-argument success stores the marker "success", unlike success(result), which stores
     * the value.
     */
    override fun success() { seen.add("success") }
    override fun error(error: Throwable) { seen.add(error) }
}

@RunWith(RobolectricTestRunner::class)
class EventAdapterTest {
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty Recorder.
     */
    private val recorder = Recorder()

    @Test
    fun cancelByNameThroughTheChannel() {
        val work = WorkFixture()
        // a has unique name upload, b depends on a, and c has another name.
        work.add("a", name = "upload")
        work.add("b", after = "a")
        work.add("c", name = "other")
        // Kind 9 cancels by unique name and replies with a single null on success.
        assertEquals(listOf(null), ChannelReplies(EventAdapter(WorkManagerHandler(1L, WorkManagerWrapper(work.component)), 9)).send(listOf("upload")))
        // Cancelling a also cancels its dependent b, while c, under another name, stays enqueued.
        assertEquals(listOf(State.CANCELLED, State.CANCELLED, State.ENQUEUED), work.states("a", "b", "c"))
        // Without a wrapper the call fails, and the reply starts with NullPointerException.
        assertEquals("NullPointerException", ChannelReplies(EventAdapter(WorkManagerHandler(1L, null), 9)).send(listOf("upload"))[0])
    }

    @Test
    fun printScheduledTasksRefusedAndHostMessagesAnswered() {
        // Even with a null target, kind 6 answers with a reply that starts with
        // UnsupportedOperationException.
        assertEquals("UnsupportedOperationException", ChannelReplies(MultiCallback(null, 6)).send(null)[0])
        val preferences = MapPreferences()
        // Kind 17 stores a Boolean and kind 18 a String; each reply is true because put found no
        // earlier value for the key.
        assertEquals(listOf(true), ChannelReplies(EventAdapter(preferences, 17)).send(listOf("flutter.on", true)))
        assertEquals(listOf(true), ChannelReplies(MultiCallback(preferences, 18)).send(listOf("flutter.name", "x")))
        assertEquals(mapOf("flutter.on" to true, "flutter.name" to "x"), preferences.values)
    }

    @Test
    fun taskResultsReachFirebaseCredentialsAndSignIn() {
        val failure = IllegalStateException("failed")
        EventAdapter(recorder, 0).onComplete(Tasks.forResult(null))
        // Kind 10 sends a failed task's exception to the Firebase auth result's error, which
        // records it.
        MultiCallback(object : GeneratedAndroidFirebaseAuth.Result<Unit> {
            override fun success(result: Unit) {}
            override fun error(error: Throwable) { recorder.seen.add(error) }
        }, 10).onComplete(Tasks.forException(failure))
        MultiCallback(recorder, 0).onComplete(Tasks.forResult(null))
        // Kinds 8, 4 and 5 pass the success value itself, giving cleared, credential and result.
        EventAdapter(recorder, 8).onSuccess("cleared")
        MultiCallback(recorder, 4).onSuccess("credential")
        MultiCallback(recorder, 5).onSuccess("result")
        val signIn = RecordingSignIn()
        // The sign-in target gets onSuccess with null, recorded as "success null".
        EventAdapter(signIn, 0).onSuccess(null)
        val messaging = FirebaseMessaging()
        // The token inside TokenResult is stored on the messaging instance.
        MultiCallback(messaging, 0).onSuccess(TokenResult("token"))
        assertEquals(listOf("success", failure, "success", "cleared", "credential", "result"), recorder.seen)
        assertEquals(listOf("success null"), signIn.seen)
        assertEquals("token", messaging.token)
    }

    @Test
    fun playerEventsSamplesAndVideoPlayers() {
        val metadata = PlayerMetadata("title")
        val error = PlayerError(2, 1003, null)
        val size = VideoDimensions(16, 9)
        val handle = PlayerHandle(1)
        val sink = PlayerEventSink(setOf(4))
        // Each adapter calls one listener method on recorder with the value it holds; the expected
        // list follows call order.
        EventAdapter(metadata, 0).invoke(recorder)
        EventAdapter(PlayerErrorHolder(error), 2).invoke(recorder)
        // Here the second argument is the value passed on, not a number.
        EventAdapter(EventReceiver.EventTime(0), size).invoke(recorder)
        MultiCallback(EventReceiver.EventTime(0), handle).invoke(recorder)
        // onFinished pairs the player name with the sink before handing both to onEvents.
        EventAdapter(PlayerEventHandler("player"), 0).onFinished(recorder, sink)
        assertEquals(listOf(metadata, error, size, handle, "player" to sink), recorder.seen)

        val output = SampleOutput()
        val info = EventInfo(100, 1)
        // The sample reaches the only SampleOutput as the Long 7 paired with info.
        EventAdapter(ViewHolderData(listOf(output)), 0).onSample(7, info)
        assertEquals(listOf(7L to info), output.samples)

        val players = LongSparseArray<VideoPlayer>().apply { put(3, VideoPlayer(3)) }
        // getVideoPlayer looks up by id: 3 is present, while 4 gives null.
        assertEquals(3L, EventAdapter(players, 0).getVideoPlayer(3)!!.id)
        assertNull(EventAdapter(players, 0).getVideoPlayer(4))
    }

    @Test
    fun locationErrorsAndViewVisitor() {
        val adapter = EventAdapter(recorder, 0)
        // Kind 2 over an EventAdapter drops the exception text and reports a fixed location error
        // through the adapter's recorder.
        MultiCallback(adapter, 2).onFailure(Exception("ignored"))
        // Kind 3 reports under the Play services availability call name and keeps the exception
        // message.
        MultiCallback(recorder, 3).onFailure(Exception("no services"))
        assertEquals(listOf(
            "errorWhileAcquiringPosition: " + LocationErrorCode.errorWhileAcquiringPosition.describe(),
            "GoogleApiAvailability.makeGooglePlayServicesAvailable: no services",
        ), recorder.seen)
        val view = TextView(RuntimeEnvironment.getApplication())
        // run tests the view against the class array: a plain TextView matches TextView but not
        // its subclass AppCompatEditText.
        assertTrue(MultiCallback(arrayOf<Class<*>>(TextView::class.java), 0).run(view))
        assertFalse(MultiCallback(arrayOf<Class<*>>(AppCompatEditText::class.java), 0).run(view))
    }

    @Test
    fun commitContentHandsTheOfferToTheEditText() {
        val info = InputContentInfo(Uri.parse("content://images/1"), ClipDescription("image", arrayOf("image/png")))
        val editText = AppCompatEditText(RuntimeEnvironment.getApplication())
        var received: Any? = null
        editText.setOnReceiveContentListener(arrayOf("image/*")) { _, payload -> received = payload.clip.getItemAt(0).uri; null }
        // With flags 0 the commit returns true, and the URI reaches the listener.
        assertTrue(EventAdapter(editText, 0).commitContent(ContentInfoHolder(info), 0, null))
        assertEquals(Uri.parse("content://images/1"), received)

        val refusing = object : ContentInfoHolder.Source(info) {
            override fun requestPermission() = throw SecurityException("no grant")
        }
        // With flag 1 and a source whose requestPermission throws SecurityException, commitContent
        // returns false instead of throwing.
        assertFalse(EventAdapter(editText, 0).commitContent(ContentInfoHolder(refusing), 1, null))
    }

    @Test
    fun instancesAreProvidedOrRefused() {
        val made = Any()
        // A ValueProvider's object is returned as is by create, and a ValueSupplier's by obtain.
        assertSame(made, EventAdapter(object : ValueProvider { override fun provide() = made }, Any::class.java).create())
        assertSame(made, EventAdapter(object : ValueSupplier { override fun get() = made }, 0).obtain())
        // A String target makes create throw FailureException with that string as its message.
        assertEquals("no instance", assertThrows(FailureException::class.java) { MultiCallback("no instance", 0).create() }.message)
    }
}
