/*
 * Lets a two-argument lambda serve as a check-change listener by forwarding the button and new
 * checked state.
 */
package app.profile.labels

import android.widget.CompoundButton

class ToggleCheckedListenerAdapterAlt(val function: (CompoundButton, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) =
            function(button, isChecked)
}
