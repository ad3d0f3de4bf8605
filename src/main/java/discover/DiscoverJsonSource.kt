package discover

import android.content.Context
import app.operation.ResultProvider
import app.remote.dto.DiscoverResponse
import com.google.gson.Gson

class DiscoverJsonSource(
    private val context: Context
) : ResultProvider<DiscoverResponse> {

    /**
     * The raw resource is parsed at most once per instance, on first read; Kotlin's default lazy
     * synchronizes concurrent first reads.
     */
    private val lazyDiscoverJson = lazy {
        Gson().fromJson(
            context.resources.openRawResource(R.raw.discover).bufferedReader(),
            DiscoverResponse::class.java
        )
    }

    override fun provideResult(): Da.m_2<DiscoverResponse> =
        Da.m_2 { lazyDiscoverJson.value }
}
