/*
 * Adapts a Kotlin function to CompoundButton.OnCheckedChangeListener and passes each check
 * change's button and new state to it unchanged.
 */
package app.profile.labels

import android.widget.CompoundButton

internal class LanguagesToggleListener(private val listener: (CompoundButton?, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
    SettingsLanguagesHolder.UNSET
    listener(button, isChecked)
  }
}
