/*
 * Koin module providing one shared NetworkMonitor, built as a ConnectivityMonitor, and one system
 * ConnectivityManager for injection.
 */
package app.di.network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import connectivity.ConnectivityMonitor
import connectivity.NetworkMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val networkModule = module {
    single<NetworkMonitor> {
        // The middle argument is resolved by type from the Koin scope.
        ConnectivityMonitor(
            androidContext(),
            get(),
            Handler()
        )
    }

    single {
        androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
