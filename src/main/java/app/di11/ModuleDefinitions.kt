package app.di11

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
import app.util3.PriceUtils
import app.util3.RelativeDateFormatter
import checkout.TierPurchase
import currency.CurrencyConfig
import data.repository.SavedItemsRepository
import domain.user.UserRepository
import integration.ProviderFactory
import org.dalririx.payments.credits.data.services.CreditsPacksService

object ModuleDefinitions {
    /**
     * Used both where CreditsPacksService is defined and where CreditPacksRepositoryImpl looks it
     * up. Both places must use this same value for the lookup to match.
     */
    val creditsServiceQualifier = vu.b_2("CREDITS_SERVICE")

    /**
     * Every entry is built and then passed to pu.d_2. Singleton entries are also added to this.c
     * when this.a is set. The two Factory view model entries never take that step.
     */
    val module: tu.a_2 = Cg.g_2.k {
        // Bound under the CreditPacksSource interface rather than the implementation class,
        // because CreditsRepositoryImpl below asks for CreditPacksSource.
        val creditPacksSource = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                CreditPacksSource::class,
                null,
                {
                    // Each lookup result is cast with as, so a lookup that yields another type
                    // throws ClassCastException when this lambda runs.
                    CreditPacksRepositoryImpl(
                        a(null, O3.b_2::class, null) as O3.b_2,
                        a(null, CreditsPacksService::class, creditsServiceQualifier) as CreditsPacksService,
                        a(null, CreditPacksResponseMapper::class, null) as CreditPacksResponseMapper,
                        a(null, CreditPacksPricesResponseMapper::class, null) as CreditPacksPricesResponseMapper,
                        a(null, CountryCurrencyStore::class, null) as CountryCurrencyStore,
                        a(null, SystemInfo::class, null) as SystemInfo
                    )
                },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(creditPacksSource)
        }
        pu.d_2(this, creditPacksSource)
        // Bound under TelvaDexRepository, the interface that CreditRedeemer and
        // CreditRedemptionDeps both look up.
        val telvaDexRepository = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                TelvaDexRepository::class,
                null,
                {
                    CreditsRepositoryImpl(
                        a(null, SavedItemsRepository::class, null) as SavedItemsRepository,
                        a(null, ErrorMapper::class, null) as ErrorMapper,
                        a(null, CreditPacksSource::class, null) as CreditPacksSource
                    )
                },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(telvaDexRepository)
        }
        pu.d_2(this, telvaDexRepository)
        // Looks up UserRepositoryWithErrors, as do CreditPacksViewModel and
        // ProPlusEligibilityUseCase. RedeemPlusCreditViewModel takes this use case as well.
        val redeemCreditUseCase = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                RedeemCreditUseCase::class,
                null,
                {
                    RedeemCreditUseCase(
                        a(null, UserRepositoryWithErrors::class, null) as UserRepositoryWithErrors,
                        a(null, CourseRepository::class, null) as CourseRepository,
                        a(null, CourseProductMapper::class, null) as CourseProductMapper
                    )
                },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(redeemCreditUseCase)
        }
        pu.d_2(this, redeemCreditUseCase)
        // CreditRedeemer and CreditRedemptionDeps both take TelvaDexRepository and TierPurchase.
        // Only CreditRedeemer also takes EventStreamRegistry.
        val creditRedeemer = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                CreditRedeemer::class,
                null,
                {
                    CreditRedeemer(
                        a(null, TelvaDexRepository::class, null) as TelvaDexRepository,
                        a(null, TierPurchase::class, null) as TierPurchase,
                        a(null, EventStreamRegistry::class, null) as EventStreamRegistry
                    )
                },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(creditRedeemer)
        }
        pu.d_2(this, creditRedeemer)
        val creditRedemptionTracker = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                CreditRedemptionTracker::class,
                null,
                {
                    CreditRedemptionTracker(
                        a(null, EventTracker::class, null) as EventTracker,
                        a(null, ProductAttributes::class, null) as ProductAttributes
                    )
                },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(creditRedemptionTracker)
        }
        pu.d_2(this, creditRedemptionTracker)
        // View models are built through F4.u_2.m with pu.c_2.Factory and, unlike the Singleton
        // entries, are never added to this.c.
        val redeemPlusCreditViewModel = F4.u_2.m(
            pu.a_2(
                wu.c_2.f,
                RedeemPlusCreditViewModel::class,
                null,
                {
                    RedeemPlusCreditViewModel(
                        a(null, UserPlusRepository::class, null) as UserPlusRepository,
                        a(null, CreditRedeemer::class, null) as CreditRedeemer,
                        a(null, RelativeDateFormatter::class, null) as RelativeDateFormatter,
                        a(null, RedeemCreditUseCase::class, null) as RedeemCreditUseCase,
                        a(null, CreditRedemptionTracker::class, null) as CreditRedemptionTracker,
                        a(null, EventStreamRegistry::class, null) as EventStreamRegistry
                    )
                },
                pu.c_2.Factory,
                emptyList()
            ),
            this
        )
        pu.d_2(this, redeemPlusCreditViewModel)
        // Defined with creditsServiceQualifier, the same value CreditPacksRepositoryImpl passes
        // when it asks for CreditsPacksService.
        val creditsPacksService = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                CreditsPacksService::class,
                creditsServiceQualifier,
                {
                    // The service comes from the Eu.C_2 looked up under the "new_api" qualifier,
                    // given CreditsPacksService's Java class.
                    val retrofit = a(null, Eu.C_2::class, vu.b_2("new_api")) as Eu.C_2
                    retrofit.b(CreditsPacksService::class.java)
                },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(creditsPacksService)
        }
        pu.d_2(this, creditsPacksService)
        // Both response mappers have no-argument constructors, so their lambdas look nothing up.
        val pricesResponseMapper = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                CreditPacksPricesResponseMapper::class,
                null,
                { CreditPacksPricesResponseMapper() },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(pricesResponseMapper)
        }
        pu.d_2(this, pricesResponseMapper)
        val responseMapper = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                CreditPacksResponseMapper::class,
                null,
                { CreditPacksResponseMapper() },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(responseMapper)
        }
        pu.d_2(this, responseMapper)
        // CreditPacksViewModel gets TelvaDexRepository and TierPurchase through this holder
        // rather than asking for them directly.
        val creditRedemptionDeps = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                CreditRedemptionDeps::class,
                null,
                {
                    CreditRedemptionDeps(
                        a(null, TelvaDexRepository::class, null) as TelvaDexRepository,
                        a(null, TierPurchase::class, null) as TierPurchase
                    )
                },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(creditRedemptionDeps)
        }
        pu.d_2(this, creditRedemptionDeps)
        val creditPacksViewModel = F4.u_2.m(
            pu.a_2(
                wu.c_2.f,
                CreditPacksViewModel::class,
                null,
                {
                    CreditPacksViewModel(
                        a(null, CreditRedemptionDeps::class, null) as CreditRedemptionDeps,
                        a(null, ProviderFactory::class, null) as ProviderFactory,
                        a(null, UserRepositoryWithErrors::class, null) as UserRepositoryWithErrors,
                        a(null, CurrencyConfig::class, null) as CurrencyConfig,
                        a(null, ProductAttributesTracker::class, null) as ProductAttributesTracker
                    )
                },
                pu.c_2.Factory,
                emptyList()
            ),
            this
        )
        pu.d_2(this, creditPacksViewModel)
        val currencyConfig = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                CurrencyConfig::class,
                null,
                {
                    CurrencyConfig(
                        a(null, PriceUtils::class, null) as PriceUtils
                    )
                },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(currencyConfig)
        }
        pu.d_2(this, currencyConfig)
        // UserRepository and UserRepositoryWithErrors are looked up as two separate types.
        val proPlusEligibilityUseCase = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                ProPlusEligibilityUseCase::class,
                null,
                {
                    ProPlusEligibilityUseCase(
                        a(null, UserRepository::class, null) as UserRepository,
                        a(null, UserRepositoryWithErrors::class, null) as UserRepositoryWithErrors
                    )
                },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(proPlusEligibilityUseCase)
        }
        pu.d_2(this, proPlusEligibilityUseCase)
        // Depends on EventTracker, like CreditRedemptionTracker, which also takes
        // ProductAttributes.
        val productAttributesTracker = F4.a_2.i(
            pu.a_2(
                wu.c_2.f,
                ProductAttributesTracker::class,
                null,
                { ProductAttributesTracker(a(null, EventTracker::class, null) as EventTracker) },
                pu.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.c.add(productAttributesTracker)
        }
        pu.d_2(this, productAttributesTracker)
    }
}
