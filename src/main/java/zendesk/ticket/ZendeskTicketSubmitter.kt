/*
 * Builds a support ticket request from the caller's Params plus device build fields, the app
 * version and the current locale, then returns ZendeskService's Single unchanged. The locale
 * provider is resolved lazily through Koin, so Koin must be started before the first sendTicket
 * call.
 */
package zendesk.ticket

import android.os.Build
import app.locale.LocaleProvider
import app.info.AppInfo
import org.dalririx.zendesk.data.service.ZendeskService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.rxjava3.core.Single
import support.ticket.Comment
import support.ticket.CustomFieldsRelease
import support.ticket.Requester
import support.ticket.LanguageIdentifiers
import support.ticket.Ticket
import support.ticket.ZendeskParamsRequest

class ZendeskTicketSubmitter(
    private val zendeskService: ZendeskService,
    private val appInfo: AppInfo
) : TicketSubmitter, KoinComponent {

    /**
     * Resolved on first access; Koin throws at that point if no LocaleProvider is registered.
     */
    private val config by inject<LocaleProvider>()

    override fun sendTicket(params: TicketSubmitter.Params): Single<Any> {
        val zendeskParamsRequest = ZendeskParamsRequest(
            ticket = Ticket(
                "ZENDESK_TICKET_FORM_ID",
                subject = "${params.title}: ${Build.MODEL}-${Build.PRODUCT}-${Build.MANUFACTURER} (Android ${Build.VERSION.RELEASE}) - v${appInfo.versionName}",
                comment = Comment(params.message),
                requester = Requester(
                    localeId = LanguageIdentifiers.languages[config.getLocale().isO3Language] ?: "",
                    name = params.name,
                    email = params.email
                ),
                customFields = CustomFieldsRelease(
                    appVersion = appInfo.versionName,
                    deviceModel = Build.MODEL,
                    deviceName = "${Build.PRODUCT}-${Build.MANUFACTURER}",
                    systemName = "Android",
                    network = params.networkType,
                    language = config.getLanguageCode(),
                    countryName = params.countryName
                )
            )
        )

        return zendeskService.sendTicket(zendeskParamsRequest)
    }
}
