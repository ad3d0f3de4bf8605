/*
 * Declares nullable session, sampling and duration settings with a suspending save.
 */
package app.settings

import kotlin.time.Duration

interface SettingsConfig {

    val sessionEnabled: Boolean?
    val samplingRate: Double?
    val settings: Duration?

    suspend fun save()
}
