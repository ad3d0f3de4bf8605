package terms.repository

import Da.o_2
import Tb.K_2
import org.dalririx.termsandconditions.data.service.TermsAndConditionsService

internal class TermsRepositoryImpl(
    private val service: TermsAndConditionsService,
) : TermsRepository {
    /**
     * This is a getter, not a stored value, so every read calls the service again.
     */
    override val currentVersion: o_2<*>
        get() = service.getCurrentVersion()
            .f(CurrentVersionMapper)

    override fun getTermsAndConditions(
        version: String,
        locale: String?,
    ): o_2<*> {
        // Maps the body the same way CurrentVersionMapper does, through a method reference.
        return service.getTermsAndConditions(version, locale)
            .f(this::adaptResponseBody)
    }

    // Wraps the body of the response in an outcome.
    private fun adaptResponseBody(response: K_2<*>): Any = rb.o_2.b(response.k())
}
