/*
 * Supplies the analytics library with Android-backed storage: the shared INSTANCE gives each
 * request a new AndroidStorage built from the given store, write key and dispatcher.
 */
package app.analytics2

import android.content.Context
import com.segment.analytics.kotlin.android.AndroidStorage
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Storage
import com.segment.analytics.kotlin.core.StorageProvider
import sovran.kotlin.Store
import kotlinx.coroutines.CoroutineDispatcher

class AndroidStorageProvider : StorageProvider {
    companion object {
        @JvmField
        val INSTANCE = AndroidStorageProvider()
    }

    override fun getStorage(
        analytics: Analytics,
        store: Store,
        writeKey: String,
        ioDispatcher: CoroutineDispatcher,
        application: Any
    ): Storage {
        // application must be an Android Context; anything else throws ClassCastException here.
        return (application as Context).let { context ->
            AndroidStorage(context, store, writeKey, ioDispatcher)
        }
    }
}
