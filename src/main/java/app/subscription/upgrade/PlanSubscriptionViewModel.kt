package app.subscription.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import org.dalririx.plus.subscription.manage.presentation.ui.OneShotEvent
import org.dalririx.plus.subscription.manage.presentation.ui.SubscriptionRowState
import org.dalririx.plus.subscription.manage.presentation.ui.ViewState as ManageViewState
import app.base.BaseViewModel
import app.content3.Result
import app.domain.model.SubscriptionDetails
import app.livedata.SingleLiveEvent
import app.presentation.util.PlanSubscriptionToViewStateMapper
import app.subscription.state.ContentState
import app.subscription.state.ContentState.ContentEmpty
import app.subscription.state.ContentState.ContentLoading
import app.subscription.state.ViewState
import app.subscription3.SubscriptionPlanDetailsDependencies
import app.subscription3.SubscriptionPlansDependencies
import domain.subscription.PlanPricesUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

internal class PlanSubscriptionViewModel(
        private val getPlanSubscriptionAndPrice: PlanPricesUseCase,
        private val cancelPlanSubscription: SubscriptionPlansDependencies,
        private val reactivatePlanSubscription: SubscriptionPlanDetailsDependencies,
        private val planSubscriptionToViewStateMapper: PlanSubscriptionToViewStateMapper) : BaseViewModel() {

    /**
     * Internal rather than private so CancelFailureHandler and ReactivateFailureHandler can post
     * ContentEmpty.
     */
    internal val mutableViewState = MutableLiveData<ContentState>()
    private val mutableEvent = SingleLiveEvent<ViewState>()
    val viewState: MutableLiveData<ContentState> = mutableViewState
    val event: SingleLiveEvent<ViewState> = mutableEvent

    /**
     * The rows as the manage screen renders them: ContentEmpty is posted while the plans load and
     * ContentLoading when they failed to load.
     */
    val rowsState: LiveData<ManageViewState<List<SubscriptionRowState>>> = mutableViewState.map { state ->
        when (state) {
            is ContentState.ContentSuccess -> ManageViewState.Ready(state.renderables)
            ContentEmpty -> ManageViewState.Loading
            ContentLoading -> ManageViewState.Error(IllegalStateException("The subscription plans could not be loaded"))
        }
    }

    /** The analytics events and screen changes the manage screen performs once. */
    val oneShotEvent = SingleLiveEvent<OneShotEvent>()

    /** A payment is being processed: the rows show loading until the plans are loaded again. */
    fun onPaymentProcessing() {
        mutableViewState.setValue(ContentEmpty)
    }

    /** The plans' use case, as the plans' reload runs through it. */
    val subscriptionUseCase: PlanPricesUseCase get() = getPlanSubscriptionAndPrice

    /** The reactivation's use case, as the reactivation runs through it. */
    val reactivatePlanSubscriptionUseCase: SubscriptionPlanDetailsDependencies get() = reactivatePlanSubscription

    /** The state a loaded subscription shows as: its rows, or ContentLoading when it failed to load. */
    fun mapToViewState(result: Result<SubscriptionDetails>): ContentState = when (result) {
        is Result.Success -> planSubscriptionToViewStateMapper.map(result.value)
        is Result.Failure -> ContentLoading
    }

    /** The subscription was reactivated: the rows show it as [state]. */
    fun onSubscriptionReactivated(state: ContentState) {
        mutableViewState.setValue(state)
    }

    /** The subscription and its plans were loaded again (or failed to): the rows show [result]. */
    fun onPlanSubscriptionLoaded(result: Result<SubscriptionDetails>) {
        mutableViewState.setValue(mapToViewState(result))
    }

    fun loadPlanSubscription() {
        val planSubscriptionSingle = getPlanSubscriptionAndPrice.getPlans()

        val subscription = planSubscriptionSingle.doOnSubscribe { mutableViewState.setValue(ContentEmpty) }
                .subscribe(
                        {
                            // A Success must hold SubscriptionDetails or the cast throws; a
                            // Failure posts ContentLoading, not ContentEmpty.
                            when (it) {
                                is Result.Success -> mutableViewState.setValue(planSubscriptionToViewStateMapper.map(it.value as SubscriptionDetails))
                                is Result.Failure -> mutableViewState.setValue(ContentLoading)
                            }
                        },
                        Functions.ON_ERROR_MISSING)
        disposables.add(subscription)
    }
}
