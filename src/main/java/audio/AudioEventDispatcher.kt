package audio

/** Passes audio renderer events to an output's listener. */
class AudioEventDispatcher(val listener: AudioOutput.Listener)
