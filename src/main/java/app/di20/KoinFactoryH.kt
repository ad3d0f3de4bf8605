/*
 * Returns the ProductAttributes object itself, so nothing is resolved or constructed and both
 * arguments are unused.
 */
package app.di20

import app.courses.mapper.ProductAttributes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryH: Function2<Scope, ParametersHolder, ProductAttributes> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ProductAttributes = ProductAttributes
}
