/*
 * Chooses, by layout id, the delegate that builds each settings-style row's view holder, and hands
 * most of them the current listener. Each pageAt call builds a new delegate and passes the
 * listener's value at that moment, so reassigning listener only affects delegates created
 * afterwards. A null listener is passed on as it is. Layout ids not listed fall back to
 * EmptyRowAdapter.
 */
package app.viewfactory

import app.paging.Labeled
import app.paging.PageProvider
import app.profile.labels.ActionRowDelegate
import app.profile.labels.ExternalSubscriptionDelegate
import app.profile.labels.FollowButtonRowDelegate
import app.profile.labels.ManagePlusSubscriptionDelegate
import app.profile.labels.SettingsClickableDelegate
import app.profile.labels.SettingsFooterDelegate
import app.profile.labels.SettingsLanguagesDelegate
import app.profile.labels.SettingsNotificationsDelegate
import app.profile.labels.SettingsSwitchesDelegate
import app.profile.labels.TitleDelegate
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import lesson.ui.LessonView

/**
 * Nullable and mutable, and read on each pageAt call rather than captured at construction.
 */
class ItemViewFactory(var listener: LessonView?) : PageProvider<Labeled> {

    override fun pageAt(viewType: Int): ViewHolderFactory<Labeled> {
        return when (viewType) {
            // Switch, language, notification, clickable, footer, action, subscription and title
            // rows all get the same listener.
            app.R.layout.item_settings_switch -> SettingsSwitchesDelegate(
                viewType,
                listener
            )
            app.R.layout.item_settings_language -> SettingsLanguagesDelegate(
                viewType,
                listener
            )
            app.R.layout.item_settings_notification -> SettingsNotificationsDelegate(
                viewType,
                listener
            )
            app.R.layout.layout_social_item -> SettingsClickableDelegate(
                viewType,
                listener
            )
            app.R.layout.item_settings_footer -> SettingsFooterDelegate(
                viewType,
                listener
            )
            app.R.layout.item_action_row -> ActionRowDelegate(
                viewType,
                listener
            )
            app.R.layout.item_manage_plus_subscription -> ManagePlusSubscriptionDelegate(
                viewType,
                listener
            )
            // Follow-button and external-subscription rows are built from the view type alone,
            // without the listener.
            app.R.layout.item_follow_button -> FollowButtonRowDelegate(
                viewType
            )
            app.R.layout.item_external_subscription -> ExternalSubscriptionDelegate(
                viewType
            )
            app.R.layout.item_title -> TitleDelegate(
                viewType,
                listener
            )
            // The spacer between the settings and the footer.
            app.R.layout.item_settings_spacer -> app.profile.labels.SettingsSpacerDelegate(viewType)
            else -> EmptyRowAdapter(viewType)
        }
    }

}
