package app.dispatch2

/** Shifts sample timestamps by a fixed offset. */
class TimeOffset(val offsetUs: Long)
