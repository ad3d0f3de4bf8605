/*
 * Builds PacksRepositoryImpl on top of whatever object the scope binds to the IxveNiaRepository
 * type.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import app.courses.repository2.PacksRepositoryImpl
import app.courses.mapper2.IxveNiaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Registering IxveNiaRepositoryImpl only under its own class would not satisfy this lookup,
 * because scope.get asks for the interface type.
 */
public class PacksRepositoryImplDefinition(arity: Int) : Lambda<PacksRepositoryImpl>(arity), Function2<Scope, ParametersHolder, PacksRepositoryImpl> {
  /**
   * Depends on the IxveNiaRepository interface, not its implementation class; params is
   * ignored.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): PacksRepositoryImpl = PacksRepositoryImpl(scope.get(IxveNiaRepository::class, null, null) as IxveNiaRepository)

  public companion object {
    public val Reference: PacksRepositoryImplDefinition = PacksRepositoryImplDefinition(2)
  }
}
