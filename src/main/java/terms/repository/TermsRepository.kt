package terms.repository

import io.reactivex.rxjava3.core.Single

/**
 * Both members return Single.map results (SingleMap) whose type argument is not fixed.
 */
interface TermsRepository {
    val currentVersion: Single<*>
    /**
     * A null locale is passed on to the service as is.
     */
    fun getTermsAndConditions(version: String, locale: String?): Single<*>
}
