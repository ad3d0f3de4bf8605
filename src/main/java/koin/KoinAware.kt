package koin

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * Provides access to the Koin container.
 */
interface KoinAware : org.koin.core.component.KoinComponent {
    /**
     * Returns the global Koin container, failing if Koin has not been started.
     */
    override fun getKoin(): Koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
}

/** The container, under the property name the holders read it by. */
val KoinAware.koin: Koin get() = getKoin()
