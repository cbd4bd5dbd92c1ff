package app.dispatch4

/** Holds the result that answers a call. */
class CallHolder(val result: Any?)
