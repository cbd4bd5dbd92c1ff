/*
 * Robolectric tests that run ActionRunnable and ComboActionRunnable by kind number, each kind
 * given two values, and check the effect on real or recording collaborators. RecordingCallback and
 * RecordingResult keep what arrives in order, so a test can compare by index. The tests cover work
 * execution listeners, a job service, messaging and core plugin calls, credential callbacks,
 * player events, a wifi lock, audio routing, sinks, queues, a loader, camera preview and image
 * compression.
 */
package app.dispatch2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.ExifInterface
import android.net.Uri
import android.net.wifi.WifiManager
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import audio.AudioEventDispatcher
import audio.AudioOutput
import audio.RoutingMonitor
import camera.CameraSession
import codederrors.CodedCreateException
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import createcoded.CodedCreateController
import createrequest.CreateRequestController
import createresult.ResultCreateController
import createstore.StoreCreateController
import credentialerrors.CreateException
import credentialerrors.NoDataException
import credentialerrors.RetrievalException
import credentials.CredentialCallback
import credentials.CredentialResponse
import credentials.StoredCredentialResponse
import events.QueueEvent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import loader.MediaLoader
import media.VideoSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.AudioProfileBuilder
import preview.PreviewChannel
import queue.QueueEventBus
import queue.QueuedTask
import queue.TaskQueue
import stats.DecoderStats
import stats.PlaybackAnalytics
import v4.ResultHandler
import video.VideoEventDispatcher
import video.VideoOutput
import workmanager.ExecutionTracker
import workmodel.WorkReference
import workruntime.Scheduler

/** Keeps what a credential callback gets. */
class RecordingCallback : CredentialCallback<Any?, Exception> {
    /**
     * Results and errors share one list, so a test reads them by position.
     */
    val seen = ArrayList<Any?>()
    override fun onResult(result: Any?) { seen.add(result) }
    override fun onError(error: Exception) { seen.add(error) }
}

/** Keeps what a method result gets. */
class RecordingResult : MethodChannel.Result {
    val seen = ArrayList<Any?>()
    override fun success(result: Any?) { seen.add(result) }
    /**
     * An error is stored as one string of code and message, the form the compression test compares
     * against.
     */
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { seen.add("$errorCode: $errorMessage") }
    override fun notImplemented() { seen.add("not implemented") }
}

@RunWith(RobolectricTestRunner::class)
class Dispatch2Test {
    /**
     * A fresh temporary folder for each test, holding the photo and the compressed outputs.
     */
    @get:Rule val folder = TemporaryFolder()
    /**
     * The Robolectric application, used for system services and as the compression runnable's
     * second value.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun executionListenersJobServiceAndFirebaseCalls() {
        val scheduler = Scheduler()
        scheduler.schedule(listOf("a", "b"))
        val tracker = ExecutionTracker()
        tracker.listeners.add(scheduler)
        // Kind 8 tells the tracker's listeners that work a finished with no reschedule, so the
        // scheduler drops a and keeps b.
        ActionRunnable(8, tracker, WorkReference("a")).run()
        assertEquals(setOf("b"), scheduler.scheduledIds)

        val service = Robolectric.setupService(JobInfoSchedulerService::class.java)
        // Kind 6 makes the job service report its job finished, which the service shadow records.
        ActionRunnable(6, service, null).run()
        assertTrue(shadowOf(service).isJobFinished)

        val messaging = FirebaseMessaging().apply { token = "t" }
        val deleted = TaskCompletionSource<Void>()
        // Kind 4 clears the messaging token and completes its task; kind 7 below reinitializes the
        // core plugin and completes its own task.
        ActionRunnable(4, messaging, deleted).run()
        assertNull(messaging.token)
        val core = FlutterFirebaseCorePlugin()
        val reinitialized = TaskCompletionSource<Void>()
        ActionRunnable(7, core, reinitialized).run()
        assertTrue(deleted.task.isSuccessful && reinitialized.task.isSuccessful && core.reinitialized)
    }

    @Test
    fun credentialResultsAndErrorsReachTheirCallbacks() {
        val callback = RecordingCallback()
        val retrieval = RetrievalException("GET_NO_CREDENTIALS", "none")
        // Each credential runnable here ends in one callback call, so seen holds one entry per
        // run, nine in all.
        ActionRunnable(3, getflow.GetFlowController(callback), retrieval).run()
        // Kinds 5 and 12 carry no value, and the callback gets a NoDataException, at indexes 1 and
        // 7.
        ActionRunnable(5, CreateRequestController(callback), null).run()
        val failure = IllegalStateException("clear failed")
        ComboActionRunnable(7, callback, failure).run()
        val response = CredentialResponse("password")
        ComboActionRunnable(8, callback, response).run()
        val stored = StoredCredentialResponse("password")
        ComboActionRunnable(9, StoreCreateController(callback), stored).run()
        // Kind 10 turns the plain throwable into a coded create exception with code 3 and the
        // throwable's message, at index 5.
        ComboActionRunnable(10, CodedCreateController(callback), Throwable("coded")).run()
        val created = CreateException("CREATE_UNKNOWN", "x")
        // Kinds 11 and 13 pass the create exception through unchanged, so it appears at indexes 6
        // and 8.
        ComboActionRunnable(11, ResultCreateController(callback), created).run()
        ComboActionRunnable(12, CreateRequestController(callback), null).run()
        ComboActionRunnable(13, CreateRequestController(callback), created).run()

        val seen = callback.seen
        assertEquals(listOf(retrieval, failure, response, stored, created, created), listOf(seen[0], seen[2], seen[3], seen[4], seen[6], seen[8]))
        assertTrue(seen[1] is NoDataException && seen[7] is NoDataException)
        val coded = seen[5] as CodedCreateException
        assertEquals(3 to "coded", coded.code.code to coded.message)
    }

    @Test
    fun playerEventsReachListenersAndAnalytics() {
        val analytics = PlaybackAnalytics()
        val stats = DecoderStats(10, 1)
        // Audio decoder stats and the video decoder name reach the same analytics through their
        // dispatchers' listeners, kept in the order they came.
        ComboActionRunnable(3, AudioEventDispatcher(AudioOutput.Listener(AudioOutput(analytics, null))), stats).run()
        ComboActionRunnable(15, VideoEventDispatcher(VideoEventDispatcher.Listener(VideoOutput(analytics))), "decoder").run()
        assertEquals(listOf(stats, "decoder"), analytics.events)
        val sizes = ArrayList<VideoSize>()
        val size = VideoSize(16, 9)
        // Kind 14 takes its first value as a size listener and calls it with the size.
        ComboActionRunnable(14, object : VideoOutput.Listener {
            override fun onVideoSizeChanged(size: VideoSize) { sizes.add(size) }
        }, size).run()
        assertEquals(listOf(size), sizes)
    }

    @Test
    fun wifiLockIsReleasedOnItsThreadAndRoutingRefreshesCapabilities() {
        // A high-performance wifi lock, acquired here so that its release can be seen.
        val lock = context.getSystemService(WifiManager::class.java)!!.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "player")
        lock.acquire()
        // Kind 0 releases the lock off the test thread, so the test polls for up to five seconds
        // instead of checking at once.
        ActionRunnable(0, WifiLockController(WifiLockController.LockHolder(lock)), AtomicBoolean(true)).run()
        val deadline = System.currentTimeMillis() + 5000
        while (lock.isHeld && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertFalse(lock.isHeld)

        val receiver = AudioOutput.CapabilitiesReceiver(context, AudioAttributes.Builder().build())
        val listener = AudioOutput.Listener(AudioOutput(PlaybackAnalytics(), receiver))
        // A built-in speaker with one 16-bit PCM stereo profile at 48 kHz.
        val device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).setProfiles(listOf(
            AudioProfileBuilder.newBuilder().setFormat(AudioFormat.ENCODING_PCM_16BIT).setSamplingRates(intArrayOf(48000))
                .setChannelMasks(intArrayOf(AudioFormat.CHANNEL_OUT_STEREO)).setChannelIndexMasks(intArrayOf()).build(),
        )).build()
        // Without an audio track the routing callback leaves the capabilities unset.
        ActionRunnable(2, RoutingMonitor.Callback(null, listener), device).run()
        assertNull(receiver.capabilities)
        val track = AudioTrack.Builder().setAudioFormat(AudioFormat.Builder().setSampleRate(44100).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build()).build()
        // With a track, the routed device is recorded and the capabilities list the profile's
        // 16-bit PCM encoding.
        ActionRunnable(2, RoutingMonitor.Callback(track, listener), device).run()
        assertEquals(device, receiver.routedDevice)
        assertEquals(setOf(AudioFormat.ENCODING_PCM_16BIT), receiver.capabilities!!.encodings)
    }

    @Test
    fun sinksQueuesLoadersAndCameraPreview() {
        val delivered = ArrayList<Any?>()
        val sink = DeferredSink { delivered.add(it) }
        // Kind 0 delivers to the sink while its state is 0; once the state is 1 the value is
        // dropped.
        ComboActionRunnable(0, sink, "first").run()
        sink.state = 1
        ComboActionRunnable(0, sink, "dropped").run()
        assertEquals(listOf("first"), delivered)

        val bus = QueueEventBus()
        val published = ArrayList<QueueEvent>()
        bus.subscribers.add { published.add(it) }
        val event = QueueEvent("added")
        // Kind 4 publishes the event to every subscriber of the bus.
        ComboActionRunnable(4, bus, event).run()
        assertEquals(listOf(event), published)

        val processed = ArrayList<QueuedTask>()
        val queue = TaskQueue { processed.add(it) }
        val earlier = QueuedTask(null).also { queue.started.add(it) }
        val task = QueuedTask(QueuedTask.Source(QueuedTask.Handle(QueuedTask.Owner(false)), "key"))
        queue.waiting.add(task)
        queue.byKey["key"] = task
        // Kind 5 moves the task from waiting to started and drops its key, and the processor gets
        // the task first, then the earlier started one.
        ComboActionRunnable(5, queue, task).run()
        assertEquals(listOf(task, earlier), processed)
        assertTrue(task in queue.started && task !in queue.waiting && "key" !in queue.byKey)

        val loaded = ArrayList<Uri>()
        val request = MediaLoader.Request { loaded.add(it) }
        // Kind 6 loads the uri through the request and leaves it not loading.
        ComboActionRunnable(6, request, Uri.parse("content://media/1")).run()
        assertFalse(request.isLoading)
        assertEquals(listOf(Uri.parse("content://media/1")), loaded)

        val textures = ArrayList<Long>()
        // The session dispatches on its own single thread and has texture id 5.
        val session = CameraSession(Executors.newSingleThreadExecutor(), 5L)
        val reply = object : PreviewChannel.Reply { override fun success(textureId: Long) { synchronized(textures) { textures.add(textureId) } } }
        // A closed session gives no reply and an open one replies 5 on its dispatcher, so the test
        // shuts the dispatcher down and waits before checking.
        session.isOpen = false
        ComboActionRunnable(2, session, reply).run()
        session.isOpen = true
        ComboActionRunnable(2, session, reply).run()
        session.dispatcher.shutdown()
        session.dispatcher.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(listOf(5L), textures)
    }

    /**
     * Builds a compressWithFile call from the source, minimum size, output path, format and
     * keep-exif flag, with fixed values in the other places, runs kind 99 on it with the context,
     * and returns the recording result with the output path.
     */
    private fun compress(source: String, minWidth: Int, minHeight: Int, format: Int, out: String = File(folder.root, "out/compressed.jpg").path, keepExif: Boolean = false): Pair<RecordingResult, String> {
        val result = RecordingResult()
        val call = MethodCall("compressWithFile", listOf(source, minWidth, minHeight, 90, out, 0, true, format, keepExif, 1, 0))
        ComboActionRunnable(99, ResultHandler(call, result), context).run()
        return result to out
    }

    @Test
    fun imageCompressionHonoursExifRotationAndRepliesErrors() {
        val source = File(folder.root, "photo.jpg")
        source.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // A 400x200 JPEG whose exif asks for a 90 degree rotation and names a maker.
        val exif = ExifInterface(source.path)
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
        exif.setAttribute(ExifInterface.TAG_MAKE, "Maker")
        exif.saveAttributes()

        // The rotation swaps the requested 100x200 to 200x100, so the 400x200 image halves, then turns.
        val (result, out) = compress(source.path, 100, 200, 0)
        // On success the result's only value is the output path.
        assertEquals(listOf(out), result.seen)
        val written = BitmapFactory.decodeFile(out)
        assertEquals(100 to 200, written.width to written.height)
        // Keeping exif copies the maker but sets the orientation to normal, as the pixels are
        // already turned.
        val kept = ExifInterface(compress(source.path, 100, 200, 0, keepExif = true).second)
        assertEquals("Maker" to ExifInterface.ORIENTATION_NORMAL, kept.getAttribute(ExifInterface.TAG_MAKE) to kept.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))

        // Format 2 has no handler and is answered with an unsupported_format error.
        assertEquals(listOf("unsupported_format: No handler for format=2"), compress(source.path, 100, 200, 2).first.seen)
        // Using the folder itself as the output path makes the write fail, and the error arrives
        // with code unknown.
        assertTrue((compress(source.path, 100, 200, 0, folder.root.path).first.seen.single() as String).startsWith("unknown: "))
    }
}
