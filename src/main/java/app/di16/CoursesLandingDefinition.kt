package app.di16

import kotlin.jvm.internal.Lambda
import app.courses.mapper2.CourseApiImpl
import app.storage4.CountryCurrencyStore
import mappers.PriceMapper
import mappers.CategoryMapper
import mappers.LessonMapper
import app.mapper2.CourseUnitMapper
import mappers.UnitMapper

/**
 * Builds CourseApiImpl from seven unqualified lookups; params is never read.
 */
public class CoursesLandingDefinition(arity: Int) : Lambda<CourseApiImpl>(arity), Function2<xu.a_2, uu.a_2, CourseApiImpl> {
  /**
   * Lookups follow the constructor order; a result of another type throws ClassCastException at
   * its cast.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2): CourseApiImpl = CourseApiImpl(scope.a(null, O3.b_2::class, null) as O3.b_2, scope.a(null, CountryCurrencyStore::class, null) as CountryCurrencyStore, scope.a(null, PriceMapper::class, null) as PriceMapper, scope.a(null, CategoryMapper::class, null) as CategoryMapper, scope.a(null, LessonMapper::class, null) as LessonMapper, scope.a(null, CourseUnitMapper::class, null) as CourseUnitMapper, scope.a(null, UnitMapper::class, null) as UnitMapper)

  public companion object {
    // Single shared instance; arity 2 matches the two invoke arguments.
    public val Reference: CoursesLandingDefinition = CoursesLandingDefinition(2)
  }
}
