/*
 * Robolectric tests of how credential and sign-in failures become typed errors, and of other
 * adapters: media load events, a user's token task, quick action replies and dropped event counts.
 * The controllers get an executor that only collects runnables, and the callback records each
 * error's type, so nothing arrives until delivered runs what was posted.
 */
package app.auth

import P.CredentialException
import Z.PublicKeyCreateController
import Z0.MediaEventListener
import Z0.MediaLoadData
import android.os.CancellationSignal
import bridge.CallbackHandler
import bridge.SignInController
import callbacks.SignInCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseUser
import credentials.CredentialCallback
import events.DroppedEvent
import events.EventStore
import io.flutter.plugin.common.FlutterError
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import upload.EventUploader

@RunWith(RobolectricTestRunner::class)
class CredentialFailureTest {
    /**
     * Runnables posted to the controllers' executor; they run only when delivered is called.
     */
    private val posted = ArrayList<Runnable>()
    private val errors = ArrayList<String>()
    private val callback = object : CredentialCallback<Any?, CredentialException> {
        override fun onResult(result: Any?) {}
        override fun onError(error: CredentialException) { errors.add(error.type) }
    }

    /**
     * Checks that nothing reached the callback before the posted runnables run, which shows
     * delivery goes through the executor, then runs and clears them and returns the error types,
     * clearing those too.
     */
    private fun delivered(): List<String> {
        assertTrue(errors.isEmpty())
        posted.forEach { it.run() }
        posted.clear()
        return errors.toList().also { errors.clear() }
    }

    @Test
    fun createFailuresAreTypedAndDeliveredOnTheControllerExecutor() {
        val controller = PublicKeyCreateController({ posted.add(it) }, callback)
        // A network error maps to CREATE_INTERRUPTED, while a developer error and a
        // non-ApiException both map to CREATE_UNKNOWN; a signal that is not cancelled does not
        // stop delivery.
        AuthTaskListener(controller, null).onFailure(ApiException(Status(CommonStatusCodes.NETWORK_ERROR)))
        AuthTaskListener(controller, CancellationSignal()).onFailure(ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR)))
        AuthTaskListener(controller, null).onFailure(IllegalStateException("not an ApiException"))
        assertEquals(listOf("CREATE_INTERRUPTED", "CREATE_UNKNOWN", "CREATE_UNKNOWN"), delivered())

        // With the signal already cancelled, nothing is posted at all.
        val cancelled = CancellationSignal().apply { cancel() }
        AuthTaskListener(controller, cancelled).onFailure(ApiException(Status(CommonStatusCodes.NETWORK_ERROR)))
        assertTrue(posted.isEmpty())
    }

    @Test
    fun signInFailuresAreTyped() {
        val controller = SignInController({ posted.add(it) }, callback)
        // For sign-in, an interrupted status gives GET_INTERRUPTED and any other exception gives
        // GET_NO_CREDENTIALS.
        CallbackHandler(controller, null).onFailure(ApiException(Status(CommonStatusCodes.INTERRUPTED)))
        CallbackHandler(controller, null).onFailure(RuntimeException("other"))
        assertEquals(listOf("GET_INTERRUPTED", "GET_NO_CREDENTIALS"), delivered())
        CallbackHandler(controller, CancellationSignal().apply { cancel() }).onFailure(RuntimeException("other"))
        assertTrue(posted.isEmpty())
    }

    @Test
    fun acceptAndFirebaseUserTask() {
        val loads = ArrayList<Any?>()
        val data = MediaLoadData(1, 2)
        // AuthTaskListener also adapts a media event dispatcher: accept hands the listener the
        // dispatcher's window index, period id and load data.
        AuthTaskListener(MediaEventListener.EventDispatcher(3, "period"), data).accept(object : MediaEventListener {
            override fun onMediaLoadData(windowIndex: Int, mediaPeriodId: Any?, data: MediaLoadData) { loads.add(Triple(windowIndex, mediaPeriodId, data)) }
        })
        assertEquals(listOf(Triple(3, "period", data)), loads)

        val results = ArrayList<Any?>()
        val result = object : GeneratedAndroidFirebaseAuth.Result<Any?> {
            override fun success(result: Any?) { results.add(result) }
            override fun error(error: Throwable) { results.add(error) }
        }
        val failure = IllegalStateException("expired")
        // The same class completes a Flutter result from a task: a successful task's value goes to
        // success and a failed task's exception to error.
        AuthTaskListener(FirebaseUser("u1"), result).onComplete(Tasks.forResult("token"))
        AuthTaskListener(FirebaseUser("u1"), result).onComplete(Tasks.forException(failure))
        assertEquals(listOf("token", failure), results)
    }

    @Test
    fun quickActionRepliesAndDroppedEvents() {
        val outcomes = ArrayList<Result<Any?>>()
        val callback = object : SignInCallback { override fun invoke(result: Result<Any?>) { outcomes.add(result) } }
        // A one-element reply holding null counts as success; a three-element reply becomes an
        // error coded by its first element; a null reply gives the code channel-error.
        CallbackHandler(callback, "launchAction").reply(listOf(null))
        CallbackHandler(callback, "launchAction").reply(listOf("bad", "Bad action", null))
        CallbackHandler(callback, "launchAction").reply(null)
        assertTrue(outcomes[0].isSuccess)
        assertEquals(listOf("bad", "channel-error"), outcomes.drop(1).map { (it.exceptionOrNull() as FlutterError).code })

        val store = EventStore()
        // An empty map records no dropped events, while each entry of a filled map is counted
        // under its backend name as an invalid payload.
        CallbackHandler(EventUploader(store), hashMapOf<String, Int>()).execute()
        assertTrue(store.droppedCounts.isEmpty())
        CallbackHandler(EventUploader(store), hashMapOf("cct" to 2, "fll" to 3)).execute()
        assertEquals(mapOf(("cct" to DroppedEvent.Reason.INVALID_PAYLOD) to 2L, ("fll" to DroppedEvent.Reason.INVALID_PAYLOD) to 3L), store.droppedCounts)
    }
}
