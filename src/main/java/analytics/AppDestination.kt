package analytics

import app.tracking.api.TrackingApi

/**
 * The marketing (Customer.io) destination, which also records screen views. Each name below is the
 * same destination, as the callers name it.
 */
object AppDestination : TrackingApi() {
    val CUSTOMER_IO: AppDestination get() = this
    val DEFAULT: AppDestination get() = this
    val instance: AppDestination get() = this
    val Categories: AppDestination get() = this
    val DISCOVER: AppDestination get() = this
    val wishlist: AppDestination get() = this
    val USER_TYPE: AppDestination get() = this
}
