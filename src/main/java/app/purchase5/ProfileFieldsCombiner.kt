/*
 * Combines the email and name results into the help form's profile state; only when both succeed
 * is PurchaseHelpUserDataViewState set, otherwise SupportViewModel posts its idle event.
 */
package app.purchase5

import app.content3.Result
import app.purchase6.PurchaseHelpUserDataViewState
import io.reactivex.rxjava3.functions.BiFunction

class ProfileFieldsCombiner constructor(val viewModel: SupportViewModel)
    : BiFunction<Result<String>, Result<String>, Unit> {

    override fun apply(emailResult: Result<String>, nameResult: Result<String>) {
        if (emailResult is Result.Success && nameResult is Result.Success) {
            viewModel.mutableProfileState.setValue(PurchaseHelpUserDataViewState(emailResult.value, nameResult.value))
        } else {
            viewModel.postEmptyEvent()
        }
    }
}
