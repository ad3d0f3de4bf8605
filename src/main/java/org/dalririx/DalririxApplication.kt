/*
 * Application subclass that prepares process-wide services at launch. These are a per-process
 * WebView data directory, Realm, Koin dependency injection, push setup, the event trackers, a
 * global Coil image loader with GIF, video-frame and SVG decoders, and RxJava error reporting. The
 * class also acts as its own activity lifecycle listener and supplies the WorkManager
 * configuration. Injected fields resolve lazily through Koin, so they must not be read before
 * startKoin runs in onCreate.
 */
package org.dalririx

import coil.decode.GifDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.dispatch2.ScreenEventHandler
import app.errors2.ErrorReporter
import app.logging2.Logger2
import app.tracking9.EventTracker
import io.realm.Realm
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.presentation.MainActivity
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import push.PushHandler
import rx.errors.RxErrorHandler
import io.reactivex.rxjava3.plugins.RxJavaPlugins

open class DalririxApplication : Application(), Application.ActivityLifecycleCallbacks, Configuration.Provider {
    /**
     * by inject() resolves on first access, which must come after startKoin.
     */
    private val apiService: PushHandler by inject()

    private val registryService: EventTracker by inject()

    val trackingService: Logger2 by inject()

    /**
     * WorkManager reads this when it initializes, and it logs at INFO level and above.
     */
    override val workManagerConfiguration: Configuration = Configuration.Builder().apply {
        setMinimumLoggingLevel(android.util.Log.INFO)
    }.build()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)

        // A process whose name differs from the package name is a secondary process. Android does
        // not let processes share a WebView data directory, so the suffix must be set before any
        // WebView is used in that process.
        var processName = getProcessName()
        if (packageName != processName) {
            WebView.setDataDirectorySuffix(processName)
        }

        // Realm must be initialized before any Realm instance is opened.
        Realm.init(this)

        val defaultScreenEventHandler = ScreenEventHandler(this, 15)
        startKoin { defaultScreenEventHandler(this) }

        // apiService and registryService are first resolved here, which is safe because Koin has
        // just started.
        apiService.initialize()
        for (tracker in registryService.trackers.values) {
            tracker.start()
        }

        // Image loader with three extra decoder factories
        val imageLoaderBuilder = ImageLoader.Builder(this)
        val componentsBuilder = ComponentRegistry.Builder()
        componentsBuilder.add(GifDecoder.Factory())
        componentsBuilder.add(VideoFrameDecoder.Factory())
        componentsBuilder.add(SvgDecoder.Factory())
        imageLoaderBuilder.components(componentsBuilder.build())
        val imageLoader = imageLoaderBuilder.build()
        // Replaces Coil's process-wide singleton loader, so later image requests use these
        // decoders.
        synchronized(Coil::class.java) {
            Coil.setImageLoader(imageLoader)
        }

        val errorReporter = ErrorReporter(this@DalririxApplication)
        RxErrorHandler.reporter = errorReporter
        // One reporter serves both hooks. Without RxJava's global handler, errors that cannot be
        // delivered are rethrown and can crash the process.
        RxJavaPlugins.setErrorHandler(errorReporter)

        // Process-level ON_START and ON_STOP mark the app as a whole entering the foreground or
        // background, not individual activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> trackingService.start()
                Lifecycle.Event.ON_STOP -> trackingService.stop()
                else -> {}
            }
        })
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    /**
     * Only MainActivity and MiveRoActivity trigger the implicit "stopwatch_control" broadcast with
     * control_type 2. Starts of other activities are ignored.
     */
    override fun onActivityStarted(activity: Activity) {
        when (activity) {
            is MainActivity, is MiveRoActivity -> {
                val intent = Intent("stopwatch_control")
                intent.putExtra("control_type", 2)
                sendBroadcast(intent)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
