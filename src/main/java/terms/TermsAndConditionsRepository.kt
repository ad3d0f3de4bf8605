package terms

import io.reactivex.rxjava3.core.Single
import terms.repository.TermsRepository

/**
 * The terms and conditions as the app's configuration holds them: the current assets version,
 * and the terms of a version in a language.
 */
class TermsAndConditionsRepository(private val termsRepository: TermsRepository) {

    val currentVersion: Single<*>
        get() = termsRepository.currentVersion

    fun getTermsAndConditions(version: String, locale: String?): Single<*> =
        termsRepository.getTermsAndConditions(version, locale)
}
