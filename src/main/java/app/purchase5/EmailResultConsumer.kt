/*
 * Turns the result of sending a help ticket into a SupportViewModel event: a success posts
 * PurchaseHelpSuccessViewEvent with the returned email, and anything else posts the idle event.
 */
package app.purchase5

import app.content3.Result
import app.purchase6.PurchaseHelpSuccessViewEvent
import io.reactivex.rxjava3.functions.Consumer

class EmailResultConsumer constructor(val viewModel: SupportViewModel)
    : Consumer<Result<String>> {

    override fun accept(emailResult: Result<String>) {
        if (emailResult is Result.Success) {
            with(viewModel) {
                mutableEvents.setValue(PurchaseHelpSuccessViewEvent(emailResult.value))
            }
        } else {
            viewModel.postEmptyEvent()
        }
    }
}
