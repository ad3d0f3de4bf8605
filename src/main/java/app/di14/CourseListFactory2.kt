/*
 * Builds a CourseRepositoryImpl as a Koin definition by resolving nine dependencies from the given
 * scope and passing them to its constructor. Five are fetched by named qualifier and four by type
 * alone. Every lookup runs each time the definition is invoked, so a missing definition makes Koin
 * throw here rather than later inside the repository.
 */
package app.di14

import app.cache.KeyValueCache
import app.course.mapping2.ApolloCourseMapper
import app.course.mapper3.CourseRepositoryImpl
import app.locale.LocaleProvider
import app.operation.ResultProvider
import data.ItemAccessor
import data.ItemStore
import data.ListMapper
import data.ProjectRepository
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.persistence.persistence.entities.CategoryRealm
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.persistence.persistence.entities.SelvoLiaRealm
import org.dalririx.persistence.persistence.entities.VideoItemRealm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import com.apollographql.apollo3.ApolloClient

object CourseListFactory2 : Function2<Scope, ParametersHolder, CourseRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourseRepositoryImpl {
        // The first five lookups each pass a StringQualifier name; changing a string changes which value is
        // looked up for that slot.
        val telvoNia: ProjectRepository<CourseRealm> = p1.get(ProjectRepository::class, StringQualifier("courses"), null)
        // Koin matches on the raw class plus the qualifier, so the lookup does not check the type
        // argument written here; the qualifier alone decides which ItemStore arrives.
        val selvoLiaStore: ItemStore<SelvoLiaRealm> = p1.get(ItemStore::class, StringQualifier("purchasedCourses"), null)
        val categoryStore: ListMapper<CategoryRealm> = p1.get(ListMapper::class, StringQualifier("categories"), null)
        val resultProvider: ResultProvider<NewCourses> = p1.get(ResultProvider::class, StringQualifier("allFreshCoursesJson"), null)
        val videoStore: ItemAccessor<VideoItemRealm> = p1.get(ItemAccessor::class, StringQualifier("videoItem"), null)
        // The remaining four lookups pass no qualifier and resolve the unnamed definition of each
        // type.
        val cache: KeyValueCache<Any> = p1.get(KeyValueCache::class, null, null)
        val apolloClient: ApolloClient = p1.get(ApolloClient::class, null, null)
        val localeProvider: LocaleProvider = p1.get(LocaleProvider::class, null, null)
        val apolloCourseMapper: ApolloCourseMapper = p1.get(ApolloCourseMapper::class, null, null)
        // Arguments are positional and must follow the constructor's parameter order.
        return CourseRepositoryImpl(telvoNia, selvoLiaStore, categoryStore, resultProvider, videoStore, cache, apolloClient, localeProvider, apolloCourseMapper)
    }
}
