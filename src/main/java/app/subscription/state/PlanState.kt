package app.subscription.state

import app.paging.Labeled

sealed class PlanState {
    object PlanLoading : PlanState()
    object PlanEmpty : PlanState()
    /**
     * The upgrade flag comes with the plan list and is set together on success.
     */
    data class PlanSuccess(
            val renderables: List<Labeled>,
            val isUpgradePlanEnabled: Boolean,
    ) : PlanState() {
        /** Whether the upgrade button is enabled, under the name the upgrade screen reads it by. */
        val loadMore: Boolean get() = isUpgradePlanEnabled
    }
}
