package video

/** Passes video renderer events to an output. */
class VideoEventDispatcher(val listener: Listener) {
    class Listener(val outer: VideoOutput)
}
