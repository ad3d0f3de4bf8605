/*
 * Builds PackContext from the BriraVioRepository and a Logger found in the scope.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import app.mivero.usecase.PackContext
import courses.api.BriraVioRepository
import logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The class is internal, so this definition and its Reference are visible only within their own
 * module, unlike the public definitions beside it.
 */
internal class PackContextDefinition(arity: Int) : Lambda<PackContext>(arity), Function2<Scope, ParametersHolder, PackContext> {
  public override fun invoke(scope: Scope, params: ParametersHolder): PackContext = PackContext(scope.get(BriraVioRepository::class, null, null) as BriraVioRepository, scope.get(Logger::class, null, null) as Logger)

  public companion object {
    public val Reference: PackContextDefinition = PackContextDefinition(2)
  }
}
