/*
 * Builds the Koin module that registers six course-screen types in the root scope. Two view models
 * and a helper get factory definitions, and an item mapper, a tag generator and a tracker holder
 * get singleton definitions. Each BeanDefinition names one of the package's Function2 objects,
 * which builds the instance from the scope when Koin resolves it. Each definition is then passed,
 * together with the module, to StringUtils.factory or to ListAdapters.single. Singletons are also
 * added to the module's eager instances when the module creates its instances at start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package di2

import app.course.mapping.CommonUtils
import app.courses7.CourseItemMapper
import app.courses.items.TagGenerator
import app.tracking2.TrackerHolder
import courses.helper.CoursesHelper
import courses.viewmodel.CoursesListViewModel
import courses.viewmodel.UserAccessViewModel
import app.adapters.ListAdapters
import helpers.StringUtils
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

object AppModules {
  
  internal object ModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
      // Every definition below uses the root scope qualifier, so each one resolves from the root
      // scope rather than from a named scope.
      var rootQualifier = ScopeRegistry.rootScopeQualifier
      // The arguments are, in order: the scope qualifier, the registered class, no extra
      // qualifier, the building function, the kind, and no secondary types.
      val coursesListViewModelDefinition = BeanDefinition<CoursesListViewModel>(
          rootQualifier,
          CoursesListViewModel::class,
          null,
          ScreenDependenciesFactory,
          Kind.Factory,
          emptyList()
      )
      val coursesListViewModelFactory = StringUtils.factory(coursesListViewModelDefinition, module)
      KoinDefinition(module, coursesListViewModelFactory)
  
      // This view model depends on TagGenerator, which is registered below under a singleton
      // definition, so each view model gets that generator instead of a fresh one.
      val userAccessViewModelDefinition = BeanDefinition<UserAccessViewModel>(
          rootQualifier,
          UserAccessViewModel::class,
          null,
          ComponentFactory,
          Kind.Factory,
          emptyList()
      )
      val userAccessViewModelFactory = StringUtils.factory(userAccessViewModelDefinition, module)
      KoinDefinition(module, userAccessViewModelFactory)
  
      val courseItemMapperDefinition = BeanDefinition<CourseItemMapper>(
          rootQualifier,
          CourseItemMapper::class,
          null,
          BridgeSingleton,
          Kind.Singleton,
          emptyList()
      )
      val courseItemMapperSingle = ListAdapters.single(courseItemMapperDefinition, module)
      // A singleton is added to the eager set only when the module asks for creation at start, so
      // that Koin builds it at startup instead of on first lookup.
      if (module._createdAtStart) module.eagerInstances.add(courseItemMapperSingle)
      KoinDefinition(module, courseItemMapperSingle)
  
      val tagGeneratorDefinition = BeanDefinition<TagGenerator>(
          rootQualifier,
          TagGenerator::class,
          null,
          DefaultSingleton,
          Kind.Singleton,
          emptyList()
      )
      val tagGeneratorSingle = ListAdapters.single(tagGeneratorDefinition, module)
      if (module._createdAtStart) module.eagerInstances.add(tagGeneratorSingle)
      KoinDefinition(module, tagGeneratorSingle)
  
      val trackerHolderDefinition = BeanDefinition<TrackerHolder>(
          rootQualifier,
          TrackerHolder::class,
          null,
          TrackerHolderSingleton,
          Kind.Singleton,
          emptyList()
      )
      val trackerHolderSingle = ListAdapters.single(trackerHolderDefinition, module)
      if (module._createdAtStart) module.eagerInstances.add(trackerHolderSingle)
      KoinDefinition(module, trackerHolderSingle)
  
      // As a factory definition, this builds a new CoursesHelper on every lookup.
      val coursesHelperDefinition = BeanDefinition<CoursesHelper>(
          rootQualifier,
          CoursesHelper::class,
          null,
          CoursesHelperFactory,
          Kind.Factory,
          emptyList()
      )
      val coursesHelperFactory = StringUtils.factory(coursesHelperDefinition, module)
      KoinDefinition(module, coursesHelperFactory)
    }
  }
  /**
   * Built once, when AppModules is first accessed, by applying ModuleDefinition through
   * CommonUtils.buildModule.
   */
  val appModule : Module = CommonUtils.buildModule(ModuleDefinition)
}
