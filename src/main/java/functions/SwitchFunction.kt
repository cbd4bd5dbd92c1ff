package functions

import tracks.TrackHolder

// Kind 15 gives a track's format.
class SwitchFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as TrackHolder.Track).format
}
