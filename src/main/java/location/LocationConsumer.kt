package location

import android.location.Location

/** Takes a location fix. */
interface LocationConsumer {
    fun onLocation(location: Location)
}
