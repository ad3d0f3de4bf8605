/*
 * Builds LocaleStrings from a locale and a strings provider, both resolved from the scope by the
 * types of the constructor's parameters.
 */
package app.di16

import app.core.context.LocaleStrings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocaleStringsDefinition : Function2<Scope, ParametersHolder, LocaleStrings> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LocaleStrings =
        LocaleStrings(
            locale = p1.get(),
            stringsProvider = p1.get()
        )
}
