package app.di8

import app.auth.AuthGateway
import app.cache.di.NetworkModules
import app.info.AppInfo
import app.interceptor.ContextInterceptor
import app.logging3.RequestInterceptor
import app.network.convert.JsonConverterFactory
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

object ZendeskQualifiers {

    /**
     * The qualifiers keep the client and builder defined below apart from unqualified definitions
     * of the same types.
     */
    val HTTP_CLIENT_QUALIFIER = vu.b_2("ZENDESK_HTTP_CLIENT_QUALIFIER")
    val RETROFIT_QUALIFIER = vu.b_2("ZENDESK_RETROFIT_QUALIFIER")

    val ZENDESK_MODULE: tu.a_2 = Cg.g_2.k {
        val rootScopeQualifier = wu.c_2.f
        val singleton = pu.c_2.Singleton
        val secondaryTypes = emptyList<KClass<*>>()

        val sessionStorageFactory = F4.a_2.i(
            pu.a_2(rootScopeQualifier, SessionStorage::class, null, { SessionStorage() }, singleton, secondaryTypes),
            this
        )
        // Eager instances are only collected when the module is created at start
        val createdAtStart = a
        // createdAtStart is read once, so every definition in this module follows the same eager
        // setting.
        if (createdAtStart) {
            c.add(sessionStorageFactory)
        }
        // Each definition is registered with this module by the same add-then-d_2 pair; new
        // definitions need both steps.
        pu.d_2(this, sessionStorageFactory)

        val authGatewayFactory = F4.a_2.i(
            pu.a_2(
                rootScopeQualifier,
                AuthGateway::class,
                null,
                {
                    // This lambda runs only when AuthGateway is first requested, so
                    // SupportRequestSender can be declared further down.
                    AuthGateway(
                        a(null, SupportRequestSender::class, null),
                        a(null, AppInfo::class, null)
                    )
                },
                singleton,
                secondaryTypes
            ),
            this
        )
        if (createdAtStart) {
            c.add(authGatewayFactory)
        }
        pu.d_2(this, authGatewayFactory)

        // The definition is registered under TicketSubmitter, so lookups by that type receive a
        // ZendeskTicketSubmitter.
        val ticketSubmitterFactory = F4.a_2.i(
            pu.a_2<TicketSubmitter>(
                rootScopeQualifier,
                TicketSubmitter::class,
                null,
                {
                    ZendeskTicketSubmitter(
                        a(null, ZendeskService::class, null),
                        a(null, ErrorMapper::class, null)
                    )
                },
                singleton,
                secondaryTypes
            ),
            this
        )
        if (createdAtStart) {
            c.add(ticketSubmitterFactory)
        }
        pu.d_2(this, ticketSubmitterFactory)

        val supportRequestSenderFactory = F4.a_2.i(
            pu.a_2<SupportRequestSender>(
                rootScopeQualifier,
                SupportRequestSender::class,
                null,
                {
                    // The dependency chain runs SupportRequestSender, TicketSubmitter,
                    // ZendeskService, then the qualified client. None of them depends back on
                    // AuthGateway.
                    DefaultSupportRequestSender(a(null, TicketSubmitter::class, null))
                },
                singleton,
                secondaryTypes
            ),
            this
        )
        if (createdAtStart) {
            c.add(supportRequestSenderFactory)
        }
        pu.d_2(this, supportRequestSenderFactory)

        val httpClientFactory = F4.a_2.i(
            pu.a_2(
                rootScopeQualifier,
                Tb.D_2::class,
                HTTP_CLIENT_QUALIFIER,
                {
                    val sessionStorage: SessionStorage = a(null, SessionStorage::class, null)
                    val contextInterceptor: ContextInterceptor = a(null, ContextInterceptor::class, null)
                    val cache = NetworkModules.createCache(D.g0_2.f(this), "OKHTTP_ZENDESK_CACHE")
                    val requestInterceptor = RequestInterceptor()
                    val builder = Tb.D_2.a_2()
                        .apply {
                            k = cache
                            // Both timeouts are 10 seconds.
                            d(10L, TimeUnit.SECONDS)
                            e(10L, TimeUnit.SECONDS)
                            f = true
                            // Interceptors are added in call order: sessionStorage,
                            // requestInterceptor, then contextInterceptor through b. Reordering
                            // these calls changes that order.
                            a(sessionStorage)
                            a(requestInterceptor)
                            b(contextInterceptor)
                        }
                    Tb.D_2(builder)
                },
                singleton,
                secondaryTypes
            ),
            this
        )
        if (createdAtStart) {
            c.add(httpClientFactory)
        }
        pu.d_2(this, httpClientFactory)

        val retrofitFactory = F4.a_2.i(
            pu.a_2(
                rootScopeQualifier,
                Eu.C_2::class,
                RETROFIT_QUALIFIER,
                {
                    // The qualifier is required here. An unqualified lookup would target another
                    // definition, not the client above.
                    val httpClient: Tb.D_2 = a(null, Tb.D_2::class, HTTP_CLIENT_QUALIFIER)
                    Eu.C_2.b_2()
                        .apply {
                            // The trailing slash keeps relative endpoint paths under /api/v2/.
                            // Without it, URL resolution would replace the last "v2" segment.
                            b("https://helpdesk.example/api/v2/")
                            c.add(Gu.a_2.c())
                            a(JsonConverterFactory())
                            a = httpClient
                        }
                        .c()
                },
                singleton,
                secondaryTypes
            ),
            this
        )
        if (createdAtStart) {
            c.add(retrofitFactory)
        }
        pu.d_2(this, retrofitFactory)

        val zendeskServiceFactory = F4.a_2.i(
            pu.a_2(
                rootScopeQualifier,
                ZendeskService::class,
                null,
                {
                    val retrofit: Eu.C_2 = a(null, Eu.C_2::class, RETROFIT_QUALIFIER)
                    // This is a singleton, so one service implementation serves the whole root
                    // scope.
                    retrofit.b(ZendeskService::class.java)
                },
                singleton,
                secondaryTypes
            ),
            this
        )
        if (createdAtStart) {
            c.add(zendeskServiceFactory)
        }
        pu.d_2(this, zendeskServiceFactory)

        // Scope bound to the help desk dialog
        val dialogScopeQualifier = vu.c_2(ZendeskWebViewHelpDeskDialog::class)
        val dialogScope = yu.a_2(dialogScopeQualifier, this)
        // Declared as pu.c_2.Scoped and added to the dialog scope's own module, not the root one.
        val scopedFactory = ru.d_2(
            pu.a_2(dialogScope.a, Unit::class, null, { }, pu.c_2.Scoped, secondaryTypes)
        )
        val dialogModule = dialogScope.b
        dialogModule.a(scopedFactory)
        pu.d_2(dialogModule, scopedFactory)
        e.add(dialogScopeQualifier)
    }

}
