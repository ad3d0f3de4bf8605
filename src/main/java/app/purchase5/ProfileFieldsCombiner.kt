package app.purchase5

import app.content3.Result
import app.purchase6.PurchaseHelpUserDataViewState
import ua.c_2

class ProfileFieldsCombiner constructor(val viewModel: SupportViewModel)
    : c_2<Result<String>, Result<String>, Unit> {

    /**
     * Profile state needs both email and name. If either fails, the idle event is sent instead.
     */
    override fun g(emailResult: Result<String>, nameResult: Result<String>) {
        if (emailResult is Result.Success && nameResult is Result.Success) {
            viewModel.mutableProfileState.k(PurchaseHelpUserDataViewState(emailResult.value, nameResult.value))
        } else {
            viewModel.postEmptyEvent()
        }
    }
}
