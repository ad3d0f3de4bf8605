package app.discover.presentation

import ua.e_2

internal class SaveAlertErrorHandler(private val viewModel: DiscoverViewModel, private val alertId: String) :
        e_2<Throwable> {

    /**
     * Logs the full stack trace of the failed save, tagged with the alert id.
     */
    override fun b(error: Throwable) {
        viewModel.logger.d(
                "saveExcludedAlert($alertId) :: ", "Failure :: ${error.stackTraceToString()}")
    }

}
