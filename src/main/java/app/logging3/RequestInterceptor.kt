package app.logging3

/** The OkHttp logging interceptor that the Zendesk and customer.io clients add after their own headers. */
typealias RequestInterceptor = okhttp3.logging.HttpLoggingInterceptor
