package domain.config

/** The app configuration repository that holds the terms, imported here under this name. */
typealias AppConfigRepository = terms.TermsAndConditionsRepository
