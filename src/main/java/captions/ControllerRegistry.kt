/*
 * Each call appends one (id, info) pair to every listed output's samples; an empty list changes
 * nothing.
 */
package captions

import app.dispatch2.EventInfo
import readers.SampleOutput

object ControllerRegistry {
    /** Writes the sample to every output. */
    @JvmStatic
    fun consume(id: Long, info: EventInfo, outputs: List<SampleOutput>) {
        for (output in outputs) {
            output.samples.add(id to info)
        }
    }
}
