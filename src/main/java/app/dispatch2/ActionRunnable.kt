/*
 * Runs one of nine small deferred actions chosen by the integer kind. The untyped target and
 * payload are cast to the types that kind expects, so a mismatched pairing fails with
 * ClassCastException only when run() executes. The actions cover wifi-lock release, cancelling all
 * unfinished work, reacting to audio routing changes, credential and job callbacks, and notifying
 * execution listeners. Kind 0 does not release the lock itself; it starts a named thread that runs
 * ComboActionRunnable kind 1 with the same holder and flag.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.media.AudioDeviceInfo
import androidx.work.impl.WorkDatabase
import audio.AudioFormatSupport
import audio.AudioOutput
import audio.RoutingMonitor
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import createrequest.CreateRequestController
import credentialerrors.CreateException
import credentialerrors.NoDataException
import credentialerrors.RetrievalException
import getflow.GetFlowController
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import java.util.concurrent.atomic.AtomicBoolean
import workmanager.ExecutionTracker
import workruntime.WorkManagerComponent
import workmodel.Preference
import workmodel.WorkReference
import app.work.WorkCancellation

class ActionRunnable(val kind: Int, val target: Any?, val payload: Any?) :
    Runnable {
  override fun run() {
      when (kind) {
        0 -> {
          val holder = (target as WifiLockController).lockHolder
          val releaseRequested = payload as AtomicBoolean
          // The flag is checked here to skip starting a thread, and checked again on that thread
          // under the holder's lock, so clearing it in between still stops the release.
          if (releaseRequested.get()) {
            Thread(ComboActionRunnable(1, holder, releaseRequested), "ExoPlayer:WifiLockManager")
                .start()
          }
        }
        1 -> {
          val database = target as WorkDatabase
          // Each unfinished work id is cancelled one at a time through WorkCancellation, with the
          // payload as the component.
          for (id in database.workSpecDao().getAllUnfinishedWork()) {
            WorkCancellation.cancelWorkRecursively(payload as WorkManagerComponent, id)
          }
          // The timestamp is taken after every cancellation has been issued and is written under
          // the key last_cancel_all_time_ms.
          val preference =
              Preference(
                  "last_cancel_all_time_ms",
                  System.currentTimeMillis(),
              )
          database.preferenceDao().insertPreference(preference)
        }
        2 -> {
          val subscriber = target as RoutingMonitor.Callback
          // A callback with no track does nothing, even when a device is given.
          if (subscriber.track != null) {
            val receiver = (subscriber.listener as AudioOutput.Listener).outer.capabilitiesReceiver
            if (receiver != null) {
              val device = payload as AudioDeviceInfo
              // Only refresh capabilities when the routed device actually changed
              if (device != receiver.routedDevice) {
                // The new device is stored before notifying, so a second event for the same device
                // is skipped. For example, two events for one device produce only one
                // onCapabilitiesChanged call.
                receiver.routedDevice = device
                receiver.onCapabilitiesChanged(
                    AudioFormatSupport.fromDevice(receiver.context, receiver.attributes, device),
                )
              }
            }
          }
        }
        3 -> (target as GetFlowController).resultCallback().onError(payload as RetrievalException)
        4 -> FirebaseMessaging.f(target as FirebaseMessaging, payload as TaskCompletionSource<*>?)
        // A null payload is replaced with NoDataException, so the callback always receives an
        // error.
        5 ->
            (target as CreateRequestController).callback.onError(
                payload as CreateException? ?: NoDataException("No provider data returned"),
            )
        6 ->
            (target as JobInfoSchedulerService)
                .jobFinished(payload as JobParameters?, false)
        7 ->
            FlutterFirebaseCorePlugin.j(
                target as FlutterFirebaseCorePlugin,
                payload as TaskCompletionSource<*>,
            )
        else -> {
          val tracker = target as ExecutionTracker
          val id = payload as WorkReference
          // Listeners are notified while tracker.lock is held, and each gets the reference with
          // false.
          synchronized(tracker.lock) {
            for (listener in tracker.listeners) {
              listener.onExecuted(id, false)
            }
          }
        }
      }
  }
}
