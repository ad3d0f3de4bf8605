/*
 * Wraps the Gson instance resolved from the scope in a new GsonProvider; the ParametersHolder is
 * unused.
 */
package app.di20

import app.purchase11.GsonProvider
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryL: Function2<Scope, ParametersHolder, GsonProvider> {
  override fun invoke(p1: Scope, p2: ParametersHolder): GsonProvider =
      GsonProvider(p1.get<Gson>())
}
