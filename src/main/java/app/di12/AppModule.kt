/*
 * Registers a Koin factory that builds a CourseDownloadHelper on each request.
 */
package app.di12

import org.koin.dsl.module

val appModule = module {
    factory { ViewModelFactory.invoke(this, it) }
}
