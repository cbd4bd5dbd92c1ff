package analytics

import app.dispatch2.TimeSource

/** Collects a player's analytics events, stamped by its time source. */
class EventCollector(val timeSource: TimeSource)
