package mapping

import app.content3.NavigationOrigin
import app.course4.TrackingSource
import tracking.toTrackingSource

/** The page a screen was opened from, as the tracking events name it (their referrer page). */
fun NavigationOrigin.toTrackingReferrerPage(): TrackingSource = toTrackingSource()
