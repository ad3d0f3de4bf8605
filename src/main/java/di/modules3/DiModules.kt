/*
 * Koin module that registers one shared CastPlayer as the CastPlayerContract singleton, built from
 * the Android context and a logger resolved by get().
 */
package di.modules3

import app.error.mapping.CastPlayer
import app.error.mapping.CastPlayerContract
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    single<CastPlayerContract> {
        CastPlayer(
            context = androidContext(),
            logger = get(),
        )
    }
}
