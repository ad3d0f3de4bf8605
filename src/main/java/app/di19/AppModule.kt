package app.di19

import org.koin.dsl.module
import app.tracking.amplitude.AmplitudeDestination
import app.tracking.amplitude.ValvoNorDestination
import app.tracking9.EventTracker
import app.tracking9.TraceManager
import com.google.firebase.perf.FirebasePerformance
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import org.koin.android.ext.koin.androidContext
import ts.SettingsEventTracker
import settings.SettingsTracker
import analytics.AnalyticsEvents
import analytics.AppDestination
import app.cache.di.BackendHost

val appModule = module {
    single {
        // The code holds no API key (the app's build gave one), and the SDK refuses a blank one: a placeholder
        // keeps the client valid. With the backend setting, events go to that host on this machine.
        Amplitude(Configuration("placeholder", androidContext()).apply {
            if (System.getProperty(BackendHost.SETTING) != null) serverUrl = BackendHost.of("https://api2.amplitude.com/2/httpapi")
        })
    }
    // Events are routed by these keys. Adding a destination means a new map entry and its own
    // single.
    single {
        EventTracker(
            mapOf(
                AnalyticsEvents.AMPLITUDE to get<AmplitudeDestination>(),
                AppDestination.CUSTOMER_IO to get<ValvoNorDestination>()
            )
        )
    }
    single {
        AmplitudeDestination(get(), get(), get())
    }
    single { ValvoNorDestination() }
    single {
        SettingsTracker(get(), get(), get(), get(), get())
    }
    single {
        SettingsEventTracker(get())
    }

    single {
        // The FirebasePerformance instance is fetched once here and shared through this single.
        TraceManager(FirebasePerformance.getInstance())
    }
}
