package actions

import follow.viewmodel.SettingsViewModel

/** A view model's step, chosen by kind: 14 (and any other) has the settings screen load the user (and plan) again. */
class ViewModelAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> (target as SettingsViewModel).getUser()
        }
    }
}
