/*
 * Obtains a qualifier from ProviderFactory, fetches the Retrofit instance bound under that
 * qualifier, and asks Retrofit to create the PacksService implementation.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import integration.ProviderFactory
import org.dalririx.courses_landing.main.data.service.PacksService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

public class PacksServiceDefinition(arity: Int) : Lambda<PacksService>(arity), Function2<Scope, ParametersHolder, PacksService> {
  public override fun invoke(scope: Scope, params: ParametersHolder): PacksService {
    // The "api" qualifier selects which Retrofit binding creates the service.
    val qualifier: StringQualifier = ProviderFactory.qualifierFor(scope, "\$this\$single", params, "it", "api")
    // Retrofit.create returns an implementation of the PacksService interface whose calls go
    // through that Retrofit instance. If no Retrofit is bound under the qualifier, scope.get
    // throws first.
    return (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(PacksService::class.java) as PacksService
  }

  public companion object {
    public val Reference: PacksServiceDefinition = PacksServiceDefinition(2)
  }
}
