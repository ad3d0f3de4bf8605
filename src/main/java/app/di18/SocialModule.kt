/*
 * Holds the Koin module that CommonUtils builds from ModuleConfig's bindings.
 */
package app.di18

import app.course.mapping.CommonUtils

object SocialModule {
    val socialModule = CommonUtils.buildModule(ModuleConfig)
}
