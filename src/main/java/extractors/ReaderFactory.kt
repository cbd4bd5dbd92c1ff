package extractors

/** Makes the payload readers of a stream, with its flags and closed-caption formats. */
class ReaderFactory(val flags: Int, val closedCaptionFormats: List<Any?>)
