package trackingorigin

import C0.PriceConverter
import app.content3.NavigationOrigin

/** The tracked text of this origin, such as "discover_carousel". */
fun NavigationOrigin.toTrackingOrigin(): String = PriceConverter.toTrackingOrigin(this)
