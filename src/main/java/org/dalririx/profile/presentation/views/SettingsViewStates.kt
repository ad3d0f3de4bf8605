package org.dalririx.profile.presentation.views

import app.following.state.SettingsSuccessViewState
import app.following.state.SettingsViewState
import ui.list.ItemAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import org.dalririx.R

/** Shows the rows of a successful settings state; an error state leaves the rows as they are. */
internal fun ItemAdapter.setItems(state: SettingsViewState) {
    if (state is SettingsSuccessViewState) setItems(state.renderables)
}

/** Tells, in a short toast, that something went wrong. */
internal fun Fragment.showGenericErrorMessage() {
    Toast.makeText(requireContext(), R.string.error_generic_message, Toast.LENGTH_SHORT).show()
}
