package extract

/** Extracts media samples from a container; unwrap gives the extractor that does the work. */
interface Extractor {
    fun unwrap(): Extractor = this
}
