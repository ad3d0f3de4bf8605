/*
 * Registers the terms feature in a Koin module: TermsViewModel as a factory and six singletons
 * (TermsDependencies, AppConfigRepository, TermsRepository, the qualified OkHttpClient and
 * Retrofit, and TermsAndConditionsService). Each binding is a root-scope BeanDefinition that pairs
 * a type and an optional qualifier with one of the Definition objects. That definition goes to
 * FactoryRegistration or SingleRegistration together with the module. Registration order does not
 * set build order, because each definition's scope.get calls resolve only when its instance is
 * requested. The file-level suppression gives access to Koin internals such as _createdAtStart and
 * eagerInstances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.terms.di

import app.registry.FactoryRegistration
import app.registry.SingleRegistration
import domain.config.AppConfigRepository
import kotlin.reflect.KClass
import org.dalririx.termsandconditions.data.service.TermsAndConditionsService
import terms.presentation.TermsViewModel
import terms.repository.TermsRepository
import terms2.TermsDependencies
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object TermsModuleDefinitions : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // Every BeanDefinition below uses this root scope qualifier, so none of these bindings is tied
    // to an activity or fragment scope.
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    val definition: Function2<Scope, ParametersHolder, TermsViewModel> = ViewModelDefinition
    // Factory kind makes Koin build a new TermsViewModel on each request instead of keeping one.
    val kind = Kind.Factory
    val secondaryTypes: List<KClass<*>> = emptyList()
    val beanDefinition = BeanDefinition(rootQualifier,
        TermsViewModel::class, null, definition, kind, secondaryTypes)
    val viewModelFactory = FactoryRegistration.register(beanDefinition, module)
    // The KoinDefinition is built and then dropped; each registration below does the same.
    KoinDefinition(module, viewModelFactory)
    // Read once. When the module was created with createdAtStart, each singleton factory is also
    // added to eagerInstances so Koin builds it at start-up rather than on first get. The
    // view-model factory is never added.
    val createdAtStart = module._createdAtStart
    val dependenciesFactory = SingleRegistration.register(BeanDefinition(rootQualifier,
        TermsDependencies::class, null, SingleRepositoryDefinition, Kind.Singleton, secondaryTypes), module)
    if(createdAtStart) {
      module.eagerInstances.add(dependenciesFactory)
    }
    KoinDefinition(module, dependenciesFactory)
    val useCaseFactory = SingleRegistration.register(BeanDefinition(rootQualifier,
        AppConfigRepository::class, null, UseCaseDefinition, Kind.Singleton, secondaryTypes), module)
    if(createdAtStart) {
      module.eagerInstances.add(useCaseFactory)
    }
    KoinDefinition(module, useCaseFactory)
    val repositoryFactory = SingleRegistration.register(BeanDefinition(rootQualifier,
        TermsRepository::class, null, ServiceRepositoryDefinition, Kind.Singleton, secondaryTypes), module)
    if(createdAtStart) {
      module.eagerInstances.add(repositoryFactory)
    }
    KoinDefinition(module, repositoryFactory)
    // Only this binding and the Retrofit one carry a qualifier, which lets RetrofitDefinition ask
    // for this exact client.
    val httpClientFactory = SingleRegistration.register(BeanDefinition(rootQualifier, OkHttpClient::class,
        TermsModule.httpClientQualifier, HttpClientDefinition, Kind.Singleton,
        secondaryTypes), module)
    if(createdAtStart) {
      module.eagerInstances.add(httpClientFactory)
    }
    KoinDefinition(module, httpClientFactory)
    val retrofitFactory = SingleRegistration.register(BeanDefinition(rootQualifier, Retrofit::class,
        TermsModule.retrofitQualifier, RetrofitDefinition, Kind.Singleton,
        secondaryTypes), module)
    if(createdAtStart) {
      module.eagerInstances.add(retrofitFactory)
    }
    KoinDefinition(module, retrofitFactory)
    // This completes the chain: client, then Retrofit, then this service, then TermsRepository,
    // then AppConfigRepository. Removing any link makes the lookups further along fail.
    val serviceFactory = SingleRegistration.register(BeanDefinition(rootQualifier,
        TermsAndConditionsService::class, null, TermsServiceDefinition, Kind.Singleton, secondaryTypes), module)
    if(createdAtStart) {
      module.eagerInstances.add(serviceFactory)
    }
    KoinDefinition(module, serviceFactory)
    return Unit
  }
}
