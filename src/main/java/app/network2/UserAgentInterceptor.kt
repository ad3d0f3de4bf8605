/*
 * Builds the User-Agent from the app's versionName, read from the package manager on every
 * request, and the Android release string, then forwards the request with that header.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import android.content.Context
import android.os.Build
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * OkHttp interceptor that injects the app's `User-Agent` header (version + OS) into every request.
 */
class UserAgentInterceptor : Interceptor, KoinComponent {
    private val contextLazy: Lazy<Context> = inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val context = contextLazy.value
        // Flags 0 asks for no extra package details; getPackageInfo throws NameNotFoundException
        // only for unknown packages, and this is the app's own.
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0)
        val request =
            original
                .newBuilder()
                .header(
                    "User-Agent",
                    "exampleapp-android/${appVersion.versionName} (Linux;Android ${Build.VERSION.RELEASE})",
                )
                .build()

        return chain.proceed(request)
    }
}
