/*
 * Koin definition that builds a CourseListingHandler with no dependencies, ignoring scope and
 * parameters.
 */
package app.di.modules

import app.deeplink.CourseListingHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NoArgProviderDefinition: Function2<Scope, ParametersHolder, CourseListingHandler> = { _, _ -> CourseListingHandler() }
