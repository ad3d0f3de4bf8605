package app.di16

import kotlin.jvm.internal.Lambda
import app.courses.repository2.PacksRepositoryImpl
import app.courses.mapper2.IxveNiaRepository

public class PacksRepositoryImplDefinition(arity: Int) : Lambda<PacksRepositoryImpl>(arity), Function2<xu.a_2, uu.a_2, PacksRepositoryImpl> {
  /**
   * Depends on the IxveNiaRepository interface, not its implementation class; params is
   * ignored.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2): PacksRepositoryImpl = PacksRepositoryImpl(scope.a(null, IxveNiaRepository::class, null) as IxveNiaRepository)

  public companion object {
    public val Reference: PacksRepositoryImplDefinition = PacksRepositoryImplDefinition(2)
  }
}
