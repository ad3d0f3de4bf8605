/*
 * Assembles CourseApiImpl from an ApolloClient, the CountryCurrencyStore and five mappers, all
 * resolved from the scope by type alone. The ParametersHolder is not read, so callers cannot
 * supply any of these values when the object is requested.
 */
package app.di16

import kotlin.jvm.internal.Lambda
import app.courses.mapper2.CourseApiImpl
import app.storage4.CountryCurrencyStore
import app.mapper2.CourseBasicLandingResponseToDomainMapper
import app.courses.mapper2.CourseDetailMapper
import app.courses.mapper2.CoursePriceMapper
import app.mapper2.CourseUnitMapper
import app.courses.mapper2.RecommendedCoursesResponseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.apollographql.apollo3.ApolloClient

public class CoursesLandingDefinition(arity: Int) : Lambda<CourseApiImpl>(arity), Function2<Scope, ParametersHolder, CourseApiImpl> {
  /**
   * The seven lookups run in constructor-argument order. The first type without a binding throws
   * and stops the rest, and each cast throws ClassCastException if the bound object has another
   * type.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): CourseApiImpl = CourseApiImpl(scope.get(ApolloClient::class, null, null) as ApolloClient, scope.get(CountryCurrencyStore::class, null, null) as CountryCurrencyStore, scope.get(CourseBasicLandingResponseToDomainMapper::class, null, null) as CourseBasicLandingResponseToDomainMapper, scope.get(CourseDetailMapper::class, null, null) as CourseDetailMapper, scope.get(CoursePriceMapper::class, null, null) as CoursePriceMapper, scope.get(CourseUnitMapper::class, null, null) as CourseUnitMapper, scope.get(RecommendedCoursesResponseMapper::class, null, null) as RecommendedCoursesResponseMapper)

  public companion object {
    // Arity 2 matches invoke's scope and parameters.
    public val Reference: CoursesLandingDefinition = CoursesLandingDefinition(2)
  }
}
