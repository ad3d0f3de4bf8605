/*
 * An Rx error handler that writes one fixed message through the given view model's logger and does
 * not read the throwable.
 */
package follow.viewmodel

import io.reactivex.rxjava3.functions.Consumer

class LogPlanErrorConsumer(val viewModel: SettingsViewModel) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.logger.log(SettingsViewModel::class.java.simpleName, "SettingsErrorViewState :: handleGetUserPlanSubscription")
    }
}
