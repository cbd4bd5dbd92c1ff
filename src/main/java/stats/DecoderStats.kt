package stats

/** Counts of a decoder's work. */
class DecoderStats(val renderedFrames: Int, val droppedFrames: Int)
