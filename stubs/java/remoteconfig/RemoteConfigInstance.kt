// Stand-in for Firebase Remote Config's FirebaseRemoteConfig under the name the app's merged callbacks import
// (app.session.reset.MultiCallback, dispatch.NotifyTask); the served library keeps these parts internal and not
// under this name: the fetched-configs cache, A/B testing and the rollouts subscribers that activating configs touches.
package remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.FirebaseABTesting
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.util.concurrent.Executor
import org.json.JSONArray

/**
 * The parts of a Remote Config instance that activating fetched configs touches (MultiCallback.onTaskDone):
 * the cache of fetched configs and its stored file, A/B testing, and the subscribers to rollouts.
 */
class RemoteConfigInstance(
    val configsCache: ConfigsCache,
    val abTesting: FirebaseABTesting?,
    val rolloutsHandler: RolloutsHandler,
) {

    /** Fetched configs, kept in memory ([cachedConfigsTask]) and in a file ([storageClient]). */
    class ConfigsCache(val storageClient: StorageClient) {
        var cachedConfigsTask: Task<ConfigContainer?>? = null
    }

    /** The file [fileName] in the app's files of [context] that holds the configs. */
    class StorageClient(val context: Context, val fileName: String)

    /** Hands each activated configs' rollouts state to [subscribers], on [executor]. */
    class RolloutsHandler(
        val rolloutsStateFactory: RolloutsStateFactory,
        val subscribers: Set<RolloutsStateSubscriber>,
        val executor: Executor,
    )

    /** Reads the rollouts state out of activated configs. */
    fun interface RolloutsStateFactory {
        fun create(container: ConfigContainer): Any
    }

    /** Told of the rollouts state each time configs are activated. */
    fun interface RolloutsStateSubscriber {
        fun onRolloutsStateChanged(state: Any)
    }

    companion object {
        /** Each A/B experiment of [experiments] as the map of its fields that A/B testing takes. */
        fun toExperimentInfoMaps(experiments: JSONArray): List<Map<String, String>> =
            (0 until experiments.length()).map { index ->
                val experiment = experiments.getJSONObject(index)
                experiment.keys().asSequence().associateWith { key -> experiment.get(key).toString() }
            }
    }
}
