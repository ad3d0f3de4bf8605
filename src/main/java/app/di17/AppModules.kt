/*
 * Exposes appModule, built once by CommonUtils.buildModule from AppModuleDefinition.Instance.
 */
package app.di17

import app.course.mapping.CommonUtils
import org.koin.core.module.Module

val appModule: Module = CommonUtils.buildModule(AppModuleDefinition.Instance)
