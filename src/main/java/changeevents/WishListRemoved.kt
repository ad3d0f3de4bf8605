package changeevents

import app.network.headers.TrackingHeaders

/** The change event of a removed wishlist, as WishlistChangesDatasource.publishRemoved sends it. */
typealias WishListRemoved = TrackingHeaders
