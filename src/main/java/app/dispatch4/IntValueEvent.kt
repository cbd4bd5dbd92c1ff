package app.dispatch4

/** An event that carries one int. */
class IntValueEvent(val value: Int)
