/*
 * Builds a Koin module by hand, through Koin's internal definition API, for the help desk stack.
 * It declares a SessionStorage, an OkHttpClient and a Retrofit under their own string qualifiers,
 * and the ZendeskService made from that Retrofit. On top of these sit the ticket submitter, the
 * support request sender and an AuthGateway, all as root-scope singletons. It also declares one
 * scoped entry tied to ZendeskWebViewHelpDeskDialog. Each factory lambda resolves its dependencies
 * only at its first get, so declaration order does not matter, but the ZendeskService, Retrofit
 * and OkHttpClient links must ask with matching qualifiers.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.di8

import org.koin.android.ext.koin.androidContext
import org.koin.core.instance.SingleInstanceFactory
import app.auth.AuthGateway
import app.cache.di.NetworkModules
import app.info.AppInfo
import app.interceptor.ContextInterceptor
import app.logging3.RequestInterceptor
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.session.SessionStorage
import app.support.DefaultSupportRequestSender
import app.support2.SupportRequestSender
import apierror.ErrorMapper
import org.dalririx.zendesk.data.service.ZendeskService
import org.dalririx.zendesk.presentation.view.ZendeskWebViewHelpDeskDialog
import zendesk.ticket.TicketSubmitter
import zendesk.ticket.ZendeskTicketSubmitter
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.dsl.module
import app.cache.di.BackendHost

object ZendeskQualifiers {

    /**
     * Keeps this client apart from any unqualified OkHttpClient, so it neither replaces one nor is
     * handed out in its place; every get for it has to pass this qualifier, as the Retrofit
     * definition does.
     */
    val HTTP_CLIENT_QUALIFIER = StringQualifier("ZENDESK_HTTP_CLIENT_QUALIFIER")
    /**
     * Same role for the Retrofit instance; the ZendeskService definition is the only one here that
     * asks for it.
     */
    val RETROFIT_QUALIFIER = StringQualifier("ZENDESK_RETROFIT_QUALIFIER")

    val ZENDESK_MODULE: Module = module {
        // Every singleton below uses the root scope, so one instance is shared app-wide once
        // created.
        val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        val singleton = Kind.Singleton
        val secondaryTypes = emptyList<KClass<*>>()

        val sessionStorageFactory = SingleInstanceFactory(
            BeanDefinition(rootScopeQualifier, SessionStorage::class, null, { SessionStorage() }, singleton, secondaryTypes)
        )
        // Indexes the factory by type, qualifier and scope; another unqualified root definition of
        // SessionStorage in the loaded modules would collide with this key.
        indexPrimaryType(sessionStorageFactory)
        // Eager instances are only collected when the module is created at start
        val createdAtStart = _createdAtStart
        // module { } is called here without createdAtStart, so this flag is false and nothing is
        // added to the eager list; each singleton is built at its first get.
        if (createdAtStart) {
            eagerInstances.add(sessionStorageFactory)
        }
        // Each definition is registered with this module by the same add-then-KoinDefinition pair; new
        // definitions need both steps.
        KoinDefinition(this, sessionStorageFactory)

        val authGatewayFactory = SingleInstanceFactory(
            BeanDefinition(
                rootScopeQualifier,
                AuthGateway::class,
                null,
                {
                    // SupportRequestSender pulls in TicketSubmitter, ZendeskService, Retrofit and
                    // OkHttpClient in turn, so the first get of AuthGateway builds the whole
                    // network chain; AppInfo is not declared in this module, so another loaded
                    // module must supply it or Koin throws.
                    AuthGateway(
                        get(SupportRequestSender::class, null, null),
                        get(AppInfo::class, null, null)
                    )
                },
                singleton,
                secondaryTypes
            ),
        )
        indexPrimaryType(authGatewayFactory)
        if (createdAtStart) {
            eagerInstances.add(authGatewayFactory)
        }
        KoinDefinition(this, authGatewayFactory)

        // Registered only under the interface TicketSubmitter; secondaryTypes is empty, so a get
        // for ZendeskTicketSubmitter itself finds no definition.
        val ticketSubmitterFactory = SingleInstanceFactory(
            BeanDefinition<TicketSubmitter>(
                rootScopeQualifier,
                TicketSubmitter::class,
                null,
                {
                    ZendeskTicketSubmitter(
                        get(ZendeskService::class, null, null),
                        get(AppInfo::class, null, null)
                    )
                },
                singleton,
                secondaryTypes
            ),
        )
        indexPrimaryType(ticketSubmitterFactory)
        if (createdAtStart) {
            eagerInstances.add(ticketSubmitterFactory)
        }
        KoinDefinition(this, ticketSubmitterFactory)

        val supportRequestSenderFactory = SingleInstanceFactory(
            BeanDefinition<SupportRequestSender>(
                rootScopeQualifier,
                SupportRequestSender::class,
                null,
                {
                    DefaultSupportRequestSender(get(TicketSubmitter::class, null, null))
                },
                singleton,
                secondaryTypes
            ),
        )
        indexPrimaryType(supportRequestSenderFactory)
        if (createdAtStart) {
            eagerInstances.add(supportRequestSenderFactory)
        }
        KoinDefinition(this, supportRequestSenderFactory)

        val httpClientFactory = SingleInstanceFactory(
            BeanDefinition(
                rootScopeQualifier,
                OkHttpClient::class,
                HTTP_CLIENT_QUALIFIER,
                {
                    // SessionStorage is the singleton above, and it is passed to addInterceptor,
                    // so it acts as an OkHttp Interceptor; ContextInterceptor is not declared in
                    // this module and must come from another loaded one.
                    val sessionStorage: SessionStorage = get(SessionStorage::class, null, null)
                    val contextInterceptor: ContextInterceptor = get(ContextInterceptor::class, null, null)
                    // androidContext() throws unless Koin was started with an Android context.
                    val cache = NetworkModules.createCache(androidContext(), "OKHTTP_ZENDESK_CACHE")
                    val requestInterceptor = RequestInterceptor()
                    val builder = OkHttpClient.Builder()
                        .apply {
                            cache(cache)
                            connectTimeout(10L, TimeUnit.SECONDS)
                            readTimeout(10L, TimeUnit.SECONDS)
                            retryOnConnectionFailure(true)
                            // Application interceptors run in the order they are added,
                            // SessionStorage before RequestInterceptor, and they also run for
                            // calls answered from the cache; the network interceptor runs only
                            // when a request really goes to the network, so cache hits skip
                            // ContextInterceptor.
                            addInterceptor(sessionStorage)
                            addInterceptor(requestInterceptor)
                            addNetworkInterceptor(contextInterceptor)
                        }
                    builder.build()
                },
                singleton,
                secondaryTypes
            ),
        )
        indexPrimaryType(httpClientFactory)
        if (createdAtStart) {
            eagerInstances.add(httpClientFactory)
        }
        KoinDefinition(this, httpClientFactory)

        val retrofitFactory = SingleInstanceFactory(
            BeanDefinition(
                rootScopeQualifier,
                Retrofit::class,
                RETROFIT_QUALIFIER,
                {
                    // Without HTTP_CLIENT_QUALIFIER, Koin would look for an unqualified
                    // OkHttpClient instead of the one defined above.
                    val httpClient: OkHttpClient = get(OkHttpClient::class, HTTP_CLIENT_QUALIFIER, null)
                    Retrofit.Builder()
                        .apply {
                            // Relative paths in ZendeskService resolve against this base, and
                            // Retrofit rejects a base whose path does not end in a slash.
                            baseUrl(BackendHost.of("https://helpdesk.example/api/v2/"))
                            addConverterFactory(GsonConverterFactory.create())
                            addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                            client(httpClient)
                        }
                        .build()
                },
                singleton,
                secondaryTypes
            ),
        )
        indexPrimaryType(retrofitFactory)
        if (createdAtStart) {
            eagerInstances.add(retrofitFactory)
        }
        KoinDefinition(this, retrofitFactory)

        val zendeskServiceFactory = SingleInstanceFactory(
            BeanDefinition(
                rootScopeQualifier,
                ZendeskService::class,
                null,
                {
                    val retrofit: Retrofit = get(Retrofit::class, RETROFIT_QUALIFIER, null)
                    // Retrofit builds a proxy that implements the interface; as a singleton, it is
                    // created once and then shared.
                    retrofit.create(ZendeskService::class.java)
                },
                singleton,
                secondaryTypes
            ),
        )
        indexPrimaryType(zendeskServiceFactory)
        if (createdAtStart) {
            eagerInstances.add(zendeskServiceFactory)
        }
        KoinDefinition(this, zendeskServiceFactory)

        // Scope bound to the help desk dialog
        val dialogScopeQualifier = TypeQualifier(ZendeskWebViewHelpDeskDialog::class)
        // Scoped definitions under this qualifier are found only from a scope created for
        // ZendeskWebViewHelpDeskDialog.
        val dialogScope = ScopeDSL(dialogScopeQualifier, this)
        // Declared as Kind.Scoped and added to the dialog scope's own module, not the root one.
        val scopedFactory = ScopedInstanceFactory(
            BeanDefinition(dialogScope.scopeQualifier, Unit::class, null, { }, Kind.Scoped, secondaryTypes)
        )
        // ScopeDSL was given this module, so dialogScope.module is this same module; the scoped
        // entry is indexed here, keyed by the dialog's TypeQualifier rather than the root one, and
        // it gets no eager check.
        val dialogModule = dialogScope.module
        dialogModule.indexPrimaryType(scopedFactory)
        KoinDefinition(dialogModule, scopedFactory)
        // Records the dialog scope qualifier on the module so Koin declares that scope on load;
        // the ScopedInstanceFactory keeps one Unit per open scope and drops it when that scope
        // closes.
        scopes.add(dialogScopeQualifier)
    }

}
