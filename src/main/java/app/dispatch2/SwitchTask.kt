/*
 * Dispatches one of fifteen deferred actions selected by kind, each casting payload and extra to
 * what its branch needs: network type detection, replies to method channels and credential
 * callbacks, player state reconciliation, paged database cursor reads, worker bookkeeping, a byte
 * write through an rtsp object, fragment transition completion and image compression. The
 * secondary constructors fix kind at 1 or 6 so callers need not pass the number. Every kind not
 * listed, negatives included, falls through to the compression branch.
 */
package app.dispatch2

import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import checks.Checks
import compress.CompressHandler
import compress.Replies
import config.PluginConfig
import controllers.CredentialController
import credentialerrors.CredentialError
import credentials.CredentialCallback
import credentials.CredentialResponse
import exif.ExifReader
import files.FileBytes
import immutable.ImmutableSequence
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import logging.LogUtil
import operation.CallOperation
import player.CompositeTimeline
import player.PlayerImpl
import player.PlayerInternal
import providerflow.ProviderController
import registry.FormatRegistry
import render.ErrorRelay
import retrieval.RetrieveController
import sqlite.Database
import sqlite.DatabaseWorker
import sqlite.WorkTask
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.Serializable
import java.util.Arrays
import kotlin.jvm.internal.Ref

/**
 * Immutable once built; extra is the second input the chosen branch needs and may be null only
 * where that branch tolerates it.
 */
class SwitchTask : Runnable {
    val kind: Int
    val payload: Any?
    val extra: Any?

    /** The message of a kind 6 write, handed to the channel's listener when the write fails. */
    private var message: ImmutableSequence? = null

    constructor(kind: Int, payload: Any?, extra: Any?) {
        this.kind = kind
        this.payload = payload
        this.extra = extra
    }

    /**
     * Shortcut for kind 1, which hands r to p's success when p is non-null.
     */
    constructor(p: MethodChannel.Result?, r: Serializable?) {
        this.kind = 1
        this.payload = p
        this.extra = r
    }

    /**
     * Shortcut for kind 6; the message is kept for the listener should the write fail.
     */
    constructor(c: androidx.media3.exoplayer.rtsp.g_2.e_2, b2: ByteArray, message: ImmutableSequence) {
        this.kind = 6
        this.payload = c
        this.extra = b2
        this.message = message
    }

    override fun run() {
        when (kind) {
            0 -> {
                val p = (payload as ConnectionTypeMonitor.ChangeReceiver).outer
                val c = extra as Context
                // Type stays 0 when there is no ConnectivityManager or when reading
                // activeNetworkInfo throws SecurityException; a missing or disconnected network
                // gives 1.
                val cm = c.getSystemService("connectivity") as ConnectivityManager?
                var type = 0
                if (cm != null) {
                    // A denied permission leaves the type at 0.
                    var denied = false
                    val info: NetworkInfo? = try {
                        cm.activeNetworkInfo
                    } catch (e: SecurityException) {
                        denied = true
                        null
                    }
                    if (!denied) {
                        if (info == null || !info.isConnected) {
                            type = 1
                        } else {
                            val t = info.type
                            // info.type, and for types 0, 4 and 5 also info.subtype, is mapped
                            // onto this class's own codes; for example type 0 with subtype 13
                            // gives 5, subtype 20 gives 9 only from SDK 29, and any unlisted
                            // subtype gives 6.
                            type = when (t) {
                                0, 4, 5 -> when (info.subtype) {
                                    1, 2 -> 3
                                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                    13 -> 5
                                    18 -> 2
                                    20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                    else -> 6
                                }
                                1 -> 2
                                6 -> 5
                                9 -> 7
                                else -> 8
                            }
                        }
                    }
                }
                // On SDK 31 and above a type of 5 is not set directly: a DisplayInfoListener is
                // registered on p's executor and then unregistered, and this branch sets no type
                // on success; only a RuntimeException from either call sets 5.
                if (Build.VERSION.SDK_INT >= 31 && type == 5) {
                    try {
                        val tm = c.getSystemService("phone") as TelephonyManager
                        val cb = DisplayInfoListener(p)
                        tm.registerTelephonyCallback(p.executor, cb)
                        tm.unregisterTelephonyCallback(cb)
                    } catch (e: RuntimeException) {
                        p.setConnectionType(5)
                    }
                } else {
                    p.setConnectionType(type)
                }
            }
            1 -> {
                val r = payload as MethodChannel.Result?
                r?.success(extra as Serializable?)
            }
            2 -> {
                val p = payload as PlayerImpl
                val e = extra as PlayerInternal.InfoUpdate
                // Updates are acknowledged in batches: acks are subtracted from pendingAcks and
                // state is applied only at 0, so 3 pending minus 2 acks leaves 1 and nothing is
                // applied yet. A discontinuity from any batch is kept until then.
                var pending = p.pendingAcks
                pending -= e.acks
                p.pendingAcks = pending
                if (e.hasDiscontinuity) {
                    p.pendingReason = e.reason
                    p.pendingDiscontinuity = true
                }
                if (pending == 0) {
                    val t = e.state.timeline
                    var index = -1
                    val was = p.state.timeline
                    // Going from a non-empty to an empty timeline clears the masked index and
                    // position.
                    if (!was.isEmpty() && t.isEmpty()) {
                        p.maskingIndex = -1
                        p.maskingPosition = 0L
                    }
                    if (!t.isEmpty()) {
                        // The composite's child timelines must match the holders one to one,
                        // otherwise checkState fails; each holder then receives its own timeline.
                        val timelines = (t as CompositeTimeline).timelines
                        val items = p.holders
                        val list = Arrays.asList(*timelines)
                        Checks.checkState(list.size == items.size)
                        for (i in list.indices) (items[i] as PlayerImpl.SourceHolder).timeline = list[i]
                    }
                    // Defaults that stay in place unless a pending discontinuity leads to a
                    // reorder.
                    var position = -9223372036854775807L
                    var reorder = true
                    if (p.pendingDiscontinuity) {
                        val bothEmpty = e.state.timeline.isEmpty() && p.state.timeline.isEmpty()
                        val sameMedia = e.state.periodId == p.state.periodId
                        val sameAd = e.state.requestedPosition == p.state.startPosition
                        // A discontinuity is dropped when both timelines are empty, or when the
                        // period id and requested position match the current period id and start
                        // position.
                        if (bothEmpty || sameMedia && sameAd) {
                            reorder = false
                        }
                        if (reorder) {
                            index = p.targetIndex()
                            // For non-ad periods the requested position has the period's offset
                            // added, so 5000 with offset 1000 gives 6000; for ad periods or an
                            // empty timeline the requested position is used unchanged.
                            position = if (!t.isEmpty() && !e.state.periodId.isAd()) {
                                val mp = e.state.periodId
                                val window = e.state.requestedPosition
                                val period = p.period
                                t.getPeriod(mp.uid, period)
                                window + period.offset
                            } else {
                                e.state.requestedPosition
                            }
                        }
                    } else {
                        index = -1
                        position = -9223372036854775807L
                        reorder = false
                    }
                    // Cleared before applying, so the next batch starts without a pending
                    // discontinuity.
                    p.pendingDiscontinuity = false
                    p.applyState(e.state, 1, reorder, p.pendingReason, position, index)
                }
            }
            3 -> {
                val p1 = payload as Database
                val call = extra as CallOperation
                val mc: MethodCall = call.methodCall
                // cursorId must be present or the non-null assertion throws; cancel is true only
                // when the argument is exactly Boolean true.
                val cursorId = mc.argument<Int>("cursorId")!!
                val cancel = java.lang.Boolean.TRUE == mc.argument<Any>("cancel")
                if (LogUtil.isVerbose(p1.logLevel)) Log.d("Sqflite", p1.threadPrefix() + "cursor $cursorId " + if (cancel) "cancel" else "next")
                val map = p1.cursors
                if (cancel) {
                    // Cancelling an unknown id still succeeds with null.
                    map[cursorId]?.let { p1.closeCursor(it) }
                    call.success(null)
                } else {
                    val cr = map[cursorId]
                    var current = cr
                    var moved = false
                    try {
                        if (cr == null) {
                            throw IllegalStateException("Cursor $cursorId not found")
                        }
                        val cursor: Cursor = cr.cursor
                        // Reads at most pageSize rows; when rows remain after this page, cursorId
                        // is added to the result so the caller can ask for the next page.
                        val r = Database.cursorToResults(cursor, cr.pageSize)
                        moved = !cursor.isLast && !cursor.isAfterLast
                        if (moved) r["cursorId"] = cursorId
                        call.success(r)
                    } catch (e: Exception) {
                        // An unknown id is reported through this same path; the cursor is closed
                        // here and current cleared so the finally block does not close it a second
                        // time.
                        p1.handleException(e, call)
                        if (current != null) {
                            p1.closeCursor(current)
                            current = null
                        }
                    } finally {
                        // The cursor stays open while more pages remain.
                        if (!moved && current != null) p1.closeCursor(current)
                    }
                }
            }
            4 -> {
                val f = payload as DatabaseWorker
                val e = extra as WorkTask
                // The task runs on the calling thread; lastTask is recorded only after it returns,
                // and onComplete runs last, so a throwing runnable skips both.
                e.runnable.run()
                f.lastTask = e
                f.onComplete.run()
            }
            5 -> {
                val r = payload as MethodChannel.Result
                val x = extra
                // An IllegalStateException from success is swallowed, so it never leaves run().
                try { r.success(x) } catch (e: IllegalStateException) {}
            }
            6 -> {
                val c = payload as androidx.media3.exoplayer.rtsp.g_2.e_2
                val b = extra as ByteArray
                // A failed write does not leave run(); while the channel is open, its listener is
                // told that sending the message failed.
                try { c.a.write(b) } catch (e: Exception) {
                    if (!c.`this$0`.f) c.`this$0`.a.onSendingFailed(message, e)
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val result = (payload as CredentialController).callback() as CredentialCallback<CredentialResponse, CredentialError>
                @Suppress("UNCHECKED_CAST")
                val err = extra as Ref.ObjectRef<CredentialError>
                // The error is read from the ref when the task runs, not when it was built.
                result.onError(err.element)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as ValueConsumer<Any?>).accept(extra)
            }
            9 -> {
                val op = payload as androidx.fragment.app.N_2.c_2
                val sig = extra as androidx.fragment.app.d_2.g_2
                // Logs only when the fragment manager's level check for 2 passes, then signals the
                // operation with the given signal.
                if (androidx.fragment.app.v_2.K(2)) Log.v("FragmentManager", "Transition for operation $op has completed")
                op.c(sig)
            }
            10 -> {
                val b = payload as ProviderController
                // A response of another type fails with ClassCastException before the callback is
                // reached.
                b.callback().onResult(extra as CredentialResponse)
            }
            11 -> {
                val cb = (payload as RetrieveController).callback
                cb.onResult(extra as CredentialResponse)
            }
            12 -> {
                val a = payload as ErrorRelay
                val device = DeviceInfo.device
                // The exception goes to the outer listener of the relay's source.
                a.source.outer.listener.onError(extra as Exception)
            }
            13 -> {
                // The message string is passed with its channel to the channel's static handler.
                JavaScriptChannel.a(payload as JavaScriptChannel, extra as String)
            }
            else -> {
                val a = payload as CompressHandler
                val c = extra as Context
                @Suppress("UNCHECKED_CAST")
                val raw = a.call.arguments as List<Any?>
                var inputPath = raw[0] as String
                val width = raw[1] as Int
                val height = raw[2] as Int
                val position = raw[3] as Int
                val index = raw[4] as Int
                val keepExif = raw[5] as Boolean
                val formatCode = raw[6] as Int
                val backgroundColor = raw[7] as Boolean
                val quality = raw[8] as Int
                val rotation = raw[9] as Int
                // formatCode selects the handler; an unknown code replies with unsupported_format
                // and reads no file.
                val format = FormatRegistry.handlers[formatCode]
                if (format == null) {
                    LogUtil.info("No support format.")
                    Replies.error(a, "unsupported_format", "No handler for format=$formatCode")
                } else {
                    val baos = ByteArrayOutputStream()
                    try {
                        var ori = 0
                        // The file is read and its EXIF rotation taken only when keepExif is set;
                        // any parse error leaves ori at 0.
                        if (keepExif) {
                            val bytes = FileBytes.readBytes(File(inputPath))
                            try {
                                val meta = ExifReader(ByteArrayInputStream(bytes))
                                ori = meta.rotationDegrees()
                            } catch (e: Exception) {}
                        }
                        // A quarter turn swaps the target width and height.
                        var bmpW = width
                        var bmpH = height
                        // For example, 800 by 600 with ori 90 becomes a 600 by 800 target.
                        if (ori == 90 || ori == 270) {
                            bmpW = height
                            bmpH = width
                        }
                        // The EXIF rotation is added to index, so index 0 with ori 270 is passed
                        // as 270.
                        format.compress(c, inputPath, baos, bmpW, bmpH, position, index + ori, backgroundColor, quality, rotation)
                        a.reply(baos.toByteArray())
                    } catch (e: Exception) {
                        // Any failure replies with unknown and the exception message, or compress
                        // failed when the message is null.
                        if (PluginConfig.showLog) e.printStackTrace()
                        Replies.error(a, "unknown", e.message ?: "compress failed")
                    } finally {
                        // Closed on every path, after the reply has already copied its bytes.
                        baos.close()
                    }
                }
            }
        }
    }
}
