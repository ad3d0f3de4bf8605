/*
 * Loads the Plus plans and the current subscription for the plan-upgrade screen and publishes them
 * as PlanState through [plans]. The two inner use cases expose repository and scheduler getters
 * backed by the constructor's dependencies. onPlansLoading posts the loading state, and
 * onPlansLoaded replaces it with either the option rows or an empty state. onPlansLoaded expects a
 * Success pair whose first item is the plans Result and whose second is the subscription Result.
 */
package app.subscription.upgrade

import androidx.lifecycle.MutableLiveData
import app.content3.Result
import app.domain.model.PlanPrice
import app.domain.model.SubscriptionStatus
import app.purchases.ui.SubscriptionMonthlyPlanOptionRow
import app.purchases.ui.SubscriptionYearlyPlanOptionRow
import app.rx.toResult
import courses.api.service.CourseRepository
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import user.User
import app.domain.model.PlanType
import app.livedata.SingleLiveEvent
import app.paging.Labeled
import app.presentation.util.StringsHolder
import app.purchases.ui.PlanRow
import app.subscription.state.PlanState
import app.subscription.state.UpgradeState
import app.subscription3.SubscriptionDependencies
import app.viewmodel.BaseViewModel
import domain.subscription.SubscriptionErrorUseCase
import domain.subscription.UserSubscriptionUseCase

class PlanUpgradeViewModel(
    private val getPlanSubscription: UserSubscriptionUseCase,
    private val getPlusSubscriptionPlans: SubscriptionErrorUseCase,
    val changePlanSubscription: SubscriptionDependencies,
    private val planPriceToUpgradeSubscriptionMapper: StringsHolder
) : BaseViewModel() {

    val mutablePlans: MutableLiveData<PlanState> = MutableLiveData()
    /**
     * Returns the same MutableLiveData object, so writes through either name reach the same
     * observers.
     */
    val plans: MutableLiveData<PlanState> get() = mutablePlans

    val mutableUpgradeEvents: SingleLiveEvent<UpgradeState> = SingleLiveEvent()
    val upgradeEvents: SingleLiveEvent<UpgradeState> get() = mutableUpgradeEvents

    /** The Plus plans the subscription can change to, as the upgrade screen loads them. */
    val plansUseCase = PlansUseCase()

    /** The signed-in user's Plus subscription, as the upgrade screen loads it. */
    val subscriptionUseCase = CurrentSubscriptionUseCase()

    inner class PlansUseCase {
        val repository: CourseRepository get() = getPlusSubscriptionPlans.repository
        val postExecutionThread: Scheduler get() = getPlusSubscriptionPlans.scheduler

        /** Keeps the plans in the order the screen lists them: monthly plans before yearly ones. */
        fun mapPlans(plans: Result<List<PlanPrice>>): Result<List<PlanPrice>> = when (plans) {
            is Result.Success -> Result.Success(plans.value.sortedBy { it.planType != PlanType.MONTHLY })
            is Result.Failure -> plans
        }
    }

    inner class CurrentSubscriptionUseCase {
        /**
         * Returns this use case itself rather than a separate repository.
         */
        val repository: CurrentSubscriptionUseCase get() = this
        val postExecutionThread: Scheduler get() = changePlanSubscription.scheduler

        /** The subscription of the signed-in user (an empty id when the user has none). */
        fun getCurrentSubscription(): Single<Result<SubscriptionStatus>> =
            getPlanSubscription.userRepository.getUserFlow().cast(User::class.java)
                .flatMap { user -> getPlanSubscription.subscriptionsRepository.findCourse(user.id.orEmpty()) }
                .toResult()
    }

    fun onPlansLoading() {
        mutablePlans.value = PlanState.PlanLoading
    }

    /**
     * Shows one option row per plan, the current plan selected and renewing on the subscription's
     * date; without plans or a subscription, the list is empty.
     */
    fun onPlansLoaded(result: Result<Pair<*, *>>) {
        // A failure at either level, or a value that is not a list, yields null here.
        val plans = ((result as? Result.Success)?.value?.first as? Result.Success<*>)?.value as? List<*>
        val subscription = ((result as? Result.Success)?.value?.second as? Result.Success<*>)?.value
        // Loaded plans still produce an empty state unless the subscription is Subscribed.
        if (plans == null || subscription !is SubscriptionStatus.Subscribed) {
            mutablePlans.value = PlanState.PlanEmpty
            return
        }
        val rows = ArrayList<Labeled>()
        // Elements that are not PlanPrice are skipped. A plan is selected only when its id equals
        // the subscription's plan id, and every row uses the subscription's renewal date.
        plans.filterIsInstance<PlanPrice>().forEach {
            val selected = it.planId == subscription.planId
            rows.add(
                if (it.planType == PlanType.MONTHLY) {
                    SubscriptionMonthlyPlanOptionRow(it.planId, selected, it.planType, it.salePrice, subscription.renewalAt, it.currency)
                } else {
                    SubscriptionYearlyPlanOptionRow(it.planId, selected, it.planType, it.salePrice, subscription.renewalAt, it.currency)
                }
            )
        }
        mutablePlans.value = PlanState.PlanSuccess(rows, hasPlusYearlySubscription(rows))
    }

    companion object {

        @JvmStatic
        fun hasPlusYearlySubscription(mutablePlans: List<Labeled>): Boolean =
            mutablePlans.any {
                // The result is true only when a selected PlanRow has the type PLUS_YEARLY. Rows
                // that are not PlanRow never count.
                it is PlanRow && it.isSelected && it.planType == PlanType.PLUS_YEARLY
            }
    }
}
