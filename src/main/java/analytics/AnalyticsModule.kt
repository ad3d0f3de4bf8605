package analytics

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import tracking.Analytics

/** The purchase analytics that the billing dialogs report to. */
object AnalyticsModule {

    val module: Module = module {
        singleOf(::Analytics)
    }
}
