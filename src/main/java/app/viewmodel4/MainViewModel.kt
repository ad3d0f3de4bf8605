/*
 * Turns the session's active/inactive stream into a logged-in or logged-out user state, which
 * starts as logged-out. The constructor subscribes to the session stream and keeps that
 * subscription in the inherited disposables. On each true value it also starts a user fetch whose
 * result goes to a tracking consumer, and it stores that subscription in the tracking context's
 * own disposables. Screens post links or navigation origins to one shared one-shot event. Clearing
 * the view model also clears the tracking context's disposables.
 */
package app.viewmodel4

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.content3.NavigationOrigin
import app.links.DeeplinkResolver
import app.livedata.SingleLiveEvent
import app.logging2.Logger2
import app.purchase2.PurchaseDependencies
import app.search2.LoggedInState
import app.search2.LoggedOutState
import app.search2.SearchViewEvent
import app.search2.UserStateEvent
import app.tracking9.TrackingConsumer
import app.tracking9.TrackingContext
import session.auth.SessionManager
import io.reactivex.rxjava3.core.Single
import rx.RxUtils
import user.User
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

@Suppress("UNCHECKED_CAST")
class MainViewModel : BaseViewModel {

    private val logger: Logger2
    private val mainTracking: TrackingContext
    private val session: SessionManager

    /**
     * Starts as LoggedOutState, so observers see a logged-out user before the session stream emits
     * its first value.
     */
    private val stateLiveData = MutableLiveData<UserStateEvent>(LoggedOutState)
    private val stateRelay = SingleLiveEvent<SearchViewEvent>()
    val state: MutableLiveData<UserStateEvent> = stateLiveData
    val stateObservable: SingleLiveEvent<SearchViewEvent> = stateRelay

    val transactionInconsistencyHandler: PurchaseDependencies
    val deepLinkHandler: DeeplinkResolver


    constructor(
        session: SessionManager,
        handleTransactionsInconsistencies: PurchaseDependencies,
        logger: Logger2,
        mainTracking: TrackingContext,
        deepLinkHandler: DeeplinkResolver
    ) : super() {
        this.session = session
        this.transactionInconsistencyHandler = handleTransactionsInconsistencies
        this.logger = logger
        this.mainTracking = mainTracking
        this.deepLinkHandler = deepLinkHandler
        disposables.add(
            session.observeSessionState()
                .subscribe(
                    { sessionState ->
                        if (sessionState) {
                            // Start the logged-in tracking and keep its subscription with the tracking context
                            val disposable = RxUtils.toResult(mainTracking.getUser.repository.getUserFlow() as Single<User>)
                                .subscribe(TrackingConsumer(mainTracking), Functions.ON_ERROR_MISSING)
                            // This subscription is held by the tracking context rather than by
                            // this view model, so it is released in onCleared through
                            // mainTracking; each true emission adds one more subscription.
                            mainTracking.disposables.add(disposable)
                            stateLiveData.setValue(LoggedInState)
                        } else if (!sessionState) {
                            stateLiveData.setValue(LoggedOutState)
                        }
                    },
                    Consumer<Throwable> { error ->
                        Logger2.LoggerDefaults.recordException(
                            logger,
                            null as Throwable?,
                            error?.message ?: "",
                            5
                        )
                    })
        )
    }

    /** A link or a navigation origin asked for by a tab's screen; MainActivity opens it with its navigator. */
    val navigation = SingleLiveEvent<Any>()

    /** Opens an in-app or web link (a banner's link) through the deep-link handler. */
    fun openLink(link: String) {
        navigation.value = link
    }

    /** Opens the Plus subscription offer, tracked as reached from [origin]. */
    fun navigateFrom(origin: NavigationOrigin) {
        navigation.value = origin
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup and clears the tracking context's disposables, which hold
        // the user-fetch subscriptions added on each login.
        mainTracking.disposables.clear()
    }
}
