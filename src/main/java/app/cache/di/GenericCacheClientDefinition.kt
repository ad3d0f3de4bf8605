package app.cache.di

import app.network2.AuthInterceptor
import app.network2.CountryCodeInterceptor
import app.network2.PlatformHeaderInterceptor
import app.network2.RequestLoggingInterceptor
import app.network2.TranslationHeaderInterceptor
import app.network2.UnauthorizedRetryInterceptor
import app.network2.UserAgentInterceptor
import app.network2.UserIdHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

object GenericCacheClientDefinition : Function2<Scope, ParametersHolder, Tb.D_2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Tb.D_2 {
        // The qualifier must match the networkModule registration, because an unqualified get
        // would not find this cache.
        val provider = scope.get<Tb.d_2>(
            named("OKHTTP_GENERIC_CACHE"),
            null
        )
        val authInterceptor = scope.get<AuthInterceptor>(null, null)
        val translationHeaderInterceptor = scope.get<TranslationHeaderInterceptor>(null, null)
        val userAgentInterceptor = scope.get<UserAgentInterceptor>(null, null)
        val globalHeadersInterceptor = scope.get<CountryCodeInterceptor>(null, null)
        val platformHeaderInterceptor = scope.get<PlatformHeaderInterceptor>(null, null)
        val userIdHeaderInterceptor = scope.get<UserIdHeaderInterceptor>(null, null)
        val unauthorizedRetryInterceptor = scope.get<UnauthorizedRetryInterceptor>(null, null)
        val staticPinning = scope.get<Tb.i_2>(null, null)
        val requestLoggingInterceptor = scope.get<RequestLoggingInterceptor>(null, null)
        // Every collaborator is resolved before building, so a missing registration fails here
        // before any builder state is set.
        val builder = Tb.D_2.a_2()
        builder.k = provider
        val unit = TimeUnit.SECONDS
        builder.d(30L, unit)
        builder.e(30L, unit)
        builder.f = true
        // The order differs from the fetch order: globalHeadersInterceptor comes after the header
        // interceptors, and unauthorizedRetryInterceptor comes last.
        builder.a(authInterceptor)
        builder.a(translationHeaderInterceptor)
        builder.a(userAgentInterceptor)
        builder.a(platformHeaderInterceptor)
        builder.a(userIdHeaderInterceptor)
        builder.a(globalHeadersInterceptor)
        builder.a(unauthorizedRetryInterceptor)
        // Added through b rather than a, separately from the interceptors above.
        builder.b(requestLoggingInterceptor)
        builder.c(staticPinning)
        val httpClient = Tb.D_2(builder)

        return httpClient
    }
}
