package actions

import follow.viewmodel.SettingsViewModel

/**
 * An action run later on [target]; [kind] tells what [target] is and what runs: 2 syncs the signed-in
 * user's settings (the settings screen, when syncing is offered and on).
 */
class DeferredAction(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            2 -> (target as SettingsViewModel).syncSettings()
            else -> throw IllegalArgumentException("Unknown action $kind")
        }
    }
}
