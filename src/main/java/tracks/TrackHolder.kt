package tracks

/** Holds a source's tracks; they can be listed once it is prepared. */
class TrackHolder(private val tracks: List<Track>) {
    var trackList: TrackList = TrackList(emptyList())
        private set

    fun prepare() {
        trackList = TrackList(tracks)
    }

    class Track(val id: String, val format: String)

    class TrackList(val items: List<Track>)
}
