package terms.repository

import Da.o_2

/**
 * Both members return Da.o_2 values whose type argument is not fixed.
 */
interface TermsRepository {
    val currentVersion: o_2<*>
    /**
     * A null locale is passed on to the service as is.
     */
    fun getTermsAndConditions(version: String, locale: String?): o_2<*>
}
