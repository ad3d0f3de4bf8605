package app.di16

import kotlin.jvm.internal.Lambda
import app.mivero.usecase.PackContext
import courses.api.BriraVioRepository
import logging.Logger

public class PackContextDefinition(arity: Int) : Lambda<PackContext>(arity), Function2<xu.a_2, uu.a_2, PackContext> {
  /**
   * Pairs the pack repository with a logger, both unqualified lookups; params is never read.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2): PackContext = PackContext(scope.a(null, BriraVioRepository::class, null) as BriraVioRepository, scope.a(null, Logger::class, null) as Logger)

  public companion object {
    public val Reference: PackContextDefinition = PackContextDefinition(2)
  }
}
