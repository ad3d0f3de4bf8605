package extras

import app.subscription.upgrade.PlanPaymentViewModel
import app.subscription.upgrade.PlanSubscriptionViewModel
import app.subscription.upgrade.PlanUpgradeViewModel
import app.subscription.upgrade.ReplacePaymentMethodViewModel
import app.subscription.upgrade.TokenizeCardViewModel
import app.presentation.util.DateAwareStringsHolder
import app.presentation.util.EnumSwitchMaps
import app.presentation.util.PlanSubscriptionToViewStateMapper
import app.presentation.util.StringsHolder
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.Module
import org.koin.dsl.module
import secondlevelviewmodel.ActionSheetsSecondLevelViewModel
import service.CreditsService
import viewmodel.ActionSheetsViewModel

/** The action sheets, the screens that manage a Plus subscription and the credit packs sheet's service. */
object ExtraModules {

    val module: Module = module {
        viewModelOf(::ActionSheetsViewModel)
        viewModelOf(::ActionSheetsSecondLevelViewModel)
        viewModelOf(::PlanSubscriptionViewModel)
        viewModelOf(::PlanUpgradeViewModel)
        viewModelOf(::PlanPaymentViewModel)
        viewModelOf(::ReplacePaymentMethodViewModel)
        viewModelOf(::TokenizeCardViewModel)
        factoryOf(::PlanSubscriptionToViewStateMapper)
        // The payment methods screen's row mapper and strings (PlanPaymentViewModel).
        factoryOf(::EnumSwitchMaps)
        factoryOf(::DateAwareStringsHolder)
        factoryOf(::StringsHolder)
        singleOf(::CreditsService)
        // Each comment field (CommentField) gets its own send-button state.
        factory { commentfield.CommentViewModel() }
    }
}
