/*
 * One object serves three callback roles, and each method casts the constructor's target and value
 * to a different pair of types. An instance must therefore be built with the pair matching its
 * role: an uploader with an id-to-count map, a sign-in controller with an optional cancellation
 * signal, or a sign-in callback with a request id.
 */
package bridge

import android.os.CancellationSignal
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import callbacks.SignInCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import controllers.ProviderController
import events.DroppedEvent
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.quickactions.AndroidQuickActionsFlutterApi
import java.util.HashMap
import sync.Synchronizer
import upload.EventUploader

class CallbackHandler(val target: Any, val value: Any?) : OnFailureListener, Synchronizer.ViewListener, BasicMessageChannel.Reply<Any?> {

    public override fun execute(): Any? {
        val client = target as EventUploader
        // An empty map records nothing.
        val countMap = value as HashMap<String, Int>
        // Records every entry as dropped for an invalid payload
        countMap.forEach { (id, count) ->
            client.eventStore.recordDropped(count.toLong(), DroppedEvent.Reason.INVALID_PAYLOD, id)
        }
        return null
    }

    public override fun onFailure(exception: Exception) {
        val callback = target as SignInController
        // Only an ApiException whose status code is in the interrupted set maps to
        // GET_INTERRUPTED, and every other exception, including ones that are not ApiExceptions,
        // maps to GET_NO_CREDENTIALS.
        val errorType = if (exception is ApiException && exception.getStatusCode() in ProviderController.interruptedStatusCodes) {
            "GET_INTERRUPTED"
        } else {
            "GET_NO_CREDENTIALS"
        }
        val error = ProviderController.createException(errorType, "During begin sign in, failure response from one tap: ${exception.message}")
        val signal = value as CancellationSignal?
        if (CredentialProviderPlayServicesImpl.Companion.a(signal)) {
            return
        }
        // The error is handed to the controller's executor instead of being delivered on the
        // listener's thread.
        callback.executor().execute(ControllerRunnable(callback, error, 0))
    }

    public override fun reply(reply: Any?) {
        val api = target as SignInCallback
        val requestId = value as String?
        AndroidQuickActionsFlutterApi.a(api, requestId, reply)
    }
}
