/*
 * Declares a class built from card type, medium and provider mapper objects, with no members.
 */
package app.mapping

import app.billing.mapper.CardTypeMapper

internal class PaymentMethodMapper(
    cardTypeResponseToDomainMapper: CardTypeMapper,
    mediumResponseToMediumTypeMapper: MediumMapperDefaults,
    providerResponseToDomainMapper: ProviderMapperDefaults,
)
