package app.dispatch4

import playerimpl.PlayerError

/** Holds a player's error. */
class PlayerErrorHolder(val error: PlayerError?)
