package workruntime

import android.os.Trace

/** Marks labelled sections in the system trace. */
class Tracer {
    fun beginSection(label: String) = Trace.beginSection(label.take(MAX_LABEL_LENGTH))

    fun endSection() = Trace.endSection()

    private companion object {
        const val MAX_LABEL_LENGTH = 127
    }
}
