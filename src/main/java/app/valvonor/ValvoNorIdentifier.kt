/*
 * Implements CustomerIdentifier by asking ValvoNorService to merge two customers, each identifier
 * wrapped as a user email.
 */
package app.valvonor

import valvonor.params.ValvoNorParamsRequest
import valvonor.params.ValvoNorUserEmail
import koin.KoinAware
import org.dalririx.valvonor.data.service.ValvoNorService
import io.reactivex.rxjava3.internal.functions.Functions

class ValvoNorIdentifier(
    private val service: ValvoNorService
) : CustomerIdentifier, KoinAware {

    override fun identify(identifier: String, otherIdentifier: String?) {
        // Success is ignored; errors go to RxJava's global error handler through ON_ERROR_MISSING.
        service.mergeCustomers(
            ValvoNorParamsRequest(
                ValvoNorUserEmail(identifier),
                ValvoNorUserEmail(otherIdentifier)
            )
        ).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING)
    }

}
