/*
 * Runs one of several queued operations on whichever thread executes it. The operations are
 * forwarding a media load event, releasing an audio track, dispatching a method call, a view step,
 * a Firebase core step, or a client certificate request. The three stored values have no fixed
 * types: each branch casts target, first and second to its own types, so kind must match what was
 * stored.
 */
package app.dispatch4

import android.graphics.Rect
import android.media.AudioTrack
import android.os.Handler
import android.util.Pair
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.WebView
import audiosink.AudioTrackReleaser
import audiosink.PlayerReleaser
import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import java.util.HashMap
import app.dispatch2.ActionRunnable2
import app.dispatch2.MessageSink
import mediasource.LoadPayload
import mediasource.SourceContract
import methodchannel.ChannelHandler
import methodchannel.MethodRouter
import methodresult.PendingResult

// One Runnable serving several deferred actions; kind selects the branch taken.
class DeferredAction(
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0: first is a pair of an index and a period id, and second is the payload sent
            // with them.
            0 -> {
                val dispatcher = (target as SourceRegistry.ForwardingListener).`this$0`.eventDispatcher
                val pair = first as Pair<*, *>
                val index = pair.first as Int
                val periodId = pair.second as SourceContract.PeriodId
                dispatcher.dispatchEvent(index, periodId, second as LoadPayload)
            }
            1 -> {
                val track = target as AudioTrack
                val handler = first as Handler
                val listener = second as MessageSink
                // The bookkeeping sits in finally, so the listener post and the count drop happen
                // even if flush or release throws.
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The listener is only notified while the handler's looper thread is alive;
                    // otherwise the notice is dropped.
                    if (handler.looper.thread.isAlive) {
                        handler.post(PlayerReleaser(listener, 0))
                    }
                    // The shared count changes under the lock. When the last pending release ends,
                    // for example a count of 1 falling to 0, the executor is shut down and set to
                    // null.
                    synchronized(AudioTrackReleaser.lock) {
                        AudioTrackReleaser.pendingCount -= 1
                        if (AudioTrackReleaser.pendingCount == 0) {
                            AudioTrackReleaser.executor!!.shutdown()
                            AudioTrackReleaser.executor = null
                        }
                    }
                }
            }
            2 -> {
                val handlers: HashMap<*, *> = MethodRouter.handlers
                // Kind 2 wraps the call and its result, then gives the handler that wrapped result
                // together with a runnable built from the same handler and result.
                val pendingResult = PendingResult(target as MethodCall, first as MethodChannel.Result)
                val handler = second as ChannelHandler
                handler.dispatch(pendingResult, ActionRunnable2(4, handler, pendingResult))
            }
            3 -> androidx.fragment.app.J_2.g(first as View, second as Rect)
            // Kind 4 passes a name, a possibly null Boolean and the task source to complete.
            4 -> FlutterFirebaseCorePlugin.i(
                target as String,
                first as Boolean?,
                second as TaskCompletionSource<Any?>,
            )
            else -> WebViewClientProxyApi.WebViewClientImpl.s(
                target as WebViewClientProxyApi.WebViewClientImpl,
                first as WebView,
                second as ClientCertRequest,
            )
        }
    }
}
