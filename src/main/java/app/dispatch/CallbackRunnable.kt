/*
 * Runs one deferred action on a single target, with kind choosing both the type the target is cast
 * to and the action taken; a target of the wrong type throws ClassCastException when run. The
 * actions unregister a broadcast receiver, log and finish an activity, restart a poll, send pause
 * and stop lifecycle events, report a credential-creation failure, run pending host or render
 * work, and load emoji font metadata. The emoji branch alone takes locks: it reads the loader's
 * callback under loader.d on both the success and the failure path, and calls loader.b on both
 * paths afterwards.
 */
package app.dispatch

import android.app.Activity
import android.os.Trace
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.v_2
import credentialcreate.CreateController
import credentialerrors.CreateUnknownError
import emojimeta.MetadataReader
import host.HostComponent
import polling.Poller
import render.RenderController
import render.RenderSink
import tracing.TraceNames
import workmanager.FontBuffers
import workmanager.TypefaceFactory

// Runnable whose action on target is chosen by kind.
class CallbackRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val registration = target as ReceiverRegistration
                registration.context.unregisterReceiver(registration.receiver)
            }
            1 -> {
                val manager = target as com.journeyapps.barcodescanner.a_2
                Log.d("a", "Finishing due to inactivity")
                manager.a.finish()
            }
            2 -> {
                val poller = (target as Poller.PollTask).`this$0`
                // pending is cleared before poll runs, so if poll sets it again while scheduling,
                // that new value is not overwritten.
                poller.pending = false
                poller.poll()
            }
            3 -> {
                val owner = target as v_2
                val resumed = owner.b
                val registry = owner.f
                // ON_PAUSE is sent only when owner.b is zero, after owner.c is set; ON_STOP needs
                // owner.a to be zero and owner.c to be set, so with b and a both zero a single run
                // sends ON_PAUSE and then ON_STOP.
                if (resumed == 0) {
                    owner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            4 -> {
                val callback = (target as CreateController).callback
                // The error is built with a fixed message and passed straight to the controller's
                // callback on the thread that runs this.
                callback.onError(CreateUnknownError("No provider data returned."))
            }
            5 -> HostComponent.runPending(target as HostComponent)
            6 -> (target as RenderController).callback.onUpdate()
            7 -> (target as RenderSink.Task).execute()
            8 -> {
                // Loads the emoji font and hands the metadata, or the failure, to the loader's callback.
                val loader = target as androidx.emoji2.text.f_2.b_2
                // When the loader's callback is already null, nothing is loaded; the check holds
                // loader.d, the lock also held when the result is delivered.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val font = loader.c()
                    // Any result code other than 0 fails the load: the RuntimeException carries
                    // the code and is caught below, so the callback's failure method receives it.
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                    }
                    val repo = try {
                        // Each beginSection is paired with an endSection in a finally block, so
                        // the nested trace sections close even when building the typeface or the
                        // metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.a
                        val fonts = arrayOf(font)
                        Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                        } finally {
                            Trace.endSection()
                        }
                        // The mapped buffer and the typeface must both be non-null; if either is
                        // missing, the exception goes to the catch and on to the failure callback.
                        val buffer = FontBuffers.map(loader.a, font.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.g_2(typeface, MetadataReader.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, so one that became null while the
                    // font was loading is skipped rather than given the repo.
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.b(repo)
                        }
                    }
                    // loader.b runs after delivery on success and after the failure callback on
                    // error, so every run that gets past the first check reaches it.
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.d) {
                        val callback = loader.h
                        if (callback != null) {
                            callback.a(e)
                        }
                    }
                    loader.b()
                }
            }
            else -> ActivityCompat.a(target as Activity)
        }
    }
}
