package mappers

/** The credit packs mapper, under the name this package imports it by. */
typealias CreditPacksResponseMapper = app.credits.mapper.CreditPacksResponseMapper
