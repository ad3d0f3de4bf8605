/*
 * Wraps a lambda as OnCheckedChangeListener; every check change calls it with the button view and
 * checked flag.
 */
package app.profile.labels

import android.widget.CompoundButton

class ToggleCheckedListenerAdapterOther(val function: (CompoundButton, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = function(buttonView, isChecked)
}
