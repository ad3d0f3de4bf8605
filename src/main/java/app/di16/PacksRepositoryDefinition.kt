package app.di16

import kotlin.jvm.internal.Lambda
import org.dalririx.courses_landing.main.data.service.PacksService
import app.mapper2.CourseMappingHelpers
import mappers.LessonMappingHelpers
import app.mapper2.UnitMappingHelpers
import app.storage4.CountryCurrencyStore
import pricing.PriceFormatter
import app.courses.mapper2.IxveNiaRepositoryImpl

/**
 * Arguments follow the IxveNiaRepositoryImpl constructor order; params is ignored.
 */
public class PacksRepositoryDefinition(arity: Int) : Lambda<IxveNiaRepositoryImpl>(arity), Function2<xu.a_2, uu.a_2, IxveNiaRepositoryImpl> {
  /**
   * The service and the three mapping helpers each have their own definition in this package; all
   * seven lookups are unqualified.
   */
  public override fun invoke(scope: xu.a_2, params: uu.a_2): IxveNiaRepositoryImpl = IxveNiaRepositoryImpl(scope.a(null, PacksService::class, null) as PacksService, scope.a(null, CourseMappingHelpers::class, null) as CourseMappingHelpers, scope.a(null, LessonMappingHelpers::class, null) as LessonMappingHelpers, scope.a(null, UnitMappingHelpers::class, null) as UnitMappingHelpers, scope.a(null, O3.b_2::class, null) as O3.b_2, scope.a(null, CountryCurrencyStore::class, null) as CountryCurrencyStore, scope.a(null, PriceFormatter::class, null) as PriceFormatter)

  public companion object {
    public val Reference: PacksRepositoryDefinition = PacksRepositoryDefinition(2)
  }
}
