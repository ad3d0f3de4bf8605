package handlers

import androidx.fragment.app.DialogFragment

/** A dialog button's action on a screen's [fragment]; [kind] tells which. */
class FragmentCallback(private val fragment: DialogFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The content failed to load: accepting the error closes the sheet.
            6 -> fragment.dismiss()
            else -> throw IllegalArgumentException("Unknown fragment callback $kind")
        }
    }
}
