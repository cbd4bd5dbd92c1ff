/*
 * Runs one of sixteen deferred actions chosen by the integer kind, casting target and payload to
 * the types that kind expects. Most kinds forward a single value to a callback, listener, bus or
 * analytics sink. Kind 1 completes the wifi-lock release started by ActionRunnable kind 0. Kind 5
 * moves a task from waiting to started and reprocesses earlier started tasks. The default branch
 * reads eleven positional call arguments, compresses an image file to a target path, and replies
 * with either that path or an error code.
 */
package app.dispatch2

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import audio.AudioEventDispatcher
import camera.CameraSession
import codederrors.CodedCreateException
import config.LogConfig
import createcoded.CodedCreateController
import createrequest.CreateRequestController
import createresult.ResultCreateController
import createstore.StoreCreateController
import credentialerrors.CreateException
import credentialerrors.NoDataException
import credentials.CredentialCallback
import credentials.CredentialResponse
import credentials.StoredCredentialResponse
import errorcodes.ErrorCode
import events.QueueEvent
import exif.ExifReader
import formats.FormatRegistry
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean
import loader.MediaLoader
import logging.Logger
import media.VideoSize
import preview.PreviewChannel
import queue.QueueEventBus
import queue.QueuedTask
import queue.TaskQueue
import stats.DecoderStats
import tasks.TaskRunnable
import v4.ResultErrors
import v4.ResultHandler
import video.VideoEventDispatcher
import video.VideoOutput

class ComboActionRunnable(val kind: Int, val target: Any?, val payload: Any?) :
    Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
      when (kind) {
        0 -> {
          val sink = target as DeferredSink
          // The payload is delivered only while the sink's state is 0; any other state drops it
          // silently.
          if (sink.state == 0) {
            sink.deliver(payload)
          }
        }
        1 -> {
          val holder = target as WifiLockController.LockHolder
          val releaseRequested = payload as AtomicBoolean
          // The flag is read inside the holder's monitor, so a release cannot interleave with
          // other code synchronized on the same holder.
          synchronized(holder) {
            if (releaseRequested.get()) {
              holder.wifiLock?.release()
            }
          }
        }
        2 -> {
          val session = target as CameraSession
          // A closed session only logs a message and never submits the preview request.
          if (session.isOpen) {
            session.dispatcher.submit(TaskRunnable(4, session, payload as PreviewChannel.Reply))
          } else {
            Log.d("d", "Camera is closed, not requesting preview")
          }
        }
        3 ->
            (target as AudioEventDispatcher).listener.outer.analytics.onAudioDecoderStats(
                payload as DecoderStats,
            )
        4 -> {
          val bus = target as QueueEventBus
          bus.publish(payload as QueueEvent)
        }
        5 -> {
          val queue = target as TaskQueue
          val task = payload as QueuedTask
          synchronized(queue) {
            // The snapshot is taken before this task is added. It holds only tasks that were
            // already started. For example, with started {A} and task B, B is processed first and
            // then A.
            val hashSet = HashSet<QueuedTask>(queue.started)
            queue.waiting.remove(task)
            queue.started.add(task)
            val source = task.source
            val handle = source?.handle
            // The key mapping is dropped unless the source's owner is still active
            if (source == null || handle == null || !handle.owner.isActive()) {
              if (task.source?.key() != null) {
                queue.byKey.remove(task.source?.key())
              }
            }
            // The current task is processed before the earlier started tasks, all while the queue
            // lock is still held.
            queue.process(task)
            val iterator: Iterator<QueuedTask> = hashSet.iterator()
            while (iterator.hasNext()) {
              queue.process(iterator.next())
            }
          }
        }
        6 -> {
          val request = target as MediaLoader.Request
          request.isLoading = false
          request.load(payload as Uri)
        }
        7 ->
            CredentialProviderPlayServicesImpl.deliverError(
                target as CredentialCallback<*, *>,
                payload as Exception,
            )
        8 ->
            (target as CredentialCallback<CredentialResponse, *>).onResult(
                payload as CredentialResponse,
            )
        9 ->
            (target as StoreCreateController).callback.onResult(
                payload as StoredCredentialResponse,
            )
        // Only the throwable's message is kept; the original exception is not passed on, and the
        // error code is fixed at 3.
        10 ->
            (target as CodedCreateController).callback.onError(
                CodedCreateException(ErrorCode(3), (payload as Throwable).message),
            )
        11 ->
            (target as ResultCreateController).resultCallback().onError(payload as CreateException)
        // As in kind 5 of ActionRunnable, a null payload becomes NoDataException.
        12 ->
            (target as CreateRequestController).callback.onError(
                payload as CreateException? ?: NoDataException("No provider data returned"),
            )
        // No fallback applies here, so the payload must be a non-null CreateException.
        13 ->
            (target as CreateRequestController).callback.onError(
                payload as CreateException,
            )
        14 -> (target as VideoOutput.Listener).onVideoSizeChanged(payload as VideoSize)
        15 ->
            (target as VideoEventDispatcher).listener.outer.analytics.onVideoDecoderEvent(
                payload as String,
            )
        else -> {
          val context = payload as Context
          val msg = target as ResultHandler
          // The arguments are read by fixed position, indexes 0 to 10, so callers must send them
          // in exactly this order.
          val params = msg.call.arguments as List<Any>
          val filePath = params.get(0) as String

          val inWidth = params.get(1) as Int
          val inHeight = params.get(2) as Int
          val quality = params.get(3) as Int
          val outFilePath = params.get(4) as String
          val rotate = params.get(5) as Int
          val autoRotate = params.get(6) as Boolean
          val formatIndex = params.get(7) as Int
          val keepExif = params.get(8) as Boolean
          val inSampleSize = params.get(9) as Int
          val minWidth = params.get(10) as Int

          // An index with no registered handler skips compression and replies unsupported_format,
          // naming the index.
          val format = FormatRegistry.handlers.get(formatIndex)
          if (format != null) {
            var outputStream: OutputStream? = null
            try {
              var rotation = 0
              // Any failure while reading EXIF is treated as no rotation rather than failing the
              // compression.
              if (autoRotate) {
                val file = File(filePath)
                rotation = try {
                  ExifReader(file.absolutePath).rotationDegrees()
                } catch (e: Exception) {
                  0
                }
              }
              // A 90 or 270 degree EXIF rotation swaps the requested sides. For example, 1080x1920
              // with rotation 90 gives a target of 1920x1080. A further rotate of 90 makes the
              // total rotation 180.
              val targetWidth = if (rotation == 90 || rotation == 270) inHeight else inWidth
              val targetHeight = if (rotation == 90 || rotation == 270) inWidth else inHeight
              val actualRotation = rotation + rotate

              val outFile = File(outFilePath)
              // Missing parent directories are created first, and the result of mkdirs is not
              // checked.
              outFile.parentFile?.mkdirs()
              outputStream = FileOutputStream(File(outFilePath))

              format.compress(
                  context,
                  filePath,
                  outputStream,
                  targetWidth,
                  targetHeight,
                  quality,
                  actualRotation,
                  keepExif,
                  inSampleSize,
                  minWidth,
              )
              // The output path is replied only after compress returns without throwing.
              msg.reply(outFilePath)
            } catch (e: Exception) {
              if (LogConfig.showLog) {
                e.printStackTrace()
              }
              // An exception with a null message is reported as "compress failed" under the code
              // "unknown".
              ResultErrors.replyError(msg, "unknown", e.message ?: "compress failed")
            } finally {
              // The stream is closed on both success and failure; it stays null if opening the
              // file threw.
              outputStream?.close()
            }
          } else {
            Logger.log("No support format.")
            ResultErrors.replyError(msg, "unsupported_format", "No handler for format=$formatIndex")
          }
        }
      }
  }
}
