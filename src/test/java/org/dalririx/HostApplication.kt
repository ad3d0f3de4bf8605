package org.dalririx

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.Robolectric
import java.time.Duration

/**
 * The host's part of starting the app that Robolectric leaves out: Android creates the manifest's content providers
 * (Firebase's, androidx.startup's and Facebook's initialisers), highest initOrder first, before the application's
 * onCreate; so does this, then it hands on to the app's own onCreate. robolectric.properties names it.
 */
class HostApplication : DalririxApplication() {

    override fun onCreate() {
        // Android's runtime always has a default handler for uncaught exceptions (it ends the process); Crashlytics
        // hands on to it. Here it throws the exception on, so that it fails the run with its own trace.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        // Each start is a new process on Android: nothing of an earlier test's Koin container is left.
        stopKoin()
        // The device is online: its active network reaches the internet (the backend stand-in).
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // A device's clock counts from its boot, long before an app's first tap; Robolectric's starts near 0, where
        // the app's debounced buttons (DebouncedClickListener, 2 s) would drop a tap made in a test's first 2 s.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        // Android names each app's process after its package; WorkManager runs work only in that main process.
        applicationInfo.processName = packageName
        @Suppress("DEPRECATION")
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        super.onCreate()
    }
}
