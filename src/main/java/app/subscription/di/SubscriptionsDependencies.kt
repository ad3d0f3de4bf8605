/*
 * Builds a Koin module that registers the subscription view model with its use cases,
 * repositories, cache and mappers. Most entries use singleOf, which makes one shared instance and
 * fills its constructor parameters by resolving each type from the container. The remote service
 * is built from a Retrofit instance and stored under a qualifier, and the repository
 * implementation asks for it by that same qualifier. Koin looks up definitions when they are first
 * requested, so the order of entries does not matter.
 */
package app.subscription.di

import app.billing.mapper.CardTypeMapper
import app.billing.mapper.SubscriptionPlanMapper
import app.subscription.SubscriptionCache
import app.subscription.SubscriptionStore
import app.subscription3.SubscriptionDependencies
import app.subscription3.SubscriptionPlanDetailsDependencies
import app.subscription3.SubscriptionPlansDependencies
import app.domain.mapping.OriginPlatformConstants
import app.domain.mapping.PlanSubscriptionMapper
import app.domain.mapping.PlanSubscriptionStateConstants
import app.domain.mapping.PlanTypeMapper
import app.domain.mapping.PlanTypeResponseToDomainMapper
import org.dalririx.shared.plus_subscription.data.service.SubscriptionsService
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import presentation.SubscriptionsViewModel
import plus.subscription.SubscriptionRepository
import plus.subscription.SubscriptionRepositoryImpl
import courses.api.service.CourseRepository
import retrofit2.Retrofit
import subscription.PlusSubscriptionRepository
import domain.subscription.PlanPricesUseCase
import domain.subscription.SubscriptionStatusUseCase
import domain.subscription.SubscriptionUseCase
import domain.subscription.UserSubscriptionUseCase

object SubscriptionsDependencies {

    /**
     * Used both to declare and to resolve the service. A lookup without it would not find the
     * qualified binding.
     */
    val SUBSCRIPTIONS_SERVICE_QUALIFIER = named("SUBSCRIPTIONS_SERVICE")

    val SUBSCRIPTIONS_MODULE = module {
        viewModelOf(::SubscriptionsViewModel)
        singleOf(::UserSubscriptionUseCase)
        singleOf(::PlanPricesUseCase)
        // The cancel and reactivate use cases of the manage screen take the same four fields.
        singleOf(::SubscriptionPlansDependencies)
        singleOf(::SubscriptionPlanDetailsDependencies)
        singleOf(::SubscriptionDependencies)
        // Binds the CourseRepository interface to PlusSubscriptionRepository. Koin resolves the
        // four get() calls by parameter type.
        single<CourseRepository> { PlusSubscriptionRepository(get(), get(), get(), get()) }
        single<SubscriptionRepository> { SubscriptionRepositoryImpl(get(SUBSCRIPTIONS_SERVICE_QUALIFIER), get(), get(), get()) }
        single<SubscriptionStore> { SubscriptionCache(get()) }
        singleOf(::SubscriptionUseCase)
        singleOf(::SubscriptionStatusUseCase)

        singleOf(::PlanTypeMapper)
        // Needs a Retrofit bound under the name "new_api". Otherwise Koin throws at first
        // resolution.
        single<SubscriptionsService>(SUBSCRIPTIONS_SERVICE_QUALIFIER) { get<Retrofit>(named("new_api")).create(SubscriptionsService::class.java) }
        singleOf(::PlanSubscriptionMapper)
        singleOf(::OriginPlatformConstants)
        singleOf(::PlanTypeResponseToDomainMapper)
        singleOf(::SubscriptionPlanMapper)
        singleOf(::CardTypeMapper)
        singleOf(::PlanSubscriptionStateConstants)
    }
}
