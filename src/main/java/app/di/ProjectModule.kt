/*
 * Builds a Koin module that registers three root-scope singletons: ErrorMapper, DataSource and
 * LessonDetailsSource. Each one is a SingleInstanceFactory around a definition object. The
 * dependencies chain LessonDetailsSource and apierror.ErrorMapper into ErrorMapper, DataSource
 * into LessonDetailsSource, and ApolloClient into DataSource. Scope.get resolves these
 * dependencies when an instance is built, so the order of the three blocks does not matter.
 * ApolloClient and apierror.ErrorMapper have to be provided by some other module.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.di

import org.koin.core.instance.SingleInstanceFactory
import app.error.ErrorMapper
import app.lessons.api.LessonDetailsSource
import kotlin.reflect.KClass
import remote2.DataSource
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.module

class ProjectModule {
    companion object {
        // Each definition is a singleton in the root scope, created eagerly only when the module is created at start
        val module: Module = module { val declarations: Module = this
            val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
            val kind = Kind.Singleton
            val secondaryTypes = emptyList<KClass<*>>()
            // The definition object bound here has its own name, but its invoke returns the
            // ErrorMapper that this key promises.
            val errorMapperFactory = SingleInstanceFactory(
                BeanDefinition(rootScopeQualifier, ErrorMapper::class, null, ProjectViewModelDefinition.instance, kind, secondaryTypes)
            )
            // Indexes the factory under its primary type with no qualifier, so
            // get(ErrorMapper::class) finds it. A second factory with the same key would collide
            // with it.
            declarations.indexPrimaryType(errorMapperFactory)
            // The flag is read once here and then applies to all three factories, so eager
            // creation is all or nothing.
            val createdAtStart = declarations._createdAtStart
            if (createdAtStart) declarations.eagerInstances.add(errorMapperFactory)
            KoinDefinition(declarations, errorMapperFactory)
            val dataSourceFactory = SingleInstanceFactory(
                BeanDefinition(rootScopeQualifier, DataSource::class, null, ApolloProjectRepositoryDefinition.instance, kind, secondaryTypes)
            )
            declarations.indexPrimaryType(dataSourceFactory)
            if (createdAtStart) declarations.eagerInstances.add(dataSourceFactory)
            KoinDefinition(declarations, dataSourceFactory)
            // The key is LessonDetailsSource, and the object it serves is the ForwardingSource
            // built by ProjectInteractorDefinition.
            val lessonDetailsSourceFactory = SingleInstanceFactory(
                BeanDefinition(rootScopeQualifier, LessonDetailsSource::class, null, ProjectInteractorDefinition.instance, kind, secondaryTypes)
            )
            declarations.indexPrimaryType(lessonDetailsSourceFactory)
            if (createdAtStart) declarations.eagerInstances.add(lessonDetailsSourceFactory)
            KoinDefinition(declarations, lessonDetailsSourceFactory)
        }
    }
}
