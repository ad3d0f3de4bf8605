/*
 * Registers the banner feature in a Koin module as five root-scope singletons: the manager, the
 * repository implementation, the API data source, the domain mapper, and the BannerService created
 * from a Retrofit client. Each definition is wrapped by DefinitionSupport.singleFactory, queued in
 * eagerInstances when the module is created at start, and then passed to KoinDefinition.
 * Resolution runs from the manager to the repository, from the repository and the data source to
 * the "api" service and the mapper, and from the service to a Retrofit client chosen by qualifier.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package banners.di

import retrofit2.Retrofit as ApiClient
import apierror.ErrorMapper
import banner.BannerRepository
import banner.datasource.BannerApiDS
import banner.datasource.BannerDataSource
import banner.mapper.BannerToDomainMapper
import banner.presentation.BannerManager
import banner.BannerRepositoryImpl
import injection.binding.BindingSupport
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.dsl.module
import org.koin.core.qualifier.named
import injection.lambda.LambdaSupport
import org.koin.core.registry.ScopeRegistry
import injection.support.DefinitionSupport
import org.dalririx.shared.banners.data.service.BannerService

val bannerModule = module {
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    val kind = Kind.Singleton

    // The factory lambda runs only when the instance is first created, so it can resolve types
    // that are defined further down this module.
    val managerHolder = DefinitionSupport.singleFactory(
        BeanDefinition(rootQualifier, BannerManager::class, null, {
            BannerManager(
                resolve(null, BannerRepository::class, null) as BannerRepository,
                resolve(null, ErrorMapper::class, null) as ErrorMapper
            )
        }, kind, emptyList()), this
    )
    // createdAtStart is read once and applied to all five holders, so they are either all built at
    // startup or all built on first use.
    val eager = createdAtStart
    if (eager) {
        eagerInstances.add(managerHolder)
    }
    KoinDefinition(this, managerHolder)

    val repositoryHolder = DefinitionSupport.singleFactory(
        BeanDefinition(rootQualifier, BannerRepository::class, null, {
            // Looks the service up by named("api"), so it resolves only if that name matches the
            // qualifier the service definition below is registered with.
            BannerRepositoryImpl(resolve(named("api"), BannerService::class, null) as BannerService, resolve(null, BannerToDomainMapper::class, null) as BannerToDomainMapper)
        }, kind, emptyList()), this
    )
    if (eager) {
        eagerInstances.add(repositoryHolder)
    }
    KoinDefinition(this, repositoryHolder)

    val dataSourceHolder = DefinitionSupport.singleFactory(
        BeanDefinition(rootQualifier, BannerDataSource::class, null, {
            BannerApiDS(
                resolve(named("api"), BannerService::class, null) as BannerService,
                resolve(null, BannerToDomainMapper::class, null) as BannerToDomainMapper
            )
        }, kind, emptyList()), this
    )
    if (eager) {
        eagerInstances.add(dataSourceHolder)
    }
    KoinDefinition(this, dataSourceHolder)

    val mapperHolder = DefinitionSupport.singleFactory(
        BeanDefinition(rootQualifier, BannerToDomainMapper::class, null, { BannerToDomainMapper() }, kind, emptyList()), this
    )
    if (eager) {
        eagerInstances.add(mapperHolder)
    }
    // The value bindNamed returns becomes the qualifier of the service definition below.
    val apiQualifier = BindingSupport.bindNamed(this, mapperHolder, "api")

    val serviceHolder = DefinitionSupport.singleFactory(
        BeanDefinition(rootQualifier, BannerService::class, apiQualifier, {
            val clientQualifier = LambdaSupport.checkedName(this, "\$this\$single", it, "it", "api")
            (resolve(null, ApiClient::class, clientQualifier) as ApiClient).create(BannerService::class.java)
        }, kind, emptyList()), this
    )
    if (eager) {
        eagerInstances.add(serviceHolder)
    }
    KoinDefinition(this, serviceHolder)
}
