package app.settings

import sb.a_2

interface SettingsConfig {

    val sessionEnabled: Boolean?
    val samplingRate: Double?
    val settings: a_2

    /**
     * save suspends, so callers must run it from a coroutine.
     */
    suspend fun save()
}
