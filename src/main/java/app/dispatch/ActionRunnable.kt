/*
 * Carries out one deferred hand-off between two stored objects, with kind choosing how first and
 * second are cast and what is done with them. The branches cover audio and playback reporting,
 * codec and renderer work, credential results and errors passed to their callbacks, the start of a
 * background Flutter engine for a work task, and Firebase plugin calls that take a
 * TaskCompletionSource. Nothing is kept between runs, and a first or second of the wrong type
 * throws ClassCastException when run. Kind 5 alone runs another ActionRunnable, and it does so
 * while holding the codec state's lock.
 */
package app.dispatch

import analytics.ChannelReply
import analytics.MetricsReporter
import android.content.Context
import android.media.AudioManager
import android.media.AudioRouting
import android.media.metrics.PlaybackStateEvent
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.fragment.app.N_2
import app.dispatch2.CompletionSignal
import app.dispatch2.PairRunnable
import audio.AudioEventDispatcher
import audio.AudioOutput
import codec.CodecController
import codec.CodecRenderer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import credentialcreate.CreateController
import credentialerrors.GetError
import credentialerrors.GetUnknownError
import credentialget.GetController
import credentialquery.QueryController
import credentials.CreateResponse
import credentials.CredentialCallback
import credentials.GetResponse
import credentials.SaveResponse
import credentialsave.SaveController
import dev.fluttercommunity.workmanager.BackgroundWorker
import events.ListenerEvent
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.loader.FlutterLoader
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.view.FlutterCallbackInformation
import pigeon.WorkmanagerFlutterApi
import playerapi.VideoSize
import playerimpl.DecoderStats
import render.RenderListener
import selection.SelectionInput
import textutil.Texts
import worker.WorkerCallback

// Runnable whose action on first and second is chosen by kind.
class ActionRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // The holder is filled before the signal is opened, so code released by the signal
                // finds the audio manager already stored.
                AudioManagerHolder.audioManager = (first as Context).getSystemService("audio") as AudioManager?
                (second as CompletionSignal).open()
            }
            1 -> {
                val event = second as PlaybackStateEvent
                (first as MetricsReporter).playbackSession.reportPlaybackStateEvent(event)
            }
            2 -> {
                val dispatcher = first as AudioEventDispatcher
                val counters = second as DecoderStats
                synchronized(counters) {}
                // The decoder stats are reported to the analytics collector of the player reached
                // through listener.`this$0`.
                val listener = dispatcher.listener
                listener.`this$0`.analyticsCollector.onAudioDisabled(counters)
            }
            3 -> {
                val dispatcher = first as AudioEventDispatcher
                val listener = dispatcher.listener
                val error = second as Exception
                listener.`this$0`.analyticsCollector.onAudioSinkError(error)
            }
            4 -> {
                val listener = first as AudioOutput.RoutingListener
                // A null routed device posts nothing; otherwise the listener and the device are
                // posted to the listener's handler inside a PairRunnable of kind 2.
                val routedDevice = (second as AudioRouting).routedDevice
                if (routedDevice != null) {
                    listener.handler.post(PairRunnable(2, listener, routedDevice))
                }
            }
            5 -> {
                val controller = first as CodecController
                // The worker is waited on until idle first; then reset and the wrapped action run
                // together under state.lock, so no other holder of that lock can come between
                // them.
                controller.worker.waitUntilIdle()
                val state = controller.state
                val action = second as ActionRunnable
                synchronized(state.lock) {
                    state.reset()
                    action.run()
                }
            }
            6 -> {
                val renderer = first as CodecRenderer
                val pending = renderer.pendingResult
                val format = renderer.format
                // The result of evaluate, computed with the renderer's current format, replaces
                // whatever pendingResult held before.
                pending.set(renderer.evaluate(second as SelectionInput, format, 0))
            }
            7 -> CredentialProviderPlayServicesImpl.`$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o`(
                first as CredentialCallback<*, *>,
                second as kotlin.jvm.internal.v_2
            )
            8 -> {
                val error = second as GetError?
                val failure: GetError = if (error == null) GetUnknownError("No provider data returned") else error
                (first as CredentialCallback<Any?, GetError>).onError(failure)
            }
            9 -> {
                val worker = first as BackgroundWorker
                val context = worker.a
                // A new FlutterEngine is stored on the worker before any check, so it exists even
                // when one of the checks below fails.
                worker.h = FlutterEngine(context)
                val appContext = worker.a
                // The dispatcher handle is read from the plugin's shared preferences, and -1 is
                // looked up when no handle is stored.
                val handle = appContext.getSharedPreferences("flutter_workmanager_plugin", 0)
                    .getLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", -1L)
                val information = FlutterCallbackInformation.lookupCallbackInformation(handle)
                // Both failure paths build an IllegalStateException, pass it to b_3.a together
                // with the app context, and complete worker.i with the same value if it is set; no
                // Dart code is started on either path.
                if (information == null) {
                    val message = "Failed to resolve Dart callback for handle " + handle
                    val error = IllegalStateException(message)
                    dev.fluttercommunity.workmanager.b_2.b_3.a(appContext, error)
                    val completer = worker.i
                    if (completer != null) {
                        completer.set(androidx.work.d_2.a_2.a_3())
                    }
                } else if (worker.e.b.a("dev.fluttercommunity.workmanager.DART_TASK") == null) {
                    val error = IllegalStateException("Dart task is null")
                    dev.fluttercommunity.workmanager.b_2.b_3.a(appContext, error)
                    val completer = worker.i
                    if (completer != null) {
                        completer.set(androidx.work.d_2.a_2.a_3())
                    }
                } else {
                    // The bundle path comes from the FlutterLoader passed as second; worker.d runs
                    // before the engine is read back, and nothing more happens if worker.h is null
                    // by then.
                    val bundlePath = (second as FlutterLoader).findAppBundlePath()
                    worker.d()
                    val engine = worker.h
                    if (engine != null) {
                        val binaryMessenger = engine.dartExecutor.binaryMessenger
                        worker.f = WorkmanagerFlutterApi(binaryMessenger)
                        val dartExecutor = engine.dartExecutor
                        val assets = appContext.assets
                        // The Dart dispatcher callback is started on the engine's executor with
                        // the app's assets before the initialization message is sent over the same
                        // engine's messenger.
                        dartExecutor.executeDartCallback(DartExecutor.DartCallback(assets, bundlePath, information))
                        val api = worker.f
                        val callback = WorkerCallback(worker, 0)
                        val suffix = api.messageChannelSuffix
                        // A "." and the suffix are added only when the suffix is non-empty; an
                        // empty suffix leaves the base channel name unchanged.
                        val channelName = Texts.concat(
                            "dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerFlutterApi.backgroundChannelInitialized",
                            if (suffix.length > 0) "." + suffix else ""
                        )
                        val codec = WorkmanagerFlutterApi.codec.value as MessageCodec<Any?>
                        val messenger = api.binaryMessenger
                        // A null message is sent, and the reply goes to a ChannelReply of kind 2
                        // that holds the WorkerCallback and the channel name.
                        BasicMessageChannel(messenger, channelName, codec).send(null, ChannelReply(2, callback, channelName))
                    }
                }
            }
            // Errors from getting or querying credentials are passed on unchanged to the
            // controller's callback.
            10 -> (first as GetController).callback().onError(second as GetError)
            11 -> {
                val callback = (first as SaveController).callback
                // The save response goes to the controller's callback as it is, on the thread that
                // runs this.
                callback.onResult(second as SaveResponse)
            }
            12 -> (first as QueryController).callback().onError(second as GetError)
            13 -> (first as QueryController).callback().onResult(second as GetResponse)
            14 -> {
                val controller: N_2 = first as androidx.fragment.app.d_2
                val operation = second as N_2.c_2
                controller.a(operation)
            }
            15 -> {
                val callback = (first as CreateController).callback
                callback.onResult(second as CreateResponse)
            }
            16 -> {
                val listener = first as RenderListener
                val player = listener.playerListener.`this$0`
                val videoSize = second as VideoSize
                // The new size is stored on the player before listeners are sent event code 25, so
                // a listener that reads the player then sees the new size.
                player.videoSize = videoSize
                val event = ListenerEvent(videoSize, 2)
                player.listeners.sendEvent(25, event)
            }
            17 -> {
                val listener = first as RenderListener
                val counters = second as DecoderStats
                synchronized(counters) {}
                val internal = listener.playerListener
                val player = internal.`this$0`
                player.analyticsCollector.onVideoDisabled(counters)
                // The stats go to the analytics collector first, and only then is
                // videoDecoderStats set to null, so the collector receives them before the player
                // drops its reference.
                player.videoDecoderStats = null
            }
            18 -> {
                // Both Firebase branches hand first, cast as required, and the
                // TaskCompletionSource to a static method of the plugin.
                val completion = second as TaskCompletionSource<*>
                FlutterFirebaseAuthPlugin.H(first as FirebaseApp, completion)
            }
            19 -> {
                val completion = second as TaskCompletionSource<*>
                FlutterFirebaseMessagingPlugin.m(first as Map<*, *>, completion)
            }
            else -> FlutterFirebaseMessagingPlugin.b(
                first as FlutterFirebaseMessagingPlugin,
                second as TaskCompletionSource<*>
            )
        }
    }
}
