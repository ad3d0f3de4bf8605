package app.di19

import org.koin.dsl.module
import app.tracking.amplitude.AmplitudeDestination
import app.tracking.amplitude.ValvoNorDestination
import app.tracking9.EventTracker
import app.tracking9.TraceManager
import com.google.firebase.perf.FirebasePerformance
import p3.AmplitudeClient
import ts.SettingsEventTracker
import settings.SettingsTracker
import analytics.AnalyticsEvents
import analytics.AppDestination

val appModule = module {
    single {
        AmplitudeClient()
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
