/*
 * Builds appModule once, when AppModules is first accessed, from AppModuleDefinition.
 */
package app.di3

import app.course.mapping.CommonUtils

object AppModules
{
    val appModule = CommonUtils.buildModule(AppModuleDefinition)
}
