package extractors

import app.dispatch2.TimeOffset
import extract.Extractor
import parsers.Parser

/** Extracts a transport stream: its mode and flags, the subtitle parsers, the timestamp offset and the payload readers. */
class StreamExtractor(val mode: Int, val flags: Int, val parserFactory: Parser.Factory, val offset: TimeOffset, val readerFactory: ReaderFactory) : Extractor
