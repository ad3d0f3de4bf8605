package app.analytics2

import T8.r_2
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

class AndroidStorageProvider : r_2 {
    companion object {
        /**
         * The provider holds no state, so one shared instance serves every caller.
         */
        @JvmField
        val INSTANCE = AndroidStorageProvider()
    }

    override fun a(
        analytics: T8.a_2,
        store: Ju.c_2,
        writeKey: String,
        ioDispatcher: CoroutineDispatcher,
        application: Any
    ): com.segment.analytics.kotlin.core.e_2 {
        // application is typed Any but must be a Context, or the cast throws.
        return (application as Context).let { context ->
            AndroidStorage(context, store, writeKey, ioDispatcher)
        }
    }
}
