/*
 * Location failures, each fixed to one message at construction; the constant names keep their
 * lower-camel spelling, so name gives that spelling.
 */
package geolocation

/** Location errors, each with the description sent to Dart. */
enum class LocationErrorCode(private val description: String) {
    activityMissing("Activity is missing. This might happen when running a certain function from the background that requires a UI element (e.g. requesting permissions or enabling the location services)."),
    errorWhileAcquiringPosition("An unexpected error occurred while trying to acquire the device's position."),
    locationServicesDisabled("Location services are disabled. To receive location updates the location services should be enabled."),
    permissionDenied("User denied permissions to access the device's location.");

    /**
     * Returns the text given to the constant's constructor, not its name.
     */
    fun describe(): String = description
}
