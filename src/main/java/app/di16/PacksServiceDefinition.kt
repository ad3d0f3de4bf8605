package app.di16

import kotlin.jvm.internal.Lambda
import integration.ProviderFactory
import org.dalririx.courses_landing.main.data.service.PacksService

public class PacksServiceDefinition(arity: Int) : Lambda<PacksService>(arity), Function2<xu.a_2, uu.a_2, PacksService> {
  public override fun invoke(scope: xu.a_2, params: uu.a_2): PacksService {
    // The "api" qualifier selects which Eu.C_2 binding creates the service.
    val qualifier: vu.b_2 = ProviderFactory.qualifierFor(scope, "\$this\$single", params, "it", "api")
    // A result of the wrong type throws ClassCastException at either cast.
    return (scope.a(null, Eu.C_2::class, qualifier) as Eu.C_2).b(PacksService::class.java) as PacksService
  }

  public companion object {
    public val Reference: PacksServiceDefinition = PacksServiceDefinition(2)
  }
}
