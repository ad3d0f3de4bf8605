package app.subscription.upgrade

import androidx.lifecycle.p_2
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

internal class PlanSubscriptionViewModel(
        private val getPlanSubscriptionAndPrice: PlanPricesUseCase,
        private val cancelPlanSubscription: SubscriptionPlansDependencies,
        private val reactivatePlanSubscription: SubscriptionPlanDetailsDependencies,
        private val planSubscriptionToViewStateMapper: PlanSubscriptionToViewStateMapper) : BaseViewModel() {

    /**
     * Internal rather than private so CancelFailureHandler and ReactivateFailureHandler can post
     * ContentEmpty.
     */
    internal val mutableViewState = p_2<ContentState>()
    private val mutableEvent = SingleLiveEvent<ViewState>()
    val viewState: p_2<ContentState> = mutableViewState
    val event: SingleLiveEvent<ViewState> = mutableEvent

    fun loadPlanSubscription() {
        val planSubscriptionSingle = getPlanSubscriptionAndPrice.getPlans()

        val subscription = Da.f_2(planSubscriptionSingle) { mutableViewState.k(ContentEmpty) }
                .i(
                        {
                            // A Success must hold SubscriptionDetails or the cast throws; a
                            // Failure posts ContentLoading, not ContentEmpty.
                            when (it) {
                                is Result.Success -> mutableViewState.k(planSubscriptionToViewStateMapper.map(it.value as SubscriptionDetails))
                                is Result.Failure -> mutableViewState.k(ContentLoading)
                            }
                        },
                        wa.a_2.e)
        Disposables.c(subscription)
    }
}
