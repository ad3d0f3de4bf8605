package app.listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import remoteconfig.RemoteFeatureFlags

/**
 * Reports how the feature flags' fetch-and-activate ended; a failed fetch leaves the defaults and
 * the last activated values in force.
 */
class FeatureFlagsFetchListener(private val flags: RemoteFeatureFlags) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            flags.logger.logDebug("RemoteFeatureFlags", "Feature flags fetched; updated: ${task.result}")
        } else {
            flags.logger.recordException("RemoteFeatureFlags", task.exception ?: RuntimeException("Feature flags fetch failed"), true)
        }
    }
}
