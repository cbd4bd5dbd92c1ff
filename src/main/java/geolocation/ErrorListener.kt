package geolocation

/** Told of a location error. */
interface ErrorListener {
    fun onError(code: LocationErrorCode)
}
