/*
 * Routes many unrelated callback interfaces through one class. The constructor stores a receiver
 * object and an integer kind, and each overridden method casts the receiver to the type that
 * method needs and forwards the call. Methods that serve only one interface ignore kind, while
 * construct, onMessage and onSuccess branch on it. The creator must pair the receiver type with
 * the right kind and interface, because a mismatch only shows up as a ClassCastException when the
 * callback fires. No state is kept beyond these two constructor values.
 */
package app.dispatch3

import messages.ReplyCallback
import android.content.Context
import app.dispatch2.MessageSink
import app.dispatch2.ValueObservers
import app.dispatch4.CallHolder
import app.dispatch4.IntValueEvent
import app.dispatch4.PlayerController
import callbacks.ValueHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import dev.fluttercommunity.workmanager.pigeon.OneOffTaskRequest
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.localauth.LocalAuthApi
import io.flutter.plugins.quickactions.AndroidQuickActionsApi
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import json.InstanceAllocator
import json.ResultCallback
import jsonio.JsonIoFailure
import playback.PlayerContract as PlayerEvents
import scheduling.StartupScheduler
import sqlite.OpenHelper
import sqliteframework.PlatformOpenHelper
import sync.Synchronizer
import text.CueBatch
import plugin.WorkManagerHandler

// `kind` selects which of the bundled callbacks this instance performs.
class PluginDispatcher(val receiver: Any?, val kind: Int) :
    ValueObservers.ChangeListener,
    MessageSink.MessageListener,
    OnSuccessListener<Any?>,
    BasicMessageChannel.MessageHandler<Any?>,
    Synchronizer.ViewListener,
    ResultCallback,
    OnCompleteListener<Any?>,
    OnFailureListener,
    OpenHelper.Factory {

    /**
     * oldValue is ignored, and newValue must be a non-null Int or the cast throws.
     */
    override fun onValueChanged(oldValue: Any?, newValue: Any?) {
        val value = newValue as Int
        val player = receiver as PlayerController
        // checkThread runs before any message is sent, so whatever it enforces applies before side
        // effects happen.
        player.checkThread()
        // The same value goes to two renderer targets with identical arguments, and then to
        // listeners as event 21.
        player.sendRendererMessage(1, 10, value)
        player.sendRendererMessage(2, 10, value)
        val event = IntValueEvent(value)
        player.listeners.send(21, event)
    }

    /**
     * The receiver must be a Context, and an empty name is rejected the same way as a null one
     * before any helper is built.
     */
    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        val context = receiver as Context
        val callback = configuration.callback
        val name = configuration.name
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return PlatformOpenHelper(context, name, callback, true, true)
    }

    /**
     * The receiver must be a StartupScheduler. Each active context is scheduled with argument 1,
     * an empty store schedules nothing, and the result is always null.
     */
    override fun execute(): Any? {
        val starter = receiver as StartupScheduler
        for (context in starter.store.loadActiveContexts()) {
            starter.scheduler.schedule(context, 1)
        }
        return null
    }

    /**
     * Kind 7 needs a Type such as EnumSet<Color>, and it returns EnumSet.noneOf(Color.class). A
     * raw EnumSet, or an argument that is itself parameterized or a wildcard, fails with
     * JsonIoFailure. Every other kind allocates the receiver Class and wraps any failure, keeping
     * it as the cause.
     */
    override fun construct(): Any? {
        return when (kind) {
            7 -> {
                val type = receiver as Type
                if (type !is ParameterizedType) {
                    throw JsonIoFailure("Invalid EnumSet type: " + type.toString())
                }
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIoFailure("Invalid EnumSet type: " + type.toString())
                }
                // The cast to Class<Nothing> only satisfies the generic signature of noneOf; at
                // runtime the element class itself is passed.
                @Suppress("UNCHECKED_CAST")
                EnumSet.noneOf(elementType as Class<Nothing>)
            }
            else -> {
                val type = receiver as Class<*>
                try {
                    InstanceAllocator.DEFAULT.allocate(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /**
     * The listener must be a PlayerEventListener, and the CueBatch stored as receiver is handed to
     * its onCues.
     */
    override fun invoke(listener: Any?) {
        (listener as PlayerEvents.PlayerEventListener).onCues(receiver as CueBatch)
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthPlugin.E(receiver as GeneratedAndroidFirebaseAuth.VoidResult, task)
    }

    /**
     * The cast is unchecked, so the function's parameter type is not verified until the function
     * runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(exception: Exception) {
        GoogleSignInPlugin.Delegate.e(receiver as (Any?) -> Unit, exception)
    }

    /**
     * Kind selects the host API that decodes the message and answers through reply, and any kind
     * not listed falls through to SharedPreferencesAsyncApi.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            // The message must be a list whose first element is the request. Every path invokes
            // the callback exactly once, with either success or failure.
            4 -> {
                val arguments = message as List<Any?>
                val request = arguments[0] as OneOffTaskRequest
                val callback = ReplyCallback(reply, 0)
                val handler = receiver as WorkManagerHandler
                // A handle of -1 is reported as uninitialized, and the manager is never touched.
                if (handler.initHandle == -1L) {
                    callback.invoke(Result.failure(Exception("You have not properly initialized the Flutter WorkManager Package. You should ensure you have called the 'initialize' function first!")))
                } else {
                    try {
                        // A null manager throws NullPointerException here, which the catch below
                        // turns into a failure result like any other exception.
                        handler.workManager!!.enqueueOneOffTask(request)
                        callback.invoke(Result.success(Unit))
                    } catch (e: Exception) {
                        callback.invoke(Result.failure(e))
                    }
                }
            }
            10 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi.c(
                receiver as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi, message, reply
            )
            11 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.f(
                receiver as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply
            )
            12 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.a(
                receiver as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply
            )
            14 -> LocalAuthApi.Companion.b(receiver as LocalAuthApi, message, reply)
            15 -> AndroidQuickActionsApi.Companion.a(receiver as AndroidQuickActionsApi, message, reply)
            16 -> Messages.SharedPreferencesApi.a(receiver as Messages.SharedPreferencesApi, message, reply)
            else -> SharedPreferencesAsyncApi.Companion.g(receiver as SharedPreferencesAsyncApi, message, reply)
        }
    }

    /**
     * Kind 3 ignores the task value and answers the stored MethodChannel.Result with null. Every
     * other kind forwards the value to a ValueHandler.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            3 -> ((receiver as CallHolder).result as MethodChannel.Result).success(null)
            else -> (receiver as ValueHandler).invoke(value)
        }
    }
}
