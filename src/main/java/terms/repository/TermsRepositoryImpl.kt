/*
 * Builds the repository's Singles from TermsAndConditionsService calls, mapping each response body
 * to its text with trimIndent().
 */
package terms.repository

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import org.dalririx.termsandconditions.data.service.TermsAndConditionsService

internal class TermsRepositoryImpl(
    private val service: TermsAndConditionsService,
) : TermsRepository {
    /**
     * Being a getter, every read makes a new service call and chain.
     */
    override val currentVersion: Single<*>
        get() = service.getCurrentVersion()
            .map(CurrentVersionMapper)

    override fun getTermsAndConditions(
        version: String,
        locale: String?,
    ): Single<*> {
        // orEmpty() passes a null locale on as an empty string.
        return service.getTermsAndConditions(version, locale.orEmpty())
            .map(this::adaptResponseBody)
    }

    // Wraps the body of the response in an outcome.
    private fun adaptResponseBody(response: ResponseBody): Any = response.string().trimIndent()
}
