/*
 * Koin module that gives every injection site the same SnackBarManager instance.
 */
package di.modules4

import org.koin.dsl.module
import snackbar.SnackBarManager

val sharedModule = module {
    single { SnackBarManager() }
}
