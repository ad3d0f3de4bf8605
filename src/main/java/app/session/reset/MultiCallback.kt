/*
 * Implements six callback interfaces in one class around a single untyped target, so one instance
 * can serve whichever callback it is registered as. Each method casts target to the type it needs,
 * so an instance handed to a callback that does not match its target throws a ClassCastException.
 * The methods cover observer removal, Facebook login callback registration, wrapping a fetch
 * response in a task, activating fetched remote configs, forwarding activity results, loading a
 * model file into task handlers and clearing a stored wishlist flag. No state is shared beyond
 * target.
 */
package app.session.reset

import android.util.Log
import app.auth.FacebookLoginProviderImpl
import Bq.DispatchingCallback
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.login.LoginFragment
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import continuations.ResultContinuation
import continuations.TaskContinuation
import dispatch.NotifyTask
import emission.EmissionCreate
import functions.RunAction
import java.io.File
import org.json.JSONException
import remoteconfig.RemoteConfigInstance
import results.ActivityOutcome
import results.ResultCallback
import snapshots.SnapshotObservers
import sources.EmissionOnSubscribe

// Each callback casts target to the type it was registered with.
class MultiCallback(val target: Any?) : RunAction,
    EmissionOnSubscribe,
    ResultCallback<Any?>,
    FileDownloadTask.Callback,
    TaskContinuation<Any?, Any?>,
    ResultContinuation<Any?, Any?> {

    /**
     * Lets a two-argument function be passed as target without a cast at the call site.
     */
    constructor(observer: Function2<*, *, *>) : this(observer as Any?)

    fun removeObserver() {
        val observer = target
        // The observer set is replaced by a copy without target while holding
        // SnapshotObservers.lock, so writers taking the same lock do not overwrite each other;
        // removing an absent observer leaves the set's contents as they were.
        synchronized(SnapshotObservers.lock) {
            SnapshotObservers.observers = SnapshotObservers.observers - observer
        }
    }

    override fun subscribe(emitter: EmissionCreate.Emitter) {
        val instance = target as FacebookLoginProviderImpl
        // Login results reach the emitter through this callback, which is registered on the
        // provider's login manager against its callback manager.
        val callback = DispatchingCallback(emitter, 9)
        with(instance) {

            loginManager.registerCallback(
                callbackManager, callback
            )
        }
    }

    /**
     * Ignores value and returns a task already completed with target as the fetch response.
     */
    override fun onResult(value: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    override fun onTaskDone(task: Task<Any?>): Any? {
        val remoteConfig = target as RemoteConfigInstance
        var isSuccessful = false
        // When task.isSuccessful is false, nothing is cleared or published and false is returned.
        if (task.isSuccessful) {
            // The cached configs are cleared and their file deleted before the result is read,
            // each step under its own object's lock.
            val fetchedConfigsCache = remoteConfig.configsCache
            synchronized(fetchedConfigsCache) {
                fetchedConfigsCache.cachedConfigsTask = Tasks.forResult(null)
            }

            val configStorageClient = fetchedConfigsCache.storageClient
            synchronized(configStorageClient) {
                configStorageClient.context.deleteFile(
                    configStorageClient.fileName
                )
            }


            // A null result skips experiments and rollouts, but the method still returns true.
            val configContainer = task.result as ConfigContainer?
            if (configContainer != null) {

                val abtExperiments = configContainer.abtExperiments

                val abTesting = remoteConfig.abTesting
                if (abTesting != null) {
                    // Parse and ABT failures are only logged, so rollouts are still published
                    // afterwards.
                    try {
                        abTesting.replaceAllExperiments(RemoteConfigInstance.toExperimentInfoMaps(abtExperiments))
                    } catch (e: JSONException) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not parse ABT experiments from the JSON response.",
                            e
                        )
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }

                val rolloutsPublisher = remoteConfig.rolloutsHandler
                try {
                    val rolloutsStateSubscribersBroadcaster =
                        rolloutsPublisher.rolloutsStateFactory.create(
                            configContainer
                        )

                    // Each subscriber gets its own NotifyTask on the publisher's executor, so
                    // notifications run wherever that executor runs them; with no subscribers
                    // nothing is executed.
                    for (rolloutsStateSubscriber in rolloutsPublisher.subscribers) {
                        rolloutsPublisher.executor.execute(
                            NotifyTask(rolloutsStateSubscriber, 3, rolloutsStateSubscribersBroadcaster)
                        )
                    }

                } catch (e: FirebaseRemoteConfigException) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                        e
                    )
                }


            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }

            isSuccessful = true
        }

        return isSuccessful
    }

    /**
     * Passes result to target, which must be a function taking an ActivityOutcome.
     */
    override fun onActivityResult(result: Any?) {
        (Function1<ActivityOutcome, Unit>::invoke)(
            target as Function1<ActivityOutcome, Unit>, result as ActivityOutcome
        )
    }

    /**
     * Calls Model.build once per handler; an empty list builds nothing.
     */
    override fun onComplete(file: File) {
        (target as List<ModelManager.TaskHandler>).forEach { it.model = Model.build(file) }
    }

    override fun run() {
        // Removes only the FIRST_WISHLIST_ADDITION key from the resetter's storage.
        val resetter = target as ResetIsFirstWishListAddition
        resetter.firstWishListAdditionStorage.storage.remove("FIRST_WISHLIST_ADDITION")
    }

}
