package app.locale

import analytics.AnalyticsEvents
import android.content.Context
import app.tracking9.EventTracker

/** The login sheets' events, sent through the app's tracker. */
class LoginSheetAnalytics(private val tracker: EventTracker) {

    fun viewActionCountryChange(context: Context?) = send("login_sheet_legal_text_clicked", context)

    fun viewActionLogInSuccess(context: Context?, type: String) =
        send("login_sheet_login_completed", context, "authentication_method" to type)

    fun viewLogInFormExpand(context: Context?) = send("login_sheet_expanded", context)

    fun viewLogInMail(context: Context?) = send("login_sheet_email_clicked", context)

    fun viewLogInFacebook(context: Context?) = send("login_sheet_facebook_clicked", context)

    fun viewLogInClose(context: Context?) = send("login_sheet_closed", context)

    /** Events are sent only while the sheet is attached to a screen. */
    private fun send(name: String, context: Context?, vararg params: Pair<String, Any?>) {
        if (context == null) return
        tracker.trackEvent(AnalyticsEvents, name, *params)
    }
}
