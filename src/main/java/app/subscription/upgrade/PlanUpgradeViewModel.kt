package app.subscription.upgrade

import androidx.lifecycle.MutableLiveData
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

    /**
     * plans returns this same instance, so observers of plans see every value posted to
     * mutablePlans.
     */
    val mutablePlans: MutableLiveData<PlanState> = MutableLiveData()
    val plans: MutableLiveData<PlanState> get() = mutablePlans

    val mutableUpgradeEvents: SingleLiveEvent<UpgradeState> = SingleLiveEvent()
    val upgradeEvents: SingleLiveEvent<UpgradeState> get() = mutableUpgradeEvents

    companion object {

        /**
         * True only when a PlanRow is both selected and PLUS_YEARLY. Other Labeled items are
         * skipped, and an empty list gives false.
         */
        @JvmStatic
        fun hasPlusYearlySubscription(mutablePlans: ArrayList<Labeled>): Boolean =
            mutablePlans.any {
                it is PlanRow && it.isSelected && it.planType == PlanType.PLUS_YEARLY
            }
    }
}
