package follow.viewmodel

import app.tracking.api.TrackingApi
import app.tracking9.EventTracker

/** trackWithFlag under the argument names the profile view model passes. */
internal fun EventTracker.trackWithFlag(
    event: TrackingApi,
    properties: Array<out Pair<String, Any?>>,
    includeTabletFlag: Boolean
) = trackWithFlag(event, properties, includeTabletFlag)
