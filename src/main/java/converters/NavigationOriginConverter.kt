package converters

import app.billing.toPurchaseOrigin
import app.content3.NavigationOrigin
import app.course4.TrackingSource

/** The screen a purchase started from, as the billing verification reports it. */
fun NavigationOrigin.convert(): TrackingSource = toPurchaseOrigin()
