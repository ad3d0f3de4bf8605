/*
 * Runs one of three unrelated deferred tasks, chosen by an integer set at construction, and casts
 * the untyped target and argument fields back to what that task expects. The two-argument
 * constructor always sets kind 0. With the three-argument one the caller must pass objects
 * matching the kind, because a mismatch shows up only as a ClassCastException in run.
 */
package app.network.convert

import androidx.work.o_2
import app.lifecycle.LifecycleCallback
import app.lifecycle.LifecycleHelper
import work.model.WorkSpec
import work.scheduling.DelayedWorkTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

/**
 * Runnable shared by several call sites; [kind] selects the task:
 * 0 resumes a continuation with an exception, 1 schedules a work spec,
 * any other value replays lifecycle callbacks up to the helper's state.
 */
class DispatchRunnable : Runnable {
	@JvmField val kind: Int
	@JvmField val target: Any?
	@JvmField val argument: Any?

	constructor(continuation: Continuation<*>, error: Throwable) {
		kind = 0
		target = continuation
		argument = error
	}

	override fun run() {
		val target = this.target
		val argument = this.argument
		when (kind) {
			0 -> {
				@Suppress("UNCHECKED_CAST")
				val continuation = (target as Continuation<Any?>).intercepted()
				continuation.resumeWithException(argument as Throwable)
			}
			1 -> {
				val logger = o_2.e()
				val tag = DelayedWorkTracker.TAG
				val spec = target as WorkSpec
				logger.a(tag, "Scheduling work " + spec.id)
				(argument as DelayedWorkTracker).scheduler.schedule(spec)
			}
			else -> {
				val helper = argument as LifecycleHelper
				val state = helper.lifecycleState
				val callback = target as LifecycleCallback
				// Callbacks replay cumulatively. For example, state 3 fires onCreate, onStart and
				// onResume in that order, and state 4 adds onStop.
				if (state > 0) {
					val savedState = helper.savedState
					callback.onCreate(savedState?.getBundle("ConnectionlessLifecycleHelper"))
				}
				if (helper.lifecycleState >= 2) {
					callback.onStart()
				}
				if (helper.lifecycleState >= 3) {
					callback.onResume()
				}
				if (helper.lifecycleState >= 4) {
					callback.onStop()
				}
			}
		}
	}

	constructor(argument: Any?, kind: Int, target: Any?) {
		this.kind = kind
		this.argument = argument
		this.target = target
	}
}
