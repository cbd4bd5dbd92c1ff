package extractors

import extract.Extractor

/** Extracts a stream that holds a single track. */
class SingleExtractor : Extractor
