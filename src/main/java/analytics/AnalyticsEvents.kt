package analytics

import app.tracking.api.TrackingApi

/**
 * The product-analytics (Amplitude) destination. Each name below is the same destination, as the
 * callers name it.
 */
object AnalyticsEvents : TrackingApi() {
    val AMPLITUDE: AnalyticsEvents get() = this
    val DEFAULT: AnalyticsEvents get() = this
    val INSTANCE: AnalyticsEvents get() = this
    val ACCOUNT: AnalyticsEvents get() = this
    val SearchEvents: AnalyticsEvents get() = this
    val USER_TYPE: AnalyticsEvents get() = this
    val USER_PROPERTIES: AnalyticsEvents get() = this
    val general: AnalyticsEvents get() = this
    val main: AnalyticsEvents get() = this

    /** Event names sent from the profile screen. */
    const val NOTIFICATIONS_VIEW_CLICKED = "notifications_view_clicked"
    const val BACK_BUTTON_CLICKED = "back_button_clicked"
}
