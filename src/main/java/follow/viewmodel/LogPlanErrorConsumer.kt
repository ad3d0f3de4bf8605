package follow.viewmodel

import ua.e_2

/**
 * Logs a fixed message only; the Throwable itself is never logged or shown.
 */
class LogPlanErrorConsumer(val viewModel: SettingsViewModel) : e_2<Throwable> {
    override fun b(it: Throwable) {
        viewModel.logger.log(SettingsViewModel::class.java.simpleName, "SettingsErrorViewState :: handleGetUserPlanSubscription")
    }
}
