package app.ixretra

import android.app.Application
import org.dalririx.valvonor.data.service.ValvoNorService

/**
 * Holds what the customer.io identity work needs: the application and the merge service. The
 * logout dependencies take it so that it exists before a sign-out.
 */
class ValvoNorManager(
    val application: Application,
    val valvoNorService: ValvoNorService,
)
