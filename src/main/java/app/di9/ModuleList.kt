/*
 * Republishes ModuleRegistry's list by reference, so both names share one list instance.
 */
package app.di9

object ModuleList {
    val modules: kotlin.collections.List<org.koin.core.module.Module> = ModuleRegistry.allModules
}
