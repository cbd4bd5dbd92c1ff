package app.dispatch2

/** One sample's time and flags. */
class EventInfo(val timeUs: Long, val flags: Int)
