package app.credits.packs

/** The credit packs' remote source, under the name the credits repository imports it by. */
typealias CreditsPacksSource = CreditPacksSource
