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

object CourseListFactory2 : Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(p1: xu.a_2, p2: uu.a_2): Any? {
        // The first five lookups each pass a vu.b_2 name; changing a string changes which value is
        // looked up for that slot.
        val telvoNia: ProjectRepository = p1.a(null, ProjectRepository::class, vu.b_2("courses"))
        val selvoLiaStore: ItemStore = p1.a(null, ItemStore::class, vu.b_2("purchasedCourses"))
        val categoryStore: ListMapper = p1.a(null, ListMapper::class, vu.b_2("categories"))
        val resultProvider: ResultProvider = p1.a(null, ResultProvider::class, vu.b_2("allFreshCoursesJson"))
        val videoStore: ItemAccessor = p1.a(null, ItemAccessor::class, vu.b_2("videoItem"))
        // The last four lookups pass null in place of a name.
        val cache: KeyValueCache = p1.a(null, KeyValueCache::class, null)
        val apolloClient: O3.b_2 = p1.a(null, O3.b_2::class, null)
        val localeProvider: LocaleProvider = p1.a(null, LocaleProvider::class, null)
        val apolloCourseMapper: ApolloCourseMapper = p1.a(null, ApolloCourseMapper::class, null)
        // Arguments are positional, so this order must follow CourseRepositoryImpl's constructor.
        return CourseRepositoryImpl(telvoNia, selvoLiaStore, categoryStore, resultProvider, videoStore, cache, apolloClient, localeProvider, apolloCourseMapper)
    }
}
