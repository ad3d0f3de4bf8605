package packs

/** The credit pack card rows' factory, under the name the credit packs sheet imports it by. */
typealias CreditPackAdapterDelegate = app.telvadex.TelvaDexRenderableFactory

/** Taps on a credit pack card, under the name the credit packs sheet implements it by. */
typealias CreditPackClickListener = app.telvadex.TelvaDexRenderableListener
