package Z0

/** The type of data that was loaded and its track type. */
class MediaLoadData(val dataType: Int, val trackType: Int)
