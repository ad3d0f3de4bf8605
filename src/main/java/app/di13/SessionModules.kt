package app.di13

import retrofit2.Retrofit
import app.cache.di.BaseUrlProvider
import app.feature.FeatureToggle
import auth2.AuthErrorParser
import org.dalririx.session.services.AuthService
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import session.auth.AuthSessionManager
import session.auth.SessionManager
import app.cache.ApolloCache
import app.results.ValueProvider
import app.user2.UserProvider
import app.work.WorkManagerProvider
import app.work.WorkerIdsStore
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.apolloStore
import org.koin.android.ext.koin.androidContext

val sessionModule =
    module {
        // One AuthSessionManager instance answers all three bound types, so they share state.
        singleOf(::AuthSessionManager) binds arrayOf(SessionManager::class, BaseUrlProvider::class, FeatureToggle::class)

        single<AuthService> {
            // Uses the instance qualified "api_no_auth_header", not the unqualified one.
            get<Retrofit>(named("api_no_auth_header")).create(AuthService::class.java)
        }
        singleOf(::AuthErrorParser)
        // The rest of what the session manager is built from: the GraphQL cache that logout clears,
        // the context its work manager is reached through, and the user that each new session loads.
        single { ApolloCache(get<ApolloClient>().apolloStore) }
        single { WorkManagerProvider(androidContext()) }
        single { WorkerIdsStore(get()) }
        single<ValueProvider> { get<UserProvider>() }
    }
