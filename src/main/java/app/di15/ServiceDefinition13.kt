/*
 * Creates an ExpirationMapper with its single dependency resolved from the Koin scope.
 */
package app.di15

import mapping3.ExpirationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry13: Scope.(ParametersHolder) -> ExpirationMapper = {
    ExpirationMapper(get())
}
