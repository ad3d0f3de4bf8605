package app.di16

import kotlin.jvm.internal.Lambda
import app.courses.mapper2.CourseApiImpl
import app.storage4.CountryCurrencyStore
import mappers.PriceMapper
import app.course.mapping2.CategoryMapper
import mappers.LessonMapper
import app.mapper2.CourseUnitMapper
import mappers.UnitMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.apollographql.apollo3.ApolloClient

/**
 * Builds CourseApiImpl from seven unqualified lookups; params is never read.
 */
public class CoursesLandingDefinition(arity: Int) : Lambda<CourseApiImpl>(arity), Function2<Scope, ParametersHolder, CourseApiImpl> {
  /**
   * Lookups follow the constructor order; a result of another type throws ClassCastException at
   * its cast.
   */
  public override fun invoke(scope: Scope, params: ParametersHolder): CourseApiImpl = CourseApiImpl(scope.get(ApolloClient::class, null, null) as ApolloClient, scope.get(CountryCurrencyStore::class, null, null) as CountryCurrencyStore, scope.get(PriceMapper::class, null, null) as PriceMapper, scope.get(CategoryMapper::class, null, null) as CategoryMapper, scope.get(LessonMapper::class, null, null) as LessonMapper, scope.get(CourseUnitMapper::class, null, null) as CourseUnitMapper, scope.get(UnitMapper::class, null, null) as UnitMapper)

  public companion object {
    // Single shared instance; arity 2 matches the two invoke arguments.
    public val Reference: CoursesLandingDefinition = CoursesLandingDefinition(2)
  }
}
