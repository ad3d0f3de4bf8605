/*
 * Registers nine Koin definitions into the Module it is invoked with: factories for the two
 * subscription view models and singletons for seven supporting objects, namely the use cases,
 * currency formatters, string holder, plan mapper and purchase event factory. Each definition
 * pairs a class with a creator object from this package. That object's invoke builds the instance
 * from scope.get lookups when Koin needs it. AppModules.kt passes Instance to
 * CommonUtils.buildModule. The file-level suppression lets the singleton blocks read the module's
 * internal _createdAtStart flag and add to its eagerInstances collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.di17

import analytics5.PurchaseEventFactory
import app.payment.analytics.PlanTypeMapper
import app.plus.subscription.PlusSubscriptionVideoViewModel
import app.plus.subscription.PlusSubscriptionViewModel
import app.strings.StringsProviderHolder
import app.adapters.ListAdapters
import helpers.StringUtils
import domain.subscription.SubscriptionCheckUseCase
import domain.subscription.SubscriptionErrorUseCase
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import ui.currency.CurrencyFormatter
import ui.currency.CurrencyNameFormatter
import org.koin.core.registry.ScopeRegistry

/**
 * Implements Function1<Module, Unit>, so the object itself serves as the module body handed to
 * CommonUtils.buildModule. It holds no state, and each invoke call runs the same nine
 * registrations against the module it receives.
 */
class AppModuleDefinition private constructor() : Function1<Module, Unit> {
    override fun invoke(koinModule: Module) {
        // Every definition uses the same qualifier rootScopeQualifier and a null name, so the registered types
        // are distinguished only by their class.
        var rootQualifier = ScopeRegistry.rootScopeQualifier
        val module: Module = koinModule
        // Kind.Factory makes Koin build a new PlusSubscriptionViewModel on every lookup rather
        // than cache one.
        var factoryKind: Kind = Kind.Factory
        // The final emptyList is the secondary type list, so this view model is found only under
        // its own class, never under a supertype or interface it implements.
        var factoryBean: BeanDefinition<PlusSubscriptionViewModel> =
            BeanDefinition<PlusSubscriptionViewModel>(rootQualifier, PlusSubscriptionViewModel::class, null, MainViewModelDefinition.Instance, factoryKind, emptyList())
        // Factory beans go through StringUtils.factory and skip the createdAtStart check that each
        // singleton block below performs.
        KoinDefinition(module, StringUtils.factory(factoryBean, module))
        var rootQualifier2 = ScopeRegistry.rootScopeQualifier
        var module2: Module = koinModule
        var factoryKind2: Kind = Kind.Factory
        var factoryBean2: BeanDefinition<PlusSubscriptionVideoViewModel> =
            BeanDefinition<PlusSubscriptionVideoViewModel>(rootQualifier2, PlusSubscriptionVideoViewModel::class, null, SecondaryViewModelDefinition.Instance, factoryKind2, emptyList())
        KoinDefinition(module2, StringUtils.factory(factoryBean2, module2))
        var rootQualifier3 = ScopeRegistry.rootScopeQualifier
        var module3: Module = koinModule
        // With Kind.Singleton, the first lookup creates the SubscriptionCheckUseCase and every
        // later lookup gets that same instance.
        var singleKind: Kind = Kind.Singleton
        var singleBean: BeanDefinition<SubscriptionCheckUseCase> =
            BeanDefinition<SubscriptionCheckUseCase>(rootQualifier3, SubscriptionCheckUseCase::class, null, NetworkServiceDefinition.Instance, singleKind, emptyList())
        // The bean returned here, not singleBean, is what gets queued for eager creation and
        // wrapped in KoinDefinition.
        var bean = ListAdapters.single(singleBean, module3)
        // Singletons of a module created at start are also queued for eager creation
        if (module3._createdAtStart) {
            module3.eagerInstances.add(bean)
        }
        KoinDefinition(module3, bean)
        var rootQualifier4 = ScopeRegistry.rootScopeQualifier
        var module4: Module = koinModule
        var singleKind2: Kind = Kind.Singleton
        var singleBean2: BeanDefinition<SubscriptionErrorUseCase> =
            BeanDefinition<SubscriptionErrorUseCase>(rootQualifier4, SubscriptionErrorUseCase::class, null, RepositoryDefinition.Instance, singleKind2, emptyList())
        var bean2 = ListAdapters.single(singleBean2, module4)
        // This applies the same queueing rule as above. All seven singleton blocks repeat it, so a
        // module flagged createdAtStart queues all seven singletons.
        if (module4._createdAtStart) {
            module4.eagerInstances.add(bean2)
        }
        KoinDefinition(module4, bean2)
        var rootQualifier5 = ScopeRegistry.rootScopeQualifier
        var module5: Module = koinModule
        var singleKind3: Kind = Kind.Singleton
        var singleBean3: BeanDefinition<CurrencyFormatter> =
            BeanDefinition<CurrencyFormatter>(rootQualifier5, CurrencyFormatter::class, null, UseCaseDefinition.Instance, singleKind3, emptyList())
        var bean3 = ListAdapters.single(singleBean3, module5)
        if (module5._createdAtStart) {
            module5.eagerInstances.add(bean3)
        }
        KoinDefinition(module5, bean3)
        var rootQualifier6 = ScopeRegistry.rootScopeQualifier
        var module6: Module = koinModule
        var singleKind4: Kind = Kind.Singleton
        var singleBean4: BeanDefinition<CurrencyNameFormatter> =
            BeanDefinition<CurrencyNameFormatter>(rootQualifier6, CurrencyNameFormatter::class, null, SubscriptionUseCaseDefinition.Instance, singleKind4, emptyList())
        var bean4 = ListAdapters.single(singleBean4, module6)
        if (module6._createdAtStart) {
            module6.eagerInstances.add(bean4)
        }
        KoinDefinition(module6, bean4)
        var rootQualifier7 = ScopeRegistry.rootScopeQualifier
        var module7: Module = koinModule
        var singleKind5: Kind = Kind.Singleton
        var singleBean5: BeanDefinition<StringsProviderHolder> =
            BeanDefinition<StringsProviderHolder>(rootQualifier7, StringsProviderHolder::class, null, StoreDefinition.Instance, singleKind5, emptyList())
        var bean5 = ListAdapters.single(singleBean5, module7)
        if (module7._createdAtStart) {
            module7.eagerInstances.add(bean5)
        }
        KoinDefinition(module7, bean5)
        var rootQualifier8 = ScopeRegistry.rootScopeQualifier
        var module8: Module = koinModule
        var singleKind6: Kind = Kind.Singleton
        var singleBean6: BeanDefinition<PlanTypeMapper> =
            BeanDefinition<PlanTypeMapper>(rootQualifier8, PlanTypeMapper::class, null, ResourceProviderDefinition.Instance, singleKind6, emptyList())
        var bean6 = ListAdapters.single(singleBean6, module8)
        if (module8._createdAtStart) {
            module8.eagerInstances.add(bean6)
        }
        KoinDefinition(module8, bean6)
        var rootQualifier9 = ScopeRegistry.rootScopeQualifier
        var module9: Module = koinModule
        var singleKind7: Kind = Kind.Singleton
        // PurchaseEventFactory is declared after the PlanTypeMapper it depends on, but that order
        // is not required. ControllerDefinition looks up PlanTypeMapper only when the factory
        // instance is first created, not while these definitions are being added.
        var singleBean7: BeanDefinition<PurchaseEventFactory> =
            BeanDefinition<PurchaseEventFactory>(rootQualifier9, PurchaseEventFactory::class, null, ControllerDefinition.Instance, singleKind7, emptyList())
        var bean7 = ListAdapters.single(singleBean7, module9)
        if (module9._createdAtStart) {
            module9.eagerInstances.add(bean7)
        }
        KoinDefinition(module9, bean7)
    }
    companion object {
        /**
         * The single shared instance, used by AppModules.kt to build appModule.
         */
        val Instance: AppModuleDefinition = AppModuleDefinition()
    }
}
