package Z0

/** Told that media data was loaded for a window and period; does nothing unless overridden. */
interface C_2 {
    fun u(windowIndex: Int, mediaPeriodId: Any?, data: u_2) {}

    /** Dispatches to listeners for one window index and media period. */
    class a_2(@JvmField val a: Int, @JvmField val b: Any?)
}
