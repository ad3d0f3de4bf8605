/*
 * Declares one Koin module with the app-wide singletons: locale, search labels, colors, logging,
 * image URL handling, resources, time, list limiting, system services, device info and a named
 * Base64 encoder. Each single block runs once, when first requested, and its get() calls resolve
 * other definitions from the same graph.
 */
package di3

import android.os.Build
import android.os.Process
import app.cache.di.ApolloClientDefinition
import app.locale.AndroidLocaleProvider
import app.locale.LocaleProvider
import app.logging2.CrashlyticsLogger
import app.logging2.Logger2
import app.resources.ResourceProvider
import app.resources.ResourceProviderImpl
import app.search.labels.SearchLabelResolver
import app.support.resolveContext
import app.url.ImageProxyConfig
import app.url.ImageUrlResolver
import app.url.UrlPathParser
import app.util3.ColorHelper
import app.util3.ColorUtils
import app.util3.ListLimiter
import app.util3.ListSampler
import app.util3.SystemServiceChecker
import device.DeviceInfo
import encoding.Base64Encoder
import encoding.Base64EncoderImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import time.TimeProvider
import time.TimeProviderImpl
import app.cache.di.BackendHost

object AppModules {
    val appModule = module {
        single<LocaleProvider>(
        ) {
            AndroidLocaleProvider(
                resolveContext(),
                java.util.Locale.getDefault(),
            )
        }

        single<SearchLabelResolver>(
        ) { SearchLabelResolver(resolveContext(), get()) }


        single<ColorHelper>(
        ) { ColorUtils() }

        // Hands over the definition scope and the parameters given at the injection call.
        single { ApolloClientDefinition(this, it) }

        single<Logger2> { CrashlyticsLogger() }

        // Bound by its concrete type, so it is a separate singleton from the Logger2 binding
        // above.
        single { logging.Logger() }

        single<ImageUrlResolver>(
        ) { ImageUrlResolver(get(), get()) }

        single { UrlPathParser() }

        single<ImageProxyConfig>(
        ) { ImageProxyConfig(host = BackendHost.of("https://imgproxy.example/")) }

        single<ResourceProvider>(
        ) { ResourceProviderImpl(resolveContext()) }

        // The cast registers the implementation under the interface type, so consumers must
        // request TimeProvider, not TimeProviderImpl.
        single { TimeProviderImpl() as TimeProvider }

        single { ListSampler() as ListLimiter }

        single { SystemServiceChecker(resolveContext()) }

        single {
            // OS, SDK level, release, process UID, manufacturer and model are read once, at first
            // resolution.
            DeviceInfo(
                "android",
                Build.VERSION.SDK_INT,
                Build.VERSION.RELEASE,
                Process.myUid(),
                false,
                Build.MANUFACTURER,
                Build.MODEL,
            )
        }

        // Named qualifier: an unqualified request for Base64Encoder will not find this definition.
        single<Base64Encoder>(
            named("base_64_encoder"),
        ) { Base64EncoderImpl() }
    }
}
