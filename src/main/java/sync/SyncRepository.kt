package sync

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Action

/** One piece of local data to send to the backend: what it is ([type], [id]) and its content. */
data class SyncRequest(val id: String, val type: String, val payload: String?)

/** Sends local data to the backend on its own [scheduler]. */
interface SyncRepository {
    val scheduler: Scheduler

    /** Readies the repository for a sync (before [sync] is subscribed to). */
    fun prepare()

    /** Sends [payload] as the item [id] of [type]; [force] sends it even when nothing changed. */
    fun sync(id: String, type: String, force: Boolean, payload: String?): Completable
}

/** Readies [repository] for the sync that follows. */
class PrepareSyncAction(private val repository: SyncRepository) : Action {
    override fun run() = repository.prepare()
}
