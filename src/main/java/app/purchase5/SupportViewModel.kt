package app.purchase5

import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.purchase6.PurchaseHelpEventBase
import app.purchase6.PurchaseHelpIdleEvent
import app.purchase6.PurchaseHelpUserDataViewState
import app.auth.AuthGateway
import app.util.supplier.UserPlusRepository
import app.viewmodel.DisposableViewModel
import connectivity.NetworkMonitor

/**
 * Support screen model. The profile and email consumers write mutableProfileState and
 * mutableEvents directly, which is why those are public.
 */
class SupportViewModel(
    getUserUseCase: UserPlusRepository,
    createTicketUseCase: AuthGateway,
    networkMonitor: NetworkMonitor
) : DisposableViewModel(
    networkMonitor
) {
    val getUserUseCase: UserPlusRepository = getUserUseCase
    val createTicketUseCase: AuthGateway = createTicketUseCase

    val mutableProfileState = MutableLiveData<PurchaseHelpUserDataViewState>()
    val profileState: MutableLiveData<PurchaseHelpUserDataViewState> = mutableProfileState

    val mutableEvents = SingleLiveEvent<PurchaseHelpEventBase>()
    val events: SingleLiveEvent<PurchaseHelpEventBase> = mutableEvents

    /**
     * PurchaseHelpIdleEvent is the shared outcome of any failed profile or email lookup.
     */
    fun postEmptyEvent() {
        mutableEvents.setValue(PurchaseHelpIdleEvent)
    }
}
