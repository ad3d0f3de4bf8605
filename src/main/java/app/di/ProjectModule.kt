package app.di

import app.error.ErrorMapper
import app.lessons.api.LessonDetailsSource
import kotlin.reflect.KClass
import remote2.DataSource

class ProjectModule {
    companion object {
        // Each definition is a singleton in the root scope, created eagerly only when the module is created at start
        val module: tu.a_2 = Cg.g_2.k { declarations: tu.a_2 ->
            val rootScopeQualifier = wu.c_2.f
            // All three definitions share Singleton kind and the root scope qualifier.
            val kind = pu.c_2.Singleton
            val secondaryTypes = emptyList<KClass<*>>()
            // Binds app.error.ErrorMapper, whose factory needs LessonDetailsSource from the third
            // definition.
            val errorMapperFactory = F4.a_2.i(
                pu.a_2(rootScopeQualifier, ErrorMapper::class, null, ProjectViewModelDefinition.instance, kind, secondaryTypes),
                declarations
            )
            // Read once; this one flag decides eager queuing for all three definitions.
            val createdAtStart = declarations.a
            if (createdAtStart) declarations.c.add(errorMapperFactory)
            pu.d_2(declarations, errorMapperFactory)
            val dataSourceFactory = F4.a_2.i(
                pu.a_2(rootScopeQualifier, DataSource::class, null, ApolloProjectRepositoryDefinition.instance, kind, secondaryTypes),
                declarations
            )
            if (createdAtStart) declarations.c.add(dataSourceFactory)
            pu.d_2(declarations, dataSourceFactory)
            // Binds LessonDetailsSource to a ForwardingSource, which resolves the DataSource bound
            // above.
            val lessonDetailsSourceFactory = F4.a_2.i(
                pu.a_2(rootScopeQualifier, LessonDetailsSource::class, null, ProjectInteractorDefinition.instance, kind, secondaryTypes),
                declarations
            )
            if (createdAtStart) declarations.c.add(lessonDetailsSourceFactory)
            pu.d_2(declarations, lessonDetailsSourceFactory)
        }
    }
}
