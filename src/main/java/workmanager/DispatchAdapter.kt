/*
 * Maps single inputs to results for several unrelated callback contracts from one class, with the
 * kind fixed at construction choosing the branch each override takes. apply turns work-database
 * rows into status objects, wraps a time source in an event collector and freezes item or track
 * lists. createExtractors builds extractor arrays, invoke reports a release timeout to player
 * listeners, and accept releases a registry entry's resource. The companion holds stateless
 * helpers for stage checks, list access, string building and failure callbacks. Apart from kind,
 * the class keeps no state between calls.
 */
package workmanager

import analytics.EventCollector
import analytics.EventListener
import android.content.Context
import android.util.SparseArray
import android.widget.TextView
import androidx.work.Data
import app.dispatch2.MessageSink
import app.dispatch2.Provider
import app.dispatch2.TimeOffset
import app.dispatch2.TimeSource
import cache.ItemGroup
import cache.Pool
import codec.ResourceConsumer
import collect.FrozenList
import collect.RegularFrozenList
import collect.Transforms
import com.lookup.of.Lookup
import extract.Extractor
import extract.ExtractorFactory
import extractors.ReaderFactory
import extractors.SingleExtractor
import extractors.StreamExtractor
import functions.SwitchFunction
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import java.util.ArrayDeque
import java.util.UUID
import kotlin.jvm.internal.Intrinsics
import mapping.Mapper
import parsers.Parser
import playback.PlayerContract as PlayerEvents
import playerimpl.PlayerError
import playerimpl.PlayerTimeoutException
import jsonreflect.ResultCallback
import source.SourceRegistry
import tracks.TrackHolder
import transform.Converter
import workdb.WorkSpec
import workcore.WorkStatus

// Implements several callback interfaces at once; kind selects what each method does.
class DispatchAdapter(@JvmField val kind: Int) : Mapper, Converter, MessageSink.MessageListener, ExtractorFactory,
    ResourceConsumer, Provider, Pool.Factory, ResultCallback {

    /**
     * The secondary constructors keep only a kind; eventTime and the other arguments are not
     * stored on the instance.
     */
    constructor(eventTime: EventListener.EventTime?, value: Int, kind: Int) : this(kind)

    constructor(eventTime: EventListener.EventTime?, value: Any?, kind: Int) : this(kind)

    /**
     * This constructor always produces kind 5, so apply takes the extractor-name branch and
     * createExtractors builds a StreamExtractor.
     */
    constructor(eventTime: EventListener.EventTime?, name: String?, first: Long, second: Long) : this(5)

    /**
     * Every kind expects a SourceRegistry.Entry here; any other argument, including null, throws
     * on the cast before anything is released.
     */
    override fun accept(o: Any?) {
        (o as SourceRegistry.Entry).resource.release()
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        // Kind 1 converts work rows, 3 builds an event collector, 11 and 13 freeze lists, and
        // every other kind casts to Extractor and returns the simple class name of whatever unwrap
        // yields.
        return when (kind) {
            1 -> {
                // A null list gives null rather than an empty list, and an empty list maps to an
                // empty one.
                val list = o as List<WorkSpec.WorkInfoRow>?
                list?.map { row ->
                    val progress = row.progress
                    // Only the first progress entry is used; a row with no progress gets
                    // Data.EMPTY instead of a missing value.
                    val progressData = if (progress.isNotEmpty()) progress[0] else Data.EMPTY
                    // UUID.fromString throws IllegalArgumentException for an id that is not in
                    // UUID form, which aborts the mapping of the whole list.
                    val uuid = UUID.fromString(row.id)
                    val tags = HashSet(row.tags)
                    val intervalDuration = row.intervalDuration
                    // An interval of zero marks one-time work: interval 900000 with flex 300000
                    // gives a Periodicity of those two values, while interval 0 leaves periodicity
                    // null.
                    val isPeriodic = intervalDuration != 0L
                    val periodicity = if (isPeriodic) {
                        WorkStatus.Periodicity(intervalDuration, row.flexDuration)
                    } else {
                        null
                    }
                    val state = row.state
                    val runAttemptCount = row.runAttemptCount
                    val initialDelay = row.initialDelay
                    // Only ENQUEUED rows get a computed next run time; a row in any other state
                    // gets Long.MAX_VALUE.
                    val nextScheduleTime = if (state == WorkStatus.State.ENQUEUED) {
                        // Inside this branch the state is always ENQUEUED, so the first flag
                        // reduces to runAttemptCount > 0: a row retried twice passes true with
                        // count 2, a fresh row passes false with count 0.
                        WorkSpec.calculateNextRunTime(
                            state == WorkStatus.State.ENQUEUED && runAttemptCount > 0,
                            runAttemptCount,
                            row.backoffPolicy,
                            row.backoffDelayDuration,
                            row.lastEnqueueTime,
                            row.periodCount,
                            isPeriodic,
                            initialDelay,
                            row.flexDuration,
                            intervalDuration,
                            row.nextScheduleTimeOverride
                        )
                    } else {
                        Long.MAX_VALUE
                    }
                    WorkStatus(
                        uuid,
                        state,
                        tags,
                        row.output,
                        progressData,
                        runAttemptCount,
                        row.generation,
                        row.constraints,
                        initialDelay,
                        periodicity,
                        nextScheduleTime,
                        row.stopReason
                    )
                }
            }
            3 -> EventCollector(o as TimeSource)
            11 -> FrozenList.of((o as ItemGroup).items)
            13 -> {
                // The holder is prepared first; its track items are then mapped through
                // SwitchFunction kind 15 and copied into a FrozenList.
                val holder = o as TrackHolder
                holder.prepare()
                val trackList = holder.trackList
                val function = SwitchFunction(15)
                FrozenList.copyOf(Transforms.transform(trackList.items, function))
            }
            else -> (o as Extractor).unwrap().javaClass.simpleName
        }
    }

    /**
     * Kind 14 yields a single SingleExtractor; every other kind yields a single StreamExtractor
     * built from the default parser factory, a zero time offset and a reader factory over an empty
     * list.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (kind) {
            14 -> arrayOf<Extractor>(SingleExtractor())
            else -> {
                val factory = Parser.Factory.DEFAULT
                val offset = TimeOffset(0L)
                val empty = RegularFrozenList.EMPTY
                val readerFactory = ReaderFactory(0, empty)
                arrayOf<Extractor>(StreamExtractor(1, 1, factory, offset, readerFactory))
            }
        }
    }

    /**
     * Each call returns a new, empty ArrayDeque, so no two created objects share a deque.
     */
    override fun create(): Any {
        return ArrayDeque<Any?>()
    }

    /**
     * Only kind 4 acts on its argument, reporting a PlayerError built from 2, 1003 and a timeout
     * exception; every other kind only checks that the argument is an EventListener, and a wrong
     * type throws ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            4 -> {
                val listener = o as PlayerEvents.PlayerEventListener
                val cause = PlayerTimeoutException("Player release timed out.")
                listener.onPlayerError(PlayerError(2, 1003, cause))
            }
            5 -> {
                o as EventListener
            }
            6 -> {
                o as EventListener
            }
            7 -> {
                o as EventListener
            }
            8 -> {
                o as EventListener
            }
            9 -> {
                o as EventListener
            }
            else -> {
                o as EventListener
            }
        }
    }

    companion object {

        // Stages 4 and 5 are final, 1 to 3 are not; any other value throws.
        @JvmStatic
        fun isFinalStage(stage: Int): Boolean {
            if (stage != 1 && stage != 2 && stage != 3) {
                if (stage != 4) {
                    if (stage != 5) {
                        throw NullPointerException()
                    }
                    return true
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun lookup(id: Int, type: Class<*>?): SparseArray<*> {
            // Builds a new SparseArray from the id and type on every call; this method caches
            // nothing.
            return Lookup.get().withId(id).withType(type).build()
        }

        @JvmStatic
        fun createTextView(context: Context, id: Int): TextView {
            // Only the id is set on the new view; text and layout parameters stay at their
            // defaults.
            val view = TextView(context)
            view.id = id
            return view
        }

        @JvmStatic
        fun fromEnd(offset: Int, list: ArrayList<*>): Any? {
            // Counts from the end: offset 1 gives the last element and offset equal to the size
            // gives the first, while offset 0 or a value above the size throws
            // IndexOutOfBoundsException.
            return list[list.size - offset]
        }

        @JvmStatic
        fun checkedGet(list: List<*>?, paramName: String?, message: String?, index: Int): Any? {
            // A null list throws here, with paramName in the message; an index out of range then
            // throws IndexOutOfBoundsException, and a null element throws with message.
            Intrinsics.checkNotNullParameter(list, paramName)
            val value = list!![index]
            Intrinsics.checkNotNull(value, message)
            return value
        }

        @JvmStatic
        fun formatPair(first: Int, second: Int, prefix: String, separator: String?): String {
            // For example prefix "size=", 3, separator "x" and 4 give "size=3x4"; a null separator
            // is written as the text null.
            return StringBuilder(prefix).append(first).append(separator).append(second).toString()
        }

        @JvmStatic
        fun formatPairWithSuffix(first: Int, second: Int, prefix: String, separator: String?, suffix: String?): String {
            // Works like formatPair with the suffix appended last, so "(", 3, ",", 4, ")" gives
            // "(3,4)".
            return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, c: Char): String {
            // Appends to the caller's builder in place and also returns its whole contents, so the
            // builder keeps the added value and char afterwards.
            builder.append(value)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?): String {
            // The caller's builder is changed in place, and each null part is written as the text
            // null.
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun builderWithInt(value: Int, prefix: String, suffix: String?): StringBuilder {
            // Returns the builder rather than a string, so the caller can keep appending to it.
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun builderWithLong(prefix: String, value: Long, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun failWith(error: AndroidWebKitError, callback: (Result<Any?>) -> Unit) {
            // Wraps the WebKit error in a failed Result and calls callback with it straight away,
            // on the calling thread.
            callback(Result.failure(error))
        }
    }
}
