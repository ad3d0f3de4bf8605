/*
 * Wraps a (button, checked) function as a checked-change listener; each onCheckedChanged call
 * hands both arguments straight to that function.
 */
package app.profile.labels

import android.widget.CompoundButton

internal class NotificationsToggleListener(private val listener: (CompoundButton?, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
    SettingsNotificationsHolder.UNSET
    listener(button, isChecked)
  }
}
