package di2

import app.course.mapping.CommonUtils
import app.courses7.CourseItemMapper
import app.courses.items.TagGenerator
import app.tracking2.TrackerHolder
import courses.helper.CoursesHelper
import courses.viewmodel.CoursesListViewModel
import courses.viewmodel.UserAccessViewModel
import util.ListAdapters
import util.StringUtils

object AppModules {
  
  /**
   * Registers six definitions: both view models and CoursesHelper as Factory, and
   * CourseItemMapper, TagGenerator and TrackerHolder as Singleton.
   */
  internal object ModuleDefinition : Function1<tu.a_2, Unit> {
    override fun invoke(module: tu.a_2) {
      // All six definitions share this same qualifier.
      var rootQualifier = wu.c_2.f
      val coursesListViewModelDefinition = pu.a_2<CoursesListViewModel>(
          rootQualifier,
          CoursesListViewModel::class,
          null,
          ScreenDependenciesFactory,
          pu.c_2.Factory,
          emptyList()
      )
      // Factory definitions are wrapped by StringUtils.factory and registered directly, with no
      // module.a check.
      val coursesListViewModelFactory = StringUtils.factory(coursesListViewModelDefinition, module)
      pu.d_2(module, coursesListViewModelFactory)
  
      val userAccessViewModelDefinition = pu.a_2<UserAccessViewModel>(
          rootQualifier,
          UserAccessViewModel::class,
          null,
          ComponentFactory,
          pu.c_2.Factory,
          emptyList()
      )
      val userAccessViewModelFactory = StringUtils.factory(userAccessViewModelDefinition, module)
      pu.d_2(module, userAccessViewModelFactory)
  
      // Registered as a Singleton, while CoursesListViewModel, which consumes it, is registered as
      // a Factory.
      val courseItemMapperDefinition = pu.a_2<CourseItemMapper>(
          rootQualifier,
          CourseItemMapper::class,
          null,
          BridgeSingleton,
          pu.c_2.Singleton,
          emptyList()
      )
      val courseItemMapperSingle = ListAdapters.single(courseItemMapperDefinition, module)
      // Singletons are also added to module.c, but only when module.a is set; this step must come
      // before registration.
      if (module.a) module.c.add(courseItemMapperSingle)
      pu.d_2(module, courseItemMapperSingle)
  
      val tagGeneratorDefinition = pu.a_2<TagGenerator>(
          rootQualifier,
          TagGenerator::class,
          null,
          DefaultSingleton,
          pu.c_2.Singleton,
          emptyList()
      )
      val tagGeneratorSingle = ListAdapters.single(tagGeneratorDefinition, module)
      if (module.a) module.c.add(tagGeneratorSingle)
      pu.d_2(module, tagGeneratorSingle)
  
      val trackerHolderDefinition = pu.a_2<TrackerHolder>(
          rootQualifier,
          TrackerHolder::class,
          null,
          TrackerHolderSingleton,
          pu.c_2.Singleton,
          emptyList()
      )
      val trackerHolderSingle = ListAdapters.single(trackerHolderDefinition, module)
      if (module.a) module.c.add(trackerHolderSingle)
      pu.d_2(module, trackerHolderSingle)
  
      val coursesHelperDefinition = pu.a_2<CoursesHelper>(
          rootQualifier,
          CoursesHelper::class,
          null,
          CoursesHelperFactory,
          pu.c_2.Factory,
          emptyList()
      )
      val coursesHelperFactory = StringUtils.factory(coursesHelperDefinition, module)
      pu.d_2(module, coursesHelperFactory)
    }
  }
  /**
   * Built once, when AppModules is first initialised.
   */
  val appModule : tu.a_2 = CommonUtils.buildModule(ModuleDefinition)
}
