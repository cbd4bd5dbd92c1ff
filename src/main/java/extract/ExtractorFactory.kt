package extract

/** Makes the extractors to try on a stream. */
interface ExtractorFactory {
    fun createExtractors(): Array<Extractor>
}
