/*
 * A location update result; Success wraps the Location that was reported.
 */
package d5

import android.location.Location

sealed class LocationResult {
    data class Success(val location: Location) : LocationResult()
}
