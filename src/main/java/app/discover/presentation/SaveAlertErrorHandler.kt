/*
 * Passes a failed save of a dismissed alert, with its id and full stack trace, to the view model's
 * logger.
 */
package app.discover.presentation

import io.reactivex.rxjava3.functions.Consumer

internal class SaveAlertErrorHandler(private val viewModel: DiscoverViewModel, private val alertId: String) :
        Consumer<Throwable> {

    override fun accept(error: Throwable) {
        viewModel.logger.d(
                "saveExcludedAlert($alertId) :: ", "Failure :: ${error.stackTraceToString()}")
    }

}
