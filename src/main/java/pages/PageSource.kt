package pages

import C0.PriceConverter
import app.content3.NavigationOrigin
import app.course4.TrackingSource

/** The page reported as referer for this origin: the tracking source of the same name, else OTHER. */
fun NavigationOrigin.pageSource(): TrackingSource = PriceConverter.toTrackingSource(this)
