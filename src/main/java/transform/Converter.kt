package transform

/** Converts one value to another. */
interface Converter {
    fun apply(o: Any?): Any?
}
