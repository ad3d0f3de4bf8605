package app.terms

import terms.repository.TermsRepository

/** Fetches the terms and conditions of a version, in a locale, through [termsRepository]. */
class GetTermsAndConditionsUseCase(val termsRepository: TermsRepository)
