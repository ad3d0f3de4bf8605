package mappers

import app.content3.NavigationOrigin
import app.course4.TrackingSource

/**
 * Maps the screen a user came from to the source the course tracking reports; both enums name the
 * places alike. A place tracking does not know gives null.
 */
object OriginMapper {

    @JvmStatic
    fun toTrackingSource(origin: NavigationOrigin): TrackingSource? =
        TrackingSource.values().firstOrNull { it.name == origin.name }
}
