/*
 * Registers the three purchase and subscription view models with Koin, so each is built when a
 * screen asks for it. Each get() fills one named constructor parameter by its type, so every one
 * of those types must be bound in a module Koin has loaded. If one is missing, creation fails at
 * runtime when that view model is first requested.
 */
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

    val viewModelModule = module {

        // CoursePurchaseViewModel takes the widest set of dependencies, adding user, date,
        // language, time and pending-purchase checks to the shared currency, order and session
        // ones.
        viewModel {
            CoursePurchaseViewModel(
                session = get(),
                getUser = get(),
                isSelvoLia = get(),
                createOrder = get(),
                currencyUtils = get(),
                isPurchasePendingValidation = get(),
                dateUtils = get(),
                languageUtils = get(),
                currencyStorage = get(),
                timeProvider = get(),
                areCreditsPendingPurchases = get(),
            )
        }

        viewModel {
            SubscriptionViewModel(
                currencyUtils = get(),
                currencyStorage = get(),
                createOrder = get(),
                session = get(),
            )
        }

        // PlanPickerViewModel uses the same currency and order dependencies as
        // SubscriptionViewModel but takes no session.
        viewModel {
            PlanPickerViewModel(
                currencyUtils = get(),
                currencyStorage = get(),
                createOrder = get(),
            )
        }
    }
}
