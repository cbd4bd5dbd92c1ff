package app.dispatch4

/** Hands a player's events to its listeners. */
class PlayerEventHandler(val player: Any)
