/*
 * Builds a TagGenerator for Koin with no dependencies; AppModules registers it under a singleton
 * definition.
 */
package di2

import app.courses.items.TagGenerator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultSingleton : Function2<Scope, ParametersHolder, TagGenerator> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TagGenerator {
    return TagGenerator()
  }
}
