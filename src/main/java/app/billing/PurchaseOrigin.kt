package app.billing

import C0.PriceConverter
import app.content3.NavigationOrigin
import app.course4.TrackingSource

/** The purchase's referrer page for a screen the user came from, as the Play purchase check reports it. */
fun NavigationOrigin.toPurchaseOrigin(): TrackingSource = PriceConverter.toTrackingSource(this)
