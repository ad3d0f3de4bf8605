package ui.currency

import app.domain.model.PlanType
import app.plus2.PlusSubscriptionSubscribeButtonRow
import app.resources.ResourceProvider
import org.dalririx.R

/** Builds the subscribe button row of the Plus plans screen for the selected plan's billing period. */
class PlusSubscribeButtonRowFactory(private val stringsProvider: ResourceProvider) {

    fun create(planType: PlanType): PlusSubscriptionSubscribeButtonRow? {
        val text = when (planType) {
            PlanType.MONTHLY -> stringsProvider.getString(R.string.plus__subscribe_monthly)
            PlanType.YEARLY, PlanType.PLUS_YEARLY -> stringsProvider.getString(R.string.plus__subscribe_yearly)
        }
        return PlusSubscriptionSubscribeButtonRow(planType, text)
    }
}
