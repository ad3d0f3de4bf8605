package di.providers

import app.settings2.ExperimentRepository
import app.settings2.SettingsStore
import app.settings2.UserSource
import app.user.UserMapper
import app.user.UserRoleMapper
import app.user2.UserProvider
import app.util.supplier.RemoteConfigHolder
import app.util.supplier.SessionRepositoryPair
import app.util.supplier.UserPlusRepository
import app.util.supplier.UserRepositoryHolder
import app.util.supplier.UserRepositoryWithErrors
import app.util.uuid.UuidProvider
import domain.user.UserRepository
import domain.user.UserSourceRepository
import holders.ViewModelHolder
import mappers.ExperimentMapper
import mappers.UserGiftMapper
import org.dalririx.user.data.service.ExperimentService
import org.dalririx.user.data.service.UserService
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers the user, settings and experiment definitions of this package (each a (Scope, ParametersHolder)
 * provider), each under the type it builds, or under the interface that its class implements.
 */
object ProviderModules {

    val module: Module = module {
        single(org.koin.core.qualifier.named("api")) { UserApiProvider(this, it) as UserService }
        single { ExperimentApiProvider(this, it) as ExperimentService }
        single { ExperimentRepositoryProvider(this, it) as ExperimentRepository }
        single { UserRepositoryProvider(this, it) as UserSource }
        // The session is read when the user is loaded, not when built: the session manager itself loads the user.
        single<UserRepository> { UserSourceRepository(get()) { get<session.auth.SessionManager>().getAccessToken() } }
        single { ProgressionServiceProvider(this, it) as SettingsStore }
        single { ProgressionCacheProvider(this, it) as UserGiftMapper }
        single { ProgressionDataProvider(this, it) as UserRoleMapper }
        single { ProgressionLocalProvider(this, it) as ExperimentMapper }
        single { ProgressionRepositoryProvider(this, it) as UserMapper }
        single { ProgressionMapperProvider(this, it) as UserProvider }
        single { ProgressionFacadeProvider(this, it) as ViewModelHolder }
        single { ProgressionQueueProvider(this, it) as SessionRepositoryPair }
        single { ProgressionStoreProvider(this, it) as UuidProvider }
        single { ProgressionSyncProvider(this, it) as UserRepositoryWithErrors }
        single { ProgressionTrackerProvider(this, it) as UserRepositoryHolder }
        single { ProgressionUseCaseProvider(this, it) as RemoteConfigHolder }
        single { UseCaseCollectionProvider(this, it) as UserPlusRepository }
        // The app's unqualified HTTP client (GraphQL and api.example): the signed-in user's token and the app headers,
        // with the generic cache and pinner that networkModule registers for it; listed after ApiModule, it replaces
        // that module's bare client.
        single<okhttp3.OkHttpClient>(definition = app.cache.di.GenericCacheClientDefinition)
    }
}
