package dsl

import org.koin.core.module.Module
import org.koin.dsl.module

/** A Koin module whose definitions are declared by [declaration], run on the new module. */
fun commonUtilsModule(declaration: (Module) -> Unit): Module = module { declaration(this) }
