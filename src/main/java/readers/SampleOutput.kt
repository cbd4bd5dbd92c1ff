package readers

import app.dispatch2.EventInfo

/** Keeps the samples written to it by id. */
class SampleOutput {
    val samples = ArrayList<Pair<Long, EventInfo>>()
}
