package config

import android.content.Context
import android.content.SharedPreferences

/** The file the app keeps its settings in on the device (private shared preferences). */
class SettingsFile(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
}
