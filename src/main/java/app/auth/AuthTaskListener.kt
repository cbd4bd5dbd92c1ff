/*
 * Acts as a consumer, a task-completion callback or a failure callback. Each role reads the
 * captured first and second through its own casts, so the pair must match the role the instance is
 * registered for, or a ClassCastException follows.
 */
package app.auth

import E0.Consumer

import runnables.SwitchRunnable

import P.CredentialException

import Z.PublicKeyCreateController

import Z0.MediaEventListener
import Z0.MediaLoadData

import android.os.CancellationSignal

import controllers.ProviderController

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth

import java.util.concurrent.Executor

/**
 * Shared callback; what [first] and [second] hold depends on which listener interface is invoked.
 */
class AuthTaskListener(
    val first: Any?,
    val second: Any?
) : OnFailureListener, Consumer<Any?>, OnCompleteListener<Any?> {
    override fun accept(value: Any?) {
        val listener = value as MediaEventListener
        val dispatcher = first as MediaEventListener.EventDispatcher
        val index = dispatcher.windowIndex
        val data = second as MediaLoadData
        // The accepted value is the receiving listener, and the dispatcher in first supplies the
        // window index and the media period.
        listener.onMediaLoadData(index, dispatcher.mediaPeriodId, data)
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthUser.p(first as FirebaseUser, second as GeneratedAndroidFirebaseAuth.Result<*>, task)
    }

    override fun onFailure(e: Exception) {
        val controller = first as PublicKeyCreateController
        // Only ApiException status codes listed in ProviderController.interruptedStatusCodes give
        // CREATE_INTERRUPTED; every other exception gives CREATE_UNKNOWN.
        val type = if (e is ApiException && ProviderController.interruptedStatusCodes.contains(e.statusCode)) {
            "CREATE_INTERRUPTED"
        } else {
            "CREATE_UNKNOWN"
        }
        val message = "During create public key credential, fido registration failure: " + e.message
        val exception: CredentialException = ProviderController.createException(type, message)
        // When the provider's check on second returns true, the error built above is dropped.
        if (CredentialProviderPlayServicesImpl.Companion.a(second as CancellationSignal?)) return
        val executor: Executor = controller.executor
        // The error is delivered through the controller's executor rather than on the thread
        // that reported the failure.
        executor.execute(SwitchRunnable(6, controller, exception))
    }
}
