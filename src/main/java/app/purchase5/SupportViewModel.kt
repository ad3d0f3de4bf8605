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
import app.content3.Result
import app.purchase6.PurchaseHelpUserDataViewState as UserData
import app.support2.SupportRequestSender
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import rx.toResult
import user.User2
import app.util.supplier.userFlow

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

    /** True while a help request is being sent (the dialog shows its progress view). */
    val loading = MutableLiveData<Boolean>()

    /** The signed-in user's email and name, as the help form is filled with them. */
    val profileUseCase = ProfileUseCase(getUserUseCase)

    /**
     * Sends [message] as a purchase-help ticket, from the email and name of [profileState]; the sent
     * email then goes out as PurchaseHelpSuccessViewEvent (EmailResultConsumer), a failure as the idle event.
     */
    fun support(message: String) {
        val userData = profileState.value ?: UserData("", "")
        val params = SupportRequestSender.Params(
            title = TICKET_TITLE,
            message = message,
            name = userData.userName,
            email = userData.email,
            countryName = "",
            networkType = networkStateLiveData.value?.javaClass?.simpleName.orEmpty()
        )
        disposables.add(
            createTicketUseCase.sender.send(params)
                .map { userData.email }
                .toResult()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.postValue(true) }
                .doFinally { loading.postValue(false) }
                .subscribe(EmailResultConsumer(this), ErrorConsumer)
        )
    }

    /** Reads the signed-in user ([getProfile]) and its name ([getEmail] hands it on as the second field). */
    class ProfileUseCase(private val getUserUseCase: UserPlusRepository) {
        val profileRepository: ProfileUseCase get() = this
        val scheduler: Scheduler = Schedulers.io()

        fun getProfile(): Single<User2> = getUserUseCase.repository.userFlow

        /** The user's name, for the second field of the form; a failure arrives as a Failure. */
        fun getEmail(): Single<Result<String>> =
            getUserUseCase.repository.userFlow
                .map { user -> user.fullNameOrPermalink.orEmpty() }
                .toResult()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    companion object {
        /** The subject of a ticket sent from the purchase help form. */
        const val TICKET_TITLE = "Purchase help"
    }
}
