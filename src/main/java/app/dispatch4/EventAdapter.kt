/*
 * Bridges player events, location errors, sample output, input-method content, value providers,
 * task completions and Flutter message channels to their handlers through one callback class. Each
 * instance pairs an untyped target with a kind. Methods that branch on kind cast target
 * differently in each branch, and the rest assume a single role. commitContent stands apart: it
 * builds a content payload from an input method's offer and hands it to the edit text held in
 * target.
 */
package app.dispatch4

import analytics.EventReceiver
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.LongSparseArray
import android.view.ContentInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import captions.ControllerRegistry
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import contentinfo.ContentInfoUtils
import contentinfo.ContentPayload
import credentialflow.VoidCallback
import geolocation.ErrorListener
import geolocation.LocationErrorCode
import inputcontent.ContentInfoHolder
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.auth.FlutterFirebaseMultiFactor
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.googlesignin.GoogleSignInApi
import io.flutter.plugins.googlesignin.GoogleSignInPlugin
import io.flutter.plugins.imagepicker.ImagePickerApi
import io.flutter.plugins.sharedpreferences.Messages
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi
import io.flutter.plugins.videoplayer.VideoPlayer
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi
import io.flutter.plugins.videoplayer.platformview.PlatformVideoViewFactory
import java.lang.reflect.Type
import jsonbinding.ValueProvider
import jsonreflect.ResultCallback
import kotlin.Result
import kotlin.Unit
import app.dispatch2.EventInfo
import app.dispatch2.MessageSink
import playback.PlayerContract
import playback.PlayerEventSink
import playback.PlayerMetadata
import playback.VideoDimensions
import readers.ViewHolderData
import samples.ViewFactory
import signin.SignInCallback
import suppliers.ValueSupplier
import viewhooks.ViewListener
import work.WorkCanceller
import plugin.WorkManagerHandler
import messages.ReplyCallback
import app.work.WorkCallable

// One object serving several callback roles; kind selects the branch taken.
class EventAdapter(
    val target: Any?,
    val kind: Int,
) : MessageSink.MessageListener, MessageSink.StreamListener, ErrorListener, ViewFactory.ViewCallback, OnSuccessListener<Any?>, BasicMessageChannel.MessageHandler<Any?>, ViewListener.ViewEventListener, ResultCallback, OnCompleteListener<Any?>, PlatformVideoViewFactory.VideoPlayerProvider {
    /**
     * Keeps only the size and fixes kind 4, which the else branch of invoke reads back as
     * VideoDimensions.
     */
    constructor(eventTime: EventReceiver.EventTime, size: VideoDimensions) : this(size, 4)

    /**
     * Fixes kind 11 and keeps only the provider, which create calls later; the type is not stored.
     */
    constructor(provider: ValueProvider, type: Type) : this(provider, 11)

    /**
     * Passes the sample id and info, with the holder's outputs, to the registry; kind is ignored.
     */
    override fun onSample(id: Long, info: EventInfo) {
        ControllerRegistry.consume(id, info, (target as ViewHolderData).outputs)
    }
    /**
     * The code's string form becomes the Flutter error code and its description becomes the
     * message, with no details.
     */
    override fun onError(code: LocationErrorCode) {
        val message = code.toString()
        val description = code.describe()
        val result = target as MethodChannel.Result
        result.error(message, description, null)
    }
    /**
     * The listener receives the handler's player plus the sink wrapped in the contract's event
     * wrapper.
     */
    override fun onFinished(o: Any?, sink: PlayerEventSink) {
        val listener = o as PlayerContract.PlayerEventListener
        val eventHandler = target as PlayerEventHandler
        listener.onEvents(eventHandler.player, PlayerContract.PlayerEventWrapper(sink))
    }
    /**
     * Returns true only when receiving the content leaves nothing unhandled. A failed permission
     * request returns false before any content is built.
     */
    fun commitContent(holder: ContentInfoHolder, flags: Int, extras: Bundle?): Boolean {
        var extras = extras

        // Permission is requested only on API 25 and above and only when flags ask for the read-URI
        // grant (bit 0).
        // For example, flags 1 on API 30 requests it, while flags 0, or any flags on API 24, skips
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                holder.source.requestPermission()
            } catch (t: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", t)
                return false
            }
            val parcelable = holder.source.unwrap() as Parcelable?
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }

        val source = holder.source
        // The clip holds a single item for the content URI, labelled with the source's
        // description.
        val clip = ClipData(holder.source.getDescription(), ClipData.Item(source.getContentUri()))
        // API 31 and above use the builder class; older levels fill the legacy builder's fields
        // directly. Both set the source to 2.
        val builder: ContentPayload.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContentPayload.ApiBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            val legacyBuilder = ContentPayload.LegacyBuilder()
            legacyBuilder.clip = clip
            legacyBuilder.source = ContentInfo.SOURCE_INPUT_METHOD
            legacyBuilder
        }
        builder.setLink(source.getLinkUri())
        builder.setExtras(extras)
        val content = builder.build()

        return ContentInfoUtils.performReceive(target as AppCompatEditText, content) == null
    }
    override fun obtain(): Any? = (target as ValueSupplier).get()
    override fun create(): Any? = (target as ValueProvider).provide()
    /**
     * A null id throws before the lookup; an id that is absent yields null.
     */
    override fun getVideoPlayer(id: Long?): VideoPlayer? =
        (target as LongSparseArray<*>).get(id!!) as VideoPlayer?
    override fun invoke(value: Any?) {
        // Kind 0 passes the metadata and kind 2 passes the held error to a player listener. Every
        // other kind, including 4 from the size constructor, reports the size to an EventReceiver.
        when (kind) {
            0 -> (value as PlayerContract.PlayerEventListener).onMediaMetadataChanged(target as PlayerMetadata)
            2 -> (value as PlayerContract.PlayerEventListener).onPlayerError((target as PlayerErrorHolder).error)
            else -> {
                val listener = value as EventReceiver
                val size = target as VideoDimensions
                listener.onVideoSizeChanged(size)
            }
        }
    }
    /**
     * Always forwards to the multi-factor helper; kind is ignored.
     */
    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseMultiFactor.j(target as GeneratedAndroidFirebaseAuth.VoidResult, task)
    }
    override fun onMessage(o: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            // Kind 9 cancels work by unique name. The list cast and the first element are read
            // before the try, so a bad message throws instead of replying with a failure.
            9 -> {
                val list: List<Any?> = o as List<Any?>
                val name = list[0] as String
                val callback = ReplyCallback(reply, 1)
                val handler = target as WorkManagerHandler
                try {
                    // A missing manager becomes a NullPointerException, so the catch replies with
                    // a failure.
                    val activeHandler = handler.workManager ?: throw NullPointerException()
                    // For example, name upload gives the tracer label CancelWorkByName_upload; the
                    // cancel runs on the serial executor.
                    WorkCanceller.launch(
                        activeHandler.workManager.configuration.tracer,
                        "CancelWorkByName_".plus(name),
                        activeHandler.workManager.taskExecutor.getSerialTaskExecutor(),
                        WorkCallable(
                            0,
                            name,
                            activeHandler.workManager,
                        ),
                    )
                    // Success is replied as soon as launch returns without throwing.
                    callback.invoke(Result.success(Unit))
                } catch (e: Exception) {
                    callback.invoke(Result.failure(e))
                }
            }
            13 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.b(target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, o, reply)
            14 -> GoogleSignInApi.Companion.g(target as GoogleSignInApi, o, reply)
            16 -> ImagePickerApi.Companion.b(target as ImagePickerApi, o, reply)
            17 -> Messages.SharedPreferencesApi.b(target as Messages.SharedPreferencesApi, o, reply)
            18 -> io.flutter.plugins.urllauncher.Messages.UrlLauncherApi.e(target as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi, o, reply)
            19 -> AndroidVideoPlayerApi.Companion.b(target as AndroidVideoPlayerApi, o, reply)
            else -> VideoPlayerInstanceApi.Companion.f(target as VideoPlayerInstanceApi, o, reply)
        }
    }
    /**
     * Kind 8 passes the value to the credential provider. Every other kind casts it to Void for
     * the sign-in delegate, so any non-null value fails that cast.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            8 -> CredentialProviderPlayServicesImpl.deliverResult(target as VoidCallback, o)
            else -> GoogleSignInPlugin.Delegate.f(target as SignInCallback, o as Void?)
        }
    }
}
