/*
 * Builds IxveNiaRepositoryImpl from PacksService, the course, lesson and unit mapping helpers, an
 * ApolloClient, the CountryCurrencyStore and a PriceFormatter. PacksServiceDefinition and the
 * three MappingHelpers definitions in this package produce objects of several of these types.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import org.dalririx.courses_landing.main.data.service.PacksService
import app.mapper2.CourseMappingHelpers
import mappers.LessonMappingHelpers
import app.mapper2.UnitMappingHelpers
import app.storage4.CountryCurrencyStore
import pricing.PriceFormatter
import app.courses.mapper2.IxveNiaRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.apollographql.apollo3.ApolloClient

/**
 * Arguments follow the IxveNiaRepositoryImpl constructor order; params is ignored.
 */
public class PacksRepositoryDefinition(arity: Int) : Lambda<IxveNiaRepositoryImpl>(arity), Function2<Scope, ParametersHolder, IxveNiaRepositoryImpl> {
  /**
   * Seven unqualified lookups run left to right. The first missing binding throws and leaves the
   * remaining ones unresolved, and each cast fails with ClassCastException on a mismatched type.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): IxveNiaRepositoryImpl = IxveNiaRepositoryImpl(scope.get(PacksService::class, null, null) as PacksService, scope.get(CourseMappingHelpers::class, null, null) as CourseMappingHelpers, scope.get(LessonMappingHelpers::class, null, null) as LessonMappingHelpers, scope.get(UnitMappingHelpers::class, null, null) as UnitMappingHelpers, scope.get(ApolloClient::class, null, null) as ApolloClient, scope.get(CountryCurrencyStore::class, null, null) as CountryCurrencyStore, scope.get(PriceFormatter::class, null, null) as PriceFormatter)

  public companion object {
    public val Reference: PacksRepositoryDefinition = PacksRepositoryDefinition(2)
  }
}
