/*
 * Packs several unrelated deferred actions into one Runnable with three untyped slots and a kind.
 * run casts the slots according to kind and performs that action. The two secondary constructors
 * fix slot order for their cases: the WebView one stores url second and webView third, and the
 * Firebase core one stores enabled first and appName second. The matching branches read the slots
 * in that swapped order. Wrong slot types fail with ClassCastException only when run executes.
 */
package app.work

import actions.CallbackAction
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.N_2
import androidx.work.impl.WorkDatabase
import calls.PendingMethodCall
import channels.CallQueue
import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import workruntime.WorkManagerComponent

// `kind` selects which captured action runs.
class DispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Runnable {

    /**
     * Slot order is client, url, webView, not the parameter order.
     */
    constructor(client: WebViewClientProxyApi.WebViewClientImpl?, webView: WebView?, url: String?) : this(client, url, webView, 6)

    /**
     * Slot order is enabled, appName, source, not the parameter order.
     */
    constructor(appName: String?, enabled: Boolean?, source: TaskCompletionSource<*>?) : this(enabled, appName, source, 4)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Kind 0 cancels every id stored under the name, together with its dependents. A name
            // with no ids does nothing. WorkCallable kind 0 runs this inside a database
            // transaction.
            0 -> for (name in (first as WorkDatabase).workSpecDao().idsForName(second as String)) {
                WorkCancellation.cancelWorkRecursively(third as WorkManagerComponent, name)
            }
            1 -> {
                val pendingCall = PendingMethodCall(first as MethodCall, second as MethodChannel.Result)
                val queue = third as CallQueue
                // Kind 1 wraps the call and its result, then queues them with a kind-3
                // CallbackAction that refers to the same queue and pending call.
                queue.enqueue(pendingCall, CallbackAction(3, queue, pendingCall))
            }
            2 -> {
                val effect = third as androidx.fragment.app.d_2.g_2
                val firstFragment: Fragment = (first as N_2.c_2).c
                val secondFragment: Fragment = (second as N_2.c_2).c
                val sharedElements = effect.n
                androidx.fragment.app.E_2.a(firstFragment, secondFragment, effect.o, sharedElements)
            }
            3 -> {
                // This flag may be null and is passed on unchanged.
                val flag = third as Boolean?
                FlutterFirebaseAuthUser.F(
                    first as GeneratedAndroidFirebaseAuth.AuthPigeonFirebaseApp,
                    second as GeneratedAndroidFirebaseAuth.Result<Any?>,
                    flag
                )
            }
            4 -> {
                // The Boolean comes from first and the name from second, matching the secondary
                // constructor's layout.
                val taskCompletionSource = third as TaskCompletionSource<Void>
                FlutterFirebaseCorePlugin.g(second as String, first as Boolean?, taskCompletionSource)
            }
            5 -> {
                val taskCompletionSource = third as TaskCompletionSource<Void>
                FlutterFirebaseMessagingPlugin.p(
                    first as FlutterFirebaseMessagingPlugin,
                    second as Map<String, Any?>,
                    taskCompletionSource
                )
            }
            else -> WebViewClientProxyApi.WebViewClientImpl.f(
                first as WebViewClientProxyApi.WebViewClientImpl,
                third as WebView,
                second as String
            )
        }
    }
}
