package discover

import app.remote.dto.AlertResponse
import discover2.Banner

/** The alerts that Discover shows are banners: a rich (sabrosona) one with a link and an image, or a simple one. */
typealias Alert = Banner

/**
 * The mapper the alerts repository is built with stands in app.sections as EmptyHolder; the
 * mapping itself is [toDomain], which the repository calls on each response.
 */
typealias AlertsResponseMapper = app.sections.EmptyHolder

/** The request parameters' mapper the alerts repository is built with stands in app.sections as WebOnlyPattern. */
typealias AlertParametersMapper = app.sections.WebOnlyPattern

/**
 * The alerts of a response, in its order. An entry without an id or attributes is left out; the
 * body is the plain text, and the price placeholder is filled from the master price.
 */
fun AlertResponse?.toDomain(): List<Alert> =
    this?.data.orEmpty().mapNotNull { data ->
        val id = data?.id ?: return@mapNotNull null
        val attributes = data.attributes ?: return@mapNotNull null
        val body = attributes.bodyPlain ?: attributes.bodyHtml.orEmpty()
        val showExpiration = attributes.showExpirationDate ?: false
        val amount = attributes.masterPrice?.amountInCurrency
        val currency = attributes.masterPrice?.currency
        if (attributes.sabrosona == true) {
            Banner.Sabrosona(
                id, body, showExpiration, attributes.startDate, attributes.expirationDate,
                attributes.textColor, attributes.backgroundColor, amount, currency,
                attributes.url, attributes.mobileCover?.original?.url
            )
        } else {
            Banner.Simple(
                id, body, showExpiration, attributes.startDate, attributes.expirationDate,
                attributes.textColor, attributes.backgroundColor, amount, currency
            )
        }
    }
