/*
 * Builds a StringsHolder, pulling its one constructor argument from the Koin scope.
 */
package app.di15

import app.ui.strings.StringsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val entry12: Scope.(ParametersHolder) -> StringsHolder = {
    StringsHolder(get())
}
