/*
 * Routes completion, failure and success results from Play Services tasks, Flutter message channel
 * traffic, view-tree visits and delivered events into plugin code, all through one class. Each
 * instance keeps an untyped target and an integer kind. Every callback casts target to the type
 * its branch expects, so a target that does not match its kind fails with ClassCastException only
 * when the callback fires. Methods that ignore kind assume a single fixed role for target.
 */
package app.dispatch4

import analytics.EventReceiver
import android.util.Log
import android.view.View
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import availability.ErrorReporter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import credentialflow.CredentialCallback
import credentialflow.CredentialResultHandler
import geolocation.LocationErrorCode
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.imagepicker.ImagePickerApi
import io.flutter.plugins.localauth.LocalAuthApi
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi
import io.flutter.util.ViewUtils
import jsonbinding.FailureException
import jsonreflect.ResultCallback
import app.dispatch2.MessageSink
import messaging.TokenResult
import messages.ReplyCallback

// One object serving several callback roles; kind selects the branch taken.
class MultiCallback(
    val target: Any?,
    val kind: Int,
) : MessageSink.MessageListener, OnFailureListener, OnSuccessListener<Any?>, BasicMessageChannel.MessageHandler<Any?>, ViewUtils.ViewVisitor, ResultCallback, OnCompleteListener<Any?> {
    /**
     * Stores only the handle as target and fixes kind to 1; eventTime is not kept, and invoke
     * later reads target back as a PlayerHandle.
     */
    constructor(eventTime: EventReceiver.EventTime, handle: PlayerHandle) : this(handle, 1)

    /**
     * Never returns normally: target is used as the message of a thrown FailureException, so this
     * only works for instances whose target is a String.
     */
    override fun create(): Any? = throw FailureException(target as String)
    /**
     * The delivered value acts as the receiver and the stored target as the argument, the reverse
     * of the other callbacks; kind is not checked.
     */
    override fun invoke(value: Any?) {
        (value as EventReceiver).onEvent(target as PlayerHandle)
    }
    /**
     * Kind 10 hands the task to the auth plugin with an auth result; every other kind goes to the
     * core plugin, so target must then be a VoidResult.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            10 -> FlutterFirebaseAuthPlugin.B(
                target as GeneratedAndroidFirebaseAuth.Result<Unit>,
                task,
            )
            else -> FlutterFirebaseCorePlugin.h(target as GeneratedAndroidFirebaseCore.VoidResult, task)
        }
    }
    /**
     * Kind 2 drops the exception and reports a position error to an EventAdapter. Every other kind
     * passes only the exception message, which may be null, to an ErrorReporter under the
     * availability call's name.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            2 -> {
                Log.e("Geolocator", "Error trying to get last the last known GPS location")
                (target as EventAdapter).onError(LocationErrorCode.errorWhileAcquiringPosition)
            }
            else -> {
                val message = e.message
                (target as ErrorReporter).report("GoogleApiAvailability.makeGooglePlayServicesAvailable", message)
            }
        }
    }
    /**
     * Apart from kind 6, each branch passes target, the raw message and the reply to a generated
     * static handler for one API. The else branch takes every remaining kind for the video player
     * instance API.
     */
    override fun onMessage(o: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            // Kind 6 answers every message with a failure Result and ignores both the message and
            // target.
            6 -> ReplyCallback(reply, 0).invoke(
                Result.failure(
                    UnsupportedOperationException("printScheduledTasks is not supported on Android"),
                ),
            )
            11 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.b(
                target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi,
                o,
                reply,
            )
            12 -> GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi.e(
                target as GeneratedAndroidFirebaseAuth.MultiFactoResolverHostApi,
                o,
                reply,
            )
            13 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.c(
                target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi,
                o,
                reply,
            )
            15 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.b(
                target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi,
                o,
                reply,
            )
            16 -> ImagePickerApi.Companion.a(target as ImagePickerApi, o, reply)
            17 -> LocalAuthApi.Companion.g(target as LocalAuthApi, o, reply)
            18 -> Messages.SharedPreferencesApi.c(
                target as Messages.SharedPreferencesApi,
                o,
                reply,
            )
            else -> VideoPlayerInstanceApi.Companion.k(target as VideoPlayerInstanceApi, o, reply)
        }
    }
    /**
     * Kinds 4 and 5 pass the value to credential handlers; any other kind treats target as
     * FirebaseMessaging and the value as a TokenResult.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            4 -> CredentialProviderPlayServicesImpl.deliverResult(
                target as CredentialCallback,
                o,
            )
            5 -> CredentialProviderPlayServicesImpl.deliverResult(
                target as CredentialResultHandler,
                o,
            )
            else -> FirebaseMessaging.j(target as FirebaseMessaging, o as TokenResult)
        }
    }
    /**
     * Passes target, an array of classes, and the visited view to the view utility, and returns
     * its Boolean as this visitor's answer.
     */
    override fun run(view: View): Boolean =
        ViewUtils.b(target as Array<Class<*>>, view)
}
