package app.session

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the help desk's session: the cookies its responses set are sent back on every later call
 * of the same client, for as long as the app runs.
 */
class SessionStorage : Interceptor {

    private val cookies = LinkedHashMap<String, String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val header = synchronized(cookies) { cookies.entries.joinToString("; ") { "${it.key}=${it.value}" } }
        val request = if (header.isEmpty()) chain.request()
        else chain.request().newBuilder().header("Cookie", header).build()
        val response = chain.proceed(request)
        synchronized(cookies) {
            response.headers("Set-Cookie").forEach { setCookie ->
                val pair = setCookie.substringBefore(';')
                val name = pair.substringBefore('=').trim()
                if (name.isNotEmpty()) cookies[name] = pair.substringAfter('=', "").trim()
            }
        }
        return response
    }
}
