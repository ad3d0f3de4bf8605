package mappers

/** The credit packs mapper, under the name this package imports it by. */
typealias CreditPacksPricesResponseMapper = app.credits.mapper.CreditPacksPricesResponseMapper
