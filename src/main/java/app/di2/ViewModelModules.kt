package app.di2

import app.purchase.viewmodel.CoursePurchaseViewModel
import app.purchase.viewmodel.PlanPickerViewModel
import app.purchase.viewmodel.SubscriptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Purchase / subscription view model registrations.
 */
object ViewModelModules {

    /**
     * Every argument is resolved with get(), so each dependency must be registered in a loaded
     * module, or creation fails the first time that view model is requested.
     */
    val viewModelModule = module {

        // Koin's viewModel ties each instance to the Android ViewModel lifecycle.
        viewModel {
            CoursePurchaseViewModel(
                sessionManager = get(),
                userPlusRepository = get(),
                courseUseCase = get(),
                tierPurchase = get(),
                priceUtils = get(),
                fetchPurchaseUseCase = get(),
                relativeDateFormatter = get(),
                localeProvider = get(),
                countryCurrencyStore = get(),
                timeProvider = get(),
                proPlusEligibilityUseCase = get(),
            )
        }

        viewModel {
            SubscriptionViewModel(
                priceUtils = get(),
                countryCurrencyStore = get(),
                tierPurchase = get(),
                sessionManager = get(),
            )
        }

        viewModel {
            PlanPickerViewModel(
                priceUtils = get(),
                countryCurrencyStore = get(),
                tierPurchase = get(),
            )
        }
    }
}
