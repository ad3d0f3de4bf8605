package lesson.ui

import app.profile.labels.ActionRowDelegate
import app.profile.labels.ManagePlusSubscriptionDelegate
import app.profile.labels.SettingsFooterHolder
import app.profile.labels.TitleDelegate

/**
 * Also listens to the action row, subscription, title and settings footer delegates.
 */
interface LessonView: ActionRowDelegate.ActionRowListener, ManagePlusSubscriptionDelegate.ManagePlusListener,
    TitleDelegate.Listener, SettingsFooterHolder.SettingsFooterCallback {
    
    fun showLoading()
    fun hideLoading()

    fun showProgress()
    fun resetProgress()

    /**
     * Sets the current state of lesson
     *
     */
    fun setCompleted(completed: Boolean)

    /**
     * One flag both shows and hides retry.
     */
    fun showRetry(show: Boolean)

    /** Shows the retry, as the settings sheet's rows ask for it. */
    fun showRetry()

    /** A clickable row of the settings list was tapped. */
    fun onSettingsRowClicked(row: app.profile.labels.SettingsRowBase)

    fun setEnabled(enabled: Boolean)

    fun setVisible(visible: Boolean)
    fun setExpanded(expanded: Boolean)
    fun setSelected(selected: Boolean)

}
