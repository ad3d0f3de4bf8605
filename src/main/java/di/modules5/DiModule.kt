/*
 * Registers StateViewModel with Koin as a factory in the root scope, so every lookup builds a
 * fresh instance; the suppression gives access to Koin's internal definition types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package di.modules5

import helpers.StringUtils
import app.viewmodel5.StateViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.module

/**
 * Koin module declaring a factory for [StateViewModel].
 */
public val module: Module = module {
    // No qualifier and no secondary types are given, so it resolves by class only.
    val instanceFactory = StringUtils.createInstanceFactory(
        BeanDefinition(ScopeRegistry.rootScopeQualifier, StateViewModel::class, null, { StateViewModel() }, Kind.Factory, emptyList()),
        this
    )
    KoinDefinition(this, instanceFactory)
}
