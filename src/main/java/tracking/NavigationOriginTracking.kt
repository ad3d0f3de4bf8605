package tracking

import C0.PriceConverter
import app.content3.NavigationOrigin
import app.course4.TrackingSource

/** The tracking source of the same name as this origin, else OTHER. */
fun NavigationOrigin.toTrackingSource(): TrackingSource = PriceConverter.toTrackingSource(this)
