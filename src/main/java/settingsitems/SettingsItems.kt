package settingsitems

import android.os.Parcelable
import app.paging.ListItem
import kotlinx.parcelize.Parcelize
import org.dalririx.R

/** An option of the settings list: what its row opens. */
sealed interface SettingsOption : Parcelable

/** The help center. */
@Parcelize
object HelpCenterOption : SettingsOption

/** The terms of use. */
@Parcelize
object TermsOption : SettingsOption

/** The privacy policy. */
@Parcelize
object PrivacyOption : SettingsOption

/** About the app. */
@Parcelize
object AboutOption : SettingsOption

/** Signing out. */
@Parcelize
object LogoutOption : SettingsOption

/** The header over the account's settings. */
@Parcelize
object AccountHeaderItem : ListItem {
    override val id: Int get() = R.layout.settings_account_header
}

/** The notification switches: push, emails and reminders, and whether the system lets notifications through. */
@Parcelize
data class NotificationsItem(val notificationsEnabled: Boolean, val emailsEnabled: Boolean, val systemNotificationsEnabled: Boolean, val remindersEnabled: Boolean) : ListItem {
    override val id: Int get() = R.layout.settings_notifications_item
}

/** The newsletter switch. */
@Parcelize
data class NewsletterItem(val enabled: Boolean) : ListItem {
    override val id: Int get() = R.layout.settings_newsletter_item
}

/** The sync switch. */
@Parcelize
data class SyncItem(val enabled: Boolean) : ListItem {
    override val id: Int get() = R.layout.settings_sync_item
}

/** One of the settings' options, which opens [option] when clicked. */
@Parcelize
data class OptionItem(val option: SettingsOption) : ListItem {
    override val id: Int get() = R.layout.settings_option_item
}

/** The app's version, with the label of the account signed in. */
@Parcelize
data class AppVersionItem(val versionText: String, val accountLabel: String) : ListItem {
    override val id: Int get() = R.layout.settings_app_version_item
}
