/*
 * Connects work cancellation, location and sign-in results, a future completer and many Flutter
 * message channels to their handlers through one callback object. The untyped target is cast on
 * each call to the type the chosen branch needs. Only onMessage and onSuccess branch on kind; the
 * other overrides assume one fixed role for target.
 */
package app.dispatch4

import android.location.Location
import androidx.concurrent.futures.CallbackToFutureAdapter
import callbacks.ValueConsumer
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import dev.fluttercommunity.workmanager.BackgroundWorker
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.googlesignin.GoogleSignInApi
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.imagepicker.ImagePickerApi
import io.flutter.plugins.localauth.LocalAuthApi
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi
import jsonbinding.FailureException
import jsonreflect.ResultCallback
import kotlin.Result
import kotlin.Unit
import location.LocationConsumer
import signin.SignInCallback
import work.WorkCanceller
import plugin.WorkManagerHandler
import messages.ReplyCallback
import app.work.SwitchingCallable

// One object serving several callback roles; kind selects the branch taken.
class TaskCallback(
    val target: Any?,
    val kind: Int,
) : OnSuccessListener<Any?>, CallbackToFutureAdapter.Resolver<Any?>, BasicMessageChannel.MessageHandler<Any?>, ResultCallback, OnFailureListener {
    /**
     * Stores the completer on the worker so the worker can settle the future later, and returns
     * null.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (target as BackgroundWorker).i = completer
        return null
    }
    /**
     * Always throws, using target as the message.
     */
    override fun create(): Any? = throw FailureException(target as String)
    /**
     * Every failure goes, with its exception, to the sign-in delegate, whatever the kind.
     */
    override fun onFailure(e: Exception) {
        GoogleSignInPlugin.Delegate.a(target as SignInCallback, e)
    }
    override fun onMessage(o: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            // Kind 3 cancels work by tag. The message must be a list whose first element is the
            // tag string.
            3 -> {
                // These casts and the index run before the try, so a non-list message or an empty
                // list throws to the caller instead of producing a failure reply.
                val list: List<Any?> = o as List<Any?>
                val name = list[0] as String
                val callback = ReplyCallback(reply, 0)
                val handler = target as WorkManagerHandler
                try {
                    // A missing manager is turned into a NullPointerException so that the catch
                    // below replies with a failure.
                    val activeHandler = handler.workManager ?: throw NullPointerException()
                    // The tracer label is the prefix plus the tag, so tag sync gives
                    // CancelWorkByTag_sync. The cancel runs on the serial task executor.
                    WorkCanceller.launch(
                        activeHandler.workManager.configuration.tracer,
                        "CancelWorkByTag_".plus(name),
                        activeHandler.workManager.taskExecutor.getSerialTaskExecutor(),
                        SwitchingCallable(
                            0,
                            activeHandler.workManager,
                            name,
                        ),
                    )
                    // Success is replied as soon as launch returns without throwing.
                    callback.invoke(Result.success(Unit))
                } catch (e: Exception) {
                    callback.invoke(Result.failure(e))
                }
            }
            6 -> GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi.d(target as GeneratedAndroidFirebaseAuth.FirebaseAuthUserHostApi, o, reply)
            7 -> GeneratedAndroidFirebaseAuth.GenerateInterfaces.a(target as GeneratedAndroidFirebaseAuth.GenerateInterfaces, o, reply)
            8 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.d(target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, o, reply)
            9 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.c(target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, o, reply)
            10 -> GoogleSignInApi.Companion.i(target as GoogleSignInApi, o, reply)
            12 -> ImagePickerApi.Companion.d(target as ImagePickerApi, o, reply)
            13 -> LocalAuthApi.Companion.c(target as LocalAuthApi, o, reply)
            14 -> Messages.SharedPreferencesApi.i(target as Messages.SharedPreferencesApi, o, reply)
            15 -> io.flutter.plugins.urllauncher.Messages.UrlLauncherApi.d(target as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi, o, reply)
            16 -> AndroidVideoPlayerApi.Companion.a(target as AndroidVideoPlayerApi, o, reply)
            else -> VideoPlayerInstanceApi.Companion.g(target as VideoPlayerInstanceApi, o, reply)
        }
    }
    /**
     * Kind 1 expects a Location; every other kind passes the value unchanged to a ValueConsumer.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            1 -> (target as LocationConsumer).onLocation(o as Location)
            else -> (target as ValueConsumer).invoke(o)
        }
    }
}
