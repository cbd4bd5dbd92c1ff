/*
 * Runs one of several unrelated deferred actions chosen by kind, casting payload to the type that
 * branch expects, so a mismatched payload fails with ClassCastException only when run() is called.
 * Each branch works only from its payload and static state, so the same instance can be posted to
 * any handler or executor. Every kind outside 0 to 9, negatives included, goes to the messaging
 * plugin branch.
 */
package app.dispatch2

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.HandlerThread
import android.os.LocaleList
import collection.IndexedIterator
import com.google.android.gms.tasks.TaskCompletionSource
import com.journeyapps.barcodescanner.CameraPreview
import createkey.CreateKeyController
import credentialerrors.NoDataError
import dom.DomError
import errors.ErrorReporter
import futures.TrackedFuture
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import locales.AppLocales
import locales.PlatformLocales
import locales.SdkChecks
import playback.IdleWatch
import providerflow.ProviderController
import publickey.PublicKeyError
import render.RenderQueue
import java.lang.ref.WeakReference
import java.util.concurrent.Future

/**
 * Payload and selector are fixed at construction; run() may be called more than once and then
 * repeats its side effects each time.
 */
class RunnableTask(
    val payload: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val p = payload as ConnectionTypeMonitor.ListenerEntry
                // The listener is held weakly, so once it has been collected this branch does
                // nothing rather than keeping it alive.
                val b = p.listener.get()
                if (b != null) b.onConnectionTypeChanged(p.outer.currentType())
            }
            1 -> {
                val c = payload as CameraPreview.c
                CameraPreview.a(c.`this$0`)
            }
            2 -> {
                val p = payload as IdleWatch
                // The outer timedOut flag is raised and lastUpdate reset to 0 only once lastUpdate
                // reaches 300000, so 299999 leaves both untouched while 300000 sets the flag.
                if (p.lastUpdate >= 300000L) {
                    p.handle.outer.timedOut = true
                    p.lastUpdate = 0L
                }
            }
            3 -> {
                // Cancelled futures are skipped because get() on them would throw; get() blocks
                // until completion, and any exception it raises, including one from the task
                // itself, goes to ErrorReporter instead of escaping run().
                val f: Future<*> = payload as TrackedFuture<*>
                if (!f.isCancelled) {
                    try {
                        f.get()
                    } catch (e: Exception) {
                        ErrorReporter.report(e)
                    }
                }
            }
            // Quitting ends the thread's looper; messages still queued on it are dropped.
            4 -> (payload as HandlerThread).quit()
            5 -> {
                val c = payload as CreateKeyController
                val cb = c.callback
                // The controller's callback fails with a PublicKeyError wrapping DomError(3);
                // nothing else on the controller changes.
                cb.onError(PublicKeyError(DomError(3), "Upon handling create public key credential response, fido module giving null bytes indicating internal error"))
            }
            6 -> {
                // The locale sync below runs only on SDK 33 and above, and only while the holder
                // service's enabled setting is not 1; writing 1 at the end makes later runs skip
                // it.
                if (Build.VERSION.SDK_INT >= 33) {
                    val context = payload as Context
                    val cn = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    val setting = context.packageManager.getComponentEnabledSetting(cn)
                    if (setting != 1) {
                        // Locales come from the locale service of the first live delegate;
                        // AppLocales.EMPTY remains when no delegate has a context or the service
                        // is absent.
                        val localeList = if (SdkChecks.isAtLeast33()) {
                            val set = androidx.appcompat.app.e_2.g
                            val iterator: IndexedIterator<*> = set.ElementIterator()
                            var appLocale: AppLocales = AppLocales.EMPTY
                            // Only the first delegate that still has a context is consulted.
                            while (iterator.hasNext()) {
                                val item = iterator.next() as WeakReference<*>
                                val owner = item.get() as androidx.appcompat.app.e_2? ?: continue
                                val ctx = owner.f() ?: continue
                                val lm = ctx.getSystemService("locale")
                                if (lm != null) {
                                    val list: LocaleList = androidx.appcompat.app.e_2.b_2.a(lm)
                                    appLocale = AppLocales(PlatformLocales(list))
                                }
                                break
                            }
                            appLocale
                        } else {
                            androidx.appcompat.app.e_2.c ?: AppLocales.EMPTY
                        }
                        // When no locales are set at the platform level, the locales that n_2.b
                        // derives from the context are written to the locale service instead.
                        if (localeList.impl.list.isEmpty()) {
                            val lt = androidx.appcompat.app.n_2.b(context)
                            val lm = context.getSystemService("locale")
                            if (lm != null) {
                                androidx.appcompat.app.e_2.b_2.b(lm, androidx.appcompat.app.e_2.a_2.a(lt))
                            }
                        }
                        // Both the enabled setting and the flags are 1; after this write the guard
                        // above fails on later runs.
                        context.packageManager.setComponentEnabledSetting(cn, 1, 1)
                    }
                }
                // Set on every run, whatever the SDK level and whether the sync ran.
                androidx.appcompat.app.e_2.f = true
            }
            7 -> {
                val v = payload as androidx.fragment.app.v_2
                val s = v.o.iterator()
                while (s.hasNext()) { s.next().javaClass }
            }
            8 -> {
                val b = payload as ProviderController
                // The controller's callback receives a NoDataError; this branch never delivers a
                // result.
                b.callback().onError(NoDataError("No provider data returned."))
            }
            9 -> {
                val a = payload as RenderQueue.Entry
                // All work is delegated to the entry itself.
                a.process()
            }
            else -> FlutterFirebaseMessagingPlugin.h(payload as TaskCompletionSource<*>)
        }
    }
}
