/*
 * Acts as a consumer, a task-completion callback or a failure callback. Each role reads the
 * captured first and second through its own casts, so the pair must match the role the instance is
 * registered for, or a ClassCastException follows.
 */
package app.auth

import E0.i_2

import runnables.SwitchRunnable

import P.g_2

import Z.c_2

import Z0.C_2
import Z0.u_2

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
) : OnFailureListener, i_2<Any?>, OnCompleteListener<Any?> {
    override fun accept(value: Any?) {
        val listener = value as C_2
        val dispatcher = first as C_2.a_2
        val index = dispatcher.a
        val data = second as u_2
        // The accepted value is the receiving C_2, and the dispatcher in first supplies a and b.
        listener.u(index, dispatcher.b, data)
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseAuthUser.p(first as FirebaseUser, second as GeneratedAndroidFirebaseAuth.Result<*>, task)
    }

    override fun onFailure(e: Exception) {
        val controller = first as c_2
        // Only ApiException status codes listed in ProviderController.interruptedStatusCodes give
        // CREATE_INTERRUPTED; every other exception gives CREATE_UNKNOWN.
        val type = if (e is ApiException && ProviderController.interruptedStatusCodes.contains(e.statusCode)) {
            "CREATE_INTERRUPTED"
        } else {
            "CREATE_UNKNOWN"
        }
        val message = "During create public key credential, fido registration failure: " + e.message
        val exception: g_2 = ProviderController.createException(type, message)
        // When the provider's check on second returns true, the error built above is dropped.
        if (CredentialProviderPlayServicesImpl.Companion.a(second as CancellationSignal?)) return
        val executor: Executor = controller.g
        // The error is delivered through the controller's executor g rather than on the thread
        // that reported the failure.
        executor.execute(SwitchRunnable(6, controller, exception))
    }
}
