package packs

/** A credit pack card, under the name this package imports it by. */
typealias CreditPackItem = app.telvadex.TelvaDexRow
