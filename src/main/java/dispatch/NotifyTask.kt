package dispatch

import remoteconfig.RemoteConfigInstance

/**
 * Tells one subscriber of a change on an executor. [kind] 3 hands a rollouts state ([value]) to a
 * [RemoteConfigInstance.RolloutsStateSubscriber] ([target]); other kinds run [target] as a Runnable.
 */
class NotifyTask(private val target: Any?, private val kind: Int, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as RemoteConfigInstance.RolloutsStateSubscriber).onRolloutsStateChanged(value!!)
            else -> (target as Runnable).run()
        }
    }
}
