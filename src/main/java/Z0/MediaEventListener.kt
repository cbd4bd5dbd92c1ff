package Z0

/** Told that media data was loaded for a window and period; does nothing unless overridden. */
interface MediaEventListener {
    fun onMediaLoadData(windowIndex: Int, mediaPeriodId: Any?, data: MediaLoadData) {}

    /** Dispatches to listeners for one window index and media period. */
    class EventDispatcher(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: Any?)
}
