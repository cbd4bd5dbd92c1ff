package app.dispatch4

/** Names one player. */
class PlayerHandle(val id: Int)
