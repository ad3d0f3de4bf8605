/*
 * Registers the credit-pack and credit-redemption objects in one Koin module by writing out by
 * hand what Koin's single and factory builders do, which is why the opt-in and suppressions are
 * needed to reach Koin's internal module members. Each entry wraps a BeanDefinition in an instance
 * factory, indexes it by type and qualifier, and, for singletons, joins the eager set when the
 * module is created at start. Nothing is built at registration: each lambda runs on the first
 * lookup and calls get for its dependencies. CreditPacksSource can therefore name
 * CreditsPacksService even though that service is registered further down. Resolution runs from
 * the Retrofit and Apollo clients through CreditPacksSource and TelvaDexRepository up to the two
 * view models.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.di11

import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import analytics3.EventStreamRegistry
import apierror.ErrorMapper
import app.courses.api.CourseRepository
import app.courses.mapper.CourseProductMapper
import app.courses.mapper.ProductAttributes
import app.credits.data.CreditsRepositoryImpl
import app.credits.mapper.CreditPacksPricesResponseMapper
import app.credits.mapper.CreditPacksResponseMapper
import app.credits.packs.CreditPacksRepositoryImpl
import app.credits.packs.CreditPacksSource
import app.credits.tracking.CreditRedemptionTracker
import app.credits.tracking.ProductAttributesTracker
import app.credits2.CreditRedeemer
import app.credits2.CreditRedemptionDeps
import app.credits2.ProPlusEligibilityUseCase
import app.credits2.RedeemCreditUseCase
import app.credits3.CreditPacksViewModel
import app.credits3.RedeemPlusCreditViewModel
import app.storage4.CountryCurrencyStore
import app.store.TelvaDexRepository
import app.system.SystemInfo
import app.tracking9.EventTracker
import app.util.supplier.UserPlusRepository
import app.util.supplier.UserRepositoryWithErrors
import app.logging2.Logger2
import app.util3.PriceUtils
import app.util3.RelativeDateFormatter
import checkout.TierPurchase
import currency.CurrencyConfig
import data.repository.SavedItemsRepository
import domain.user.UserRepository
import integration.ProviderFactory
import org.dalririx.payments.credits.data.services.CreditsPacksService
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import retrofit2.Retrofit
import com.apollographql.apollo3.ApolloClient
import org.koin.dsl.module

/**
 * Holds the one Module value for the credits feature and the qualifier that the service entry and
 * its consumer must share; the object, and so the module, is built on first access to
 * ModuleDefinitions.
 */
object ModuleDefinitions {
    /**
     * StringQualifier compares by its string value, so registration and lookup match only while
     * both use this same name; an unqualified CreditsPacksService lookup does not reach the
     * qualified entry.
     */
    val creditsServiceQualifier = StringQualifier("CREDITS_SERVICE")

    /**
     * Every entry is built and then passed to KoinDefinition. Singleton entries are also added to this.c
     * when this.a is set. The two Factory view model entries never take that step.
     */
    val module: Module = module {
        // Keyed by CreditPacksSource, not CreditPacksRepositoryImpl: the empty secondary-type list
        // adds no other binding, so only lookups by the interface reach this singleton, and the
        // root scope keeps its one instance for the life of the Koin application.
        val creditPacksSource = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CreditPacksSource::class,
                null,
                {
                    // Runs once, on the first CreditPacksSource lookup, after which
                    // SingleInstanceFactory returns the cached instance; if any of these six types
                    // has no matching definition, Koin throws at this point rather than when the
                    // module is loaded.
                    CreditPacksRepositoryImpl(
                        get(ApolloClient::class, null, null) as ApolloClient,
                        get(CreditsPacksService::class, creditsServiceQualifier, null) as CreditsPacksService,
                        get(CreditPacksResponseMapper::class, null, null) as CreditPacksResponseMapper,
                        get(CreditPacksPricesResponseMapper::class, null, null) as CreditPacksPricesResponseMapper,
                        get(CountryCurrencyStore::class, null, null) as CountryCurrencyStore,
                        get(SystemInfo::class, null, null) as SystemInfo
                    )
                },
                Kind.Singleton,
                emptyList()
            ),
        )
        // Stores the factory in the module's mappings under a key built from primary type,
        // qualifier and scope qualifier; a definition left out of this step is never found by get.
        indexPrimaryType(creditPacksSource)
        // Only modules created with createdAtStart put singletons in the eager set, which Koin
        // instantiates when the modules load instead of on the first lookup.
        if (this._createdAtStart) {
            this.eagerInstances.add(creditPacksSource)
        }
        KoinDefinition(this, creditPacksSource)
        // Bound under TelvaDexRepository, the interface that CreditRedeemer and
        // CreditRedemptionDeps both look up.
        val telvaDexRepository = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                TelvaDexRepository::class,
                null,
                {
                    // Resolving TelvaDexRepository first resolves CreditPacksSource, so the first
                    // call here also builds CreditPacksRepositoryImpl, the qualified service and
                    // both response mappers.
                    CreditsRepositoryImpl(
                        get(UserRepository::class, null, null) as UserRepository,
                        get(EventStreamRegistry::class, null, null) as EventStreamRegistry,
                        get(CreditPacksSource::class, null, null) as CreditPacksSource
                    )
                },
                Kind.Singleton,
                emptyList()
            ),
        )
        indexPrimaryType(telvaDexRepository)
        if (this._createdAtStart) {
            this.eagerInstances.add(telvaDexRepository)
        }
        KoinDefinition(this, telvaDexRepository)
        // Looks up UserPlusRepository, as do CreditPacksViewModel and
        // ProPlusEligibilityUseCase. RedeemPlusCreditViewModel takes this use case as well.
        val redeemCreditUseCase = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                RedeemCreditUseCase::class,
                null,
                {
                    // All three dependencies are fetched once, on the first lookup of the use
                    // case, and stay held by the singleton afterwards.
                    RedeemCreditUseCase(
                        get(UserPlusRepository::class, null, null) as UserPlusRepository,
                        get(CourseRepository::class, null, null) as CourseRepository,
                        get(CourseProductMapper::class, null, null) as CourseProductMapper
                    )
                },
                Kind.Singleton,
                emptyList()
            ),
        )
        indexPrimaryType(redeemCreditUseCase)
        if (this._createdAtStart) {
            this.eagerInstances.add(redeemCreditUseCase)
        }
        KoinDefinition(this, redeemCreditUseCase)
        // CreditRedeemer and CreditRedemptionDeps both take TelvaDexRepository and ErrorMapper.
        // Only CreditRedeemer also takes Logger2.
        val creditRedeemer = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CreditRedeemer::class,
                null,
                {
                    // Gets the same root-scope TelvaDexRepository instance that
                    // CreditRedemptionDeps receives, because both resolve one singleton
                    // definition.
                    CreditRedeemer(
                        get(TelvaDexRepository::class, null, null) as TelvaDexRepository,
                        get(ErrorMapper::class, null, null) as ErrorMapper,
                        get(Logger2::class, null, null) as Logger2
                    )
                },
                Kind.Singleton,
                emptyList()
            ),
        )
        indexPrimaryType(creditRedeemer)
        if (this._createdAtStart) {
            this.eagerInstances.add(creditRedeemer)
        }
        KoinDefinition(this, creditRedeemer)
        val creditRedemptionTracker = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CreditRedemptionTracker::class,
                null,
                {
                    // ProductAttributes is its own lookup; ProductAttributesTracker, registered at
                    // the end of the block, is a different type and does not satisfy it.
                    CreditRedemptionTracker(
                        get(EventTracker::class, null, null) as EventTracker,
                        get(ProductAttributes::class, null, null) as ProductAttributes
                    )
                },
                Kind.Singleton,
                emptyList()
            ),
        )
        indexPrimaryType(creditRedemptionTracker)
        if (this._createdAtStart) {
            this.eagerInstances.add(creditRedemptionTracker)
        }
        KoinDefinition(this, creditRedemptionTracker)
        // View models are built through FactoryInstanceFactory with Kind.Factory and, unlike the Singleton
        // entries, are never added to this.c.
        val redeemPlusCreditViewModel = FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                RedeemPlusCreditViewModel::class,
                null,
                {
                    // Runs on every lookup, because FactoryInstanceFactory builds a new view model
                    // each time; CreditRedeemer, RedeemCreditUseCase and CreditRedemptionTracker
                    // still come back as the shared singletons defined in this module.
                    RedeemPlusCreditViewModel(
                        get(UserRepositoryWithErrors::class, null, null) as UserRepositoryWithErrors,
                        get(CreditRedeemer::class, null, null) as CreditRedeemer,
                        get(RelativeDateFormatter::class, null, null) as RelativeDateFormatter,
                        get(RedeemCreditUseCase::class, null, null) as RedeemCreditUseCase,
                        get(CreditRedemptionTracker::class, null, null) as CreditRedemptionTracker,
                        get(Logger2::class, null, null) as Logger2
                    )
                },
                Kind.Factory,
                emptyList()
            ),
        )
        // There is no eager check here, since Koin's eager set holds only singleton factories.
        indexPrimaryType(redeemPlusCreditViewModel)
        KoinDefinition(this, redeemPlusCreditViewModel)
        // The key carries creditsServiceQualifier, so this entry can sit beside an unqualified
        // CreditsPacksService definition without replacing it.
        val creditsPacksService = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CreditsPacksService::class,
                creditsServiceQualifier,
                {
                    // The service comes from the Retrofit looked up under the "new_api" qualifier,
                    // given CreditsPacksService's Java class.
                    val retrofit = get(Retrofit::class, StringQualifier("new_api"), null) as Retrofit
                    // Retrofit returns a proxy that implements the service interface from its
                    // annotated methods; the singleton keeps that one proxy, so the new_api
                    // Retrofit lookup also happens only once.
                    retrofit.create(CreditsPacksService::class.java)
                },
                Kind.Singleton,
                emptyList()
            ),
        )
        indexPrimaryType(creditsPacksService)
        if (this._createdAtStart) {
            this.eagerInstances.add(creditsPacksService)
        }
        KoinDefinition(this, creditsPacksService)
        // Takes no dependencies, and within this module only CreditPacksSource asks for it, so it
        // is built when that source is first resolved.
        val pricesResponseMapper = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CreditPacksPricesResponseMapper::class,
                null,
                { CreditPacksPricesResponseMapper() },
                Kind.Singleton,
                emptyList()
            ),
        )
        indexPrimaryType(pricesResponseMapper)
        if (this._createdAtStart) {
            this.eagerInstances.add(pricesResponseMapper)
        }
        KoinDefinition(this, pricesResponseMapper)
        // Same pattern as the prices mapper: no dependencies, and it is first built through
        // CreditPacksSource.
        val responseMapper = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CreditPacksResponseMapper::class,
                null,
                { CreditPacksResponseMapper() },
                Kind.Singleton,
                emptyList()
            ),
        )
        indexPrimaryType(responseMapper)
        if (this._createdAtStart) {
            this.eagerInstances.add(responseMapper)
        }
        KoinDefinition(this, responseMapper)
        // CreditPacksViewModel gets TelvaDexRepository and ErrorMapper through this holder
        // rather than asking for them directly.
        val creditRedemptionDeps = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CreditRedemptionDeps::class,
                null,
                {
                    // The holder is itself a singleton, so every CreditPacksViewModel shares one
                    // holder and, through it, one repository and one error mapper.
                    CreditRedemptionDeps(
                        get(TelvaDexRepository::class, null, null) as TelvaDexRepository,
                        get(ErrorMapper::class, null, null) as ErrorMapper
                    )
                },
                Kind.Singleton,
                emptyList()
            ),
        )
        indexPrimaryType(creditRedemptionDeps)
        if (this._createdAtStart) {
            this.eagerInstances.add(creditRedemptionDeps)
        }
        KoinDefinition(this, creditRedemptionDeps)
        val creditPacksViewModel = FactoryInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CreditPacksViewModel::class,
                null,
                {
                    // CurrencyConfig and ProductAttributesTracker are registered below this entry;
                    // that works because the lambda runs only at lookup, after the whole module
                    // has been indexed.
                    CreditPacksViewModel(
                        get(CreditRedemptionDeps::class, null, null) as CreditRedemptionDeps,
                        get(TierPurchase::class, null, null) as TierPurchase,
                        get(UserPlusRepository::class, null, null) as UserPlusRepository,
                        get(CurrencyConfig::class, null, null) as CurrencyConfig,
                        get(ProductAttributesTracker::class, null, null) as ProductAttributesTracker
                    )
                },
                Kind.Factory,
                emptyList()
            ),
        )
        indexPrimaryType(creditPacksViewModel)
        KoinDefinition(this, creditPacksViewModel)
        val currencyConfig = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CurrencyConfig::class,
                null,
                {
                    // PriceUtils must be resolvable by the time the first CreditPacksViewModel is
                    // built, since that is the first point at which this singleton is created.
                    CurrencyConfig(
                        get(PriceUtils::class, null, null) as PriceUtils
                    )
                },
                Kind.Singleton,
                emptyList()
            ),
        )
        indexPrimaryType(currencyConfig)
        if (this._createdAtStart) {
            this.eagerInstances.add(currencyConfig)
        }
        KoinDefinition(this, currencyConfig)
        // SavedItemsRepository and UserPlusRepository are looked up as two separate types.
        val proPlusEligibilityUseCase = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ProPlusEligibilityUseCase::class,
                null,
                {
                    // SavedItemsRepository and UserPlusRepository are resolved on the first lookup
                    // of this use case, then kept for the life of the singleton.
                    ProPlusEligibilityUseCase(
                        get(SavedItemsRepository::class, null, null) as SavedItemsRepository,
                        get(UserPlusRepository::class, null, null) as UserPlusRepository
                    )
                },
                Kind.Singleton,
                emptyList()
            ),
        )
        indexPrimaryType(proPlusEligibilityUseCase)
        if (this._createdAtStart) {
            this.eagerInstances.add(proPlusEligibilityUseCase)
        }
        KoinDefinition(this, proPlusEligibilityUseCase)
        val productAttributesTracker = SingleInstanceFactory(
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ProductAttributesTracker::class,
                null,
                { ProductAttributesTracker(get(EventTracker::class, null, null) as EventTracker) },
                Kind.Singleton,
                emptyList()
            ),
        )
        indexPrimaryType(productAttributesTracker)
        // Last entry in the block: once it is indexed, the module is complete, and any of its
        // types can be resolved in any order.
        if (this._createdAtStart) {
            this.eagerInstances.add(productAttributesTracker)
        }
        KoinDefinition(this, productAttributesTracker)
    }
}
