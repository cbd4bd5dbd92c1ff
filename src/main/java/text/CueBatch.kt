package text

/** The subtitle cues shown at one time. */
class CueBatch(val cues: List<CharSequence>, val presentationTimeUs: Long)
