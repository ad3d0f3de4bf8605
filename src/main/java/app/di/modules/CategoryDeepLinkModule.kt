/*
 * Koin definition that constructs a CategoryDeepLink with no dependencies, so neither the scope
 * nor the parameters are used.
 */
package app.di.modules

import app.deeplink.CategoryDeepLink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CategoryDeepLinkModule : Function2<Scope, ParametersHolder, CategoryDeepLink> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoryDeepLink {
        return CategoryDeepLink()
    }
}
