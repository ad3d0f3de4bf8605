/*
 * Builds a PendingTransactionMapper around the scope's Gson, which is the same unqualified Gson
 * lookup that the GsonProvider factory makes.
 */
package app.di20

import app.purchase11.PendingTransactionMapper
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryM: Function2<Scope, ParametersHolder, PendingTransactionMapper> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PendingTransactionMapper =
      PendingTransactionMapper(p1.get<Gson>())
}
