package app.telvadex

/** A credit pack card, under the name the credit pack screens use for it. */
typealias TelvaDex = TelvaDexRow
