package app.terms.di

import app.registry.FactoryRegistration
import app.registry.SingleRegistration
import domain.config.AppConfigRepository
import kotlin.reflect.KClass
import org.dalririx.termsandconditions.data.service.TermsAndConditionsService
import terms.presentation.TermsViewModel
import terms.repository.TermsRepository
import terms2.TermsDependencies

internal object TermsModuleDefinitions : Function1<tu.a_2, Unit> {
  override fun invoke(module: tu.a_2) {
    val rootQualifier = wu.c_2.f
    val definition: Function2<xu.a_2, uu.a_2, TermsViewModel> = ViewModelDefinition
    // The view model is a Factory, so each request builds a new one; the rest are Singleton.
    val kind = pu.c_2.Factory
    // Empty, so each definition is bound only under its main class.
    val secondaryTypes: List<KClass<*>> = emptyList()
    val beanDefinition = pu.a_2(rootQualifier,
        TermsViewModel::class, null, definition, kind, secondaryTypes)
    val viewModelFactory = FactoryRegistration.register(beanDefinition, module)
    pu.d_2(module, viewModelFactory)
    // Read once: when module.a is true, each singleton below is also added to module.c.
    val createdAtStart = module.a
    val dependenciesFactory = SingleRegistration.register(pu.a_2(rootQualifier,
        TermsDependencies::class, null, SingleRepositoryDefinition, pu.c_2.Singleton, secondaryTypes), module)
    if(createdAtStart) {
      module.c.add(dependenciesFactory)
    }
    pu.d_2(module, dependenciesFactory)
    val useCaseFactory = SingleRegistration.register(pu.a_2(rootQualifier,
        AppConfigRepository::class, null, UseCaseDefinition, pu.c_2.Singleton, secondaryTypes), module)
    if(createdAtStart) {
      module.c.add(useCaseFactory)
    }
    pu.d_2(module, useCaseFactory)
    val repositoryFactory = SingleRegistration.register(pu.a_2(rootQualifier,
        TermsRepository::class, null, ServiceRepositoryDefinition, pu.c_2.Singleton, secondaryTypes), module)
    if(createdAtStart) {
      module.c.add(repositoryFactory)
    }
    pu.d_2(module, repositoryFactory)
    // Only this entry and the next carry qualifiers; their lookups must pass the same ones.
    val httpClientFactory = SingleRegistration.register(pu.a_2(rootQualifier, Tb.D_2::class,
        TermsModule.httpClientQualifier, HttpClientDefinition, pu.c_2.Singleton,
        secondaryTypes), module)
    if(createdAtStart) {
      module.c.add(httpClientFactory)
    }
    pu.d_2(module, httpClientFactory)
    val retrofitFactory = SingleRegistration.register(pu.a_2(rootQualifier, Eu.C_2::class,
        TermsModule.retrofitQualifier, RetrofitDefinition, pu.c_2.Singleton,
        secondaryTypes), module)
    if(createdAtStart) {
      module.c.add(retrofitFactory)
    }
    pu.d_2(module, retrofitFactory)
    val serviceFactory = SingleRegistration.register(pu.a_2(rootQualifier,
        TermsAndConditionsService::class, null, TermsServiceDefinition, pu.c_2.Singleton, secondaryTypes), module)
    if(createdAtStart) {
      module.c.add(serviceFactory)
    }
    pu.d_2(module, serviceFactory)
    return Unit
  }
}
