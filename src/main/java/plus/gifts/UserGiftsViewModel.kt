/*
 * Loads three things together: the user's gifts, the value from getUserEmail and the
 * pending-credits check. It turns them into wallet view state and one-shot wallet events. The init
 * block subscribes to two Courier channels. A subscription sync event posts LoadWalletSettings,
 * and a credits-pack pending purchase reruns refreshState. refreshState posts StartLoading on
 * subscribe and FinishLoading once all three sources emit. It then posts either OpenWalletSettings
 * or a new PlusWalletViewState. Every subscription goes into the disposables inherited from
 * BaseViewModel.
 */
package plus.gifts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.content3.Result
import app.credits2.ProPlusEligibilityUseCase
import app.purchase.CreditsPackPurchaseDomain
import app.util.supplier.UserGiftsRepositoryWithErrors
import app.util.supplier.UserPlusRepository
import courier.Courier
import io.reactivex.rxjava3.core.Single
import livedata.SingleLiveEvent
import mappers.UserGiftsFormatBuilder
import plus.wallet.FinishLoading
import plus.wallet.LoadWalletSettings
import plus.wallet.OpenWalletSettings
import plus.wallet.PlusWalletViewState
import plus.wallet.StartLoading
import plus.wallet.WalletAction
import plus.wallet.WalletState
import rx.mapErrors
import rxutils.toResult
import syncevents.SyncChangeEvent
import user.UserGifts
import viewmodel.BaseViewModel

class UserGiftsViewModel(
    private val getUserGifts: UserGiftsRepositoryWithErrors,
    private val getUser: UserPlusRepository,
    private val areCreditsPendingPurchasesUseCase: ProPlusEligibilityUseCase,
    val mapper: UserGiftsFormatBuilder,
    syncEventChanges: Courier
) : BaseViewModel() {

    /**
     * Set only by a successful load, so a failed refresh keeps the previous gifts.
     */
    private var userGifts: UserGifts? = null

    /**
     * Holds the second zipped value, from getUserEmail; null until the first successful load.
     */
    var isUserEligible: Boolean? = null

    /**
     * False until a successful load stores the pending-credits check result.
     */
    var hasPendingCredits = false

    /**
     * Start and finish actions, also mapped into the loading flag: StartLoading gives true and
     * FinishLoading gives false.
     */
    private val _loadingEvents = SingleLiveEvent<WalletAction>()
    val loadingEvents: SingleLiveEvent<WalletAction> = _loadingEvents

    private val _events = SingleLiveEvent<WalletState>()
    val events: SingleLiveEvent<WalletState> = _events

    /**
     * The same object is exposed as viewState, state and stateObservable, so a set through any of
     * them reaches every observer.
     */
    private val viewStateSingleEvent = MutableLiveData<PlusWalletViewState>()
    val viewState: MutableLiveData<PlusWalletViewState> = viewStateSingleEvent

    /** Whether the wallet is loading, as its start and finish actions tell. */
    val loading: LiveData<Boolean> = loadingEvents.map { action -> action is StartLoading }

    /** The wallet's rows, under the names the wallet dialog reads and sets them by. */
    val stateObservable: MutableLiveData<PlusWalletViewState> get() = viewState
    val state: MutableLiveData<PlusWalletViewState> get() = viewState

    /** The user's gifts as last loaded. */
    val user: UserGifts? get() = userGifts

    init {
        syncEventChanges.on("PLUS_SUBSCRIPTION_CHANGES_CHANNEL")
            .subscribe({ event ->
                if (event is SyncChangeEvent) {
                    // Asks the observer to reload the wallet settings instead of refreshing here.
                    _events.postValue(LoadWalletSettings)
                }
            }, {})
            .also { disposables.add(it) }
        syncEventChanges.on("PENDING_PURCHASE_CHANNEL")
            .subscribe({ secretDataPacket ->
                val pendingPurchaseType = secretDataPacket.data?.get("PENDING_PURCHASE_TYPE")

                // Only credits pack purchases trigger a reload
                if (pendingPurchaseType == CreditsPackPurchaseDomain::class.simpleName) {
                    refreshState()
                }
            }, {})
            .also { disposables.add(it) }
    }

    fun refreshState() {
        // Zip runs the combiner only after all three Singles emit. The gifts call is turned into a
        // Result first, so its failure reaches the combiner as a value instead of ending the
        // stream.
        Single.zip(
                areCreditsPendingPurchasesUseCase.arePatronizeCreditsPending(),
                getUser.getUserEmail(),
                getUserGifts.repository.getUserGifts()
                    .toResult()
                    .mapErrors(getUserGifts.errorParser),
                { pendingCreditsCheckResult, userEmail, userGiftsResult ->
                    _loadingEvents.postValue(FinishLoading)

                    // On failure the stored fields keep their earlier values, and only the
                    // settings event is sent.
                    when (userGiftsResult) {
                        is Result.Failure -> {
                            _events.postValue(OpenWalletSettings)
                        }
                        is Result.Success -> {
                            userGifts = userGiftsResult.value

                            isUserEligible = userEmail

                            hasPendingCredits = pendingCreditsCheckResult

                            // The state is built from the same email value and pending check that
                            // were just stored, so the fields and the view agree.
                            viewStateSingleEvent.postValue(
                                PlusWalletViewState(mapper.getFormatTypes(
                                    userEmail,
                                    userGiftsResult.value,
                                    false,
                                    pendingCreditsCheckResult
                                )))
                        }
                    }
                })
            .doOnSubscribe {
                // Runs at subscription, before any source emits, so observers see loading start
                // before the FinishLoading sent by the combiner.
                _loadingEvents.postValue(StartLoading)
            }
            .subscribe({}, {})
            .also { disposables.add(it) }
    }
}
