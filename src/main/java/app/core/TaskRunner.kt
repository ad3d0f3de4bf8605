/*
 * Wraps one object and a type code so one class can serve as a scheduling step, a token saver, a
 * colour transfer function, a player event and a task continuation. Only then() reads type. Every
 * other override casts obj to the class it needs and throws ClassCastException if the runner was
 * built with a different object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.os.Bundle
import android.util.Log

import session.auth.AuthSessionManager

import app.tasks.TaskContinuation

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import io.reactivex.rxjava3.functions.Action

import messaging.TokenRpc

import com.google.android.exoplayer2.Player

import scheduling.WorkInitializer

import sync.SyncGuard

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.TransferParameters

import com.google.android.exoplayer2.util.ListenerSet

import java.io.IOException
import java.util.concurrent.CountDownLatch

/** Callback whose behaviour is chosen by [type]. */
class TaskRunner(val obj: Any?, val type: Int) : ListenerSet.Event<Any>, SyncGuard.Section, DoubleFunction, Action, TaskContinuation {

    /**
     * Every stored context is passed to the scheduler with the value 1, and the section returns
     * null.
     */
    override fun execute(): Any? {
        (obj as WorkInitializer).store.loadContexts().forEach { context ->
            obj.scheduler.schedule(context, 1)
        }
        return null
    }

    override fun run() {
        obj as AuthSessionManager
        obj.storage.putString("TOKEN", obj.accessToken)
        obj.storage.putString("REFRESH_TOKEN", obj.refreshToken)
        obj.storage.putLong(obj.expirationTime, "TOKEN_EXPIRATION")
    }

    /**
     * Applies a piecewise curve: inputs at or above d use (a*x + b)^gamma, and inputs below d use
     * c*x. With a=1, b=0, gamma=2, c=2 and d=0.5, an input of 0.6 gives 0.36 and an input of 0.2
     * gives 0.4.
     */
    override fun invoke(value: Double): Double {
        val params = obj as TransferParameters
        if (value >= params.d) {
            return Math.pow(params.a * value + params.b, params.gamma)
        }
        return params.c * value
    }

    override fun invoke(obj: Any) {
        ((obj as Player.Listener)).onPlaybackStateChanged((this.obj as Player).playbackState)
    }

    @Throws(IOException::class)
    override fun then(task: Task<*>): Any? {
        when (type) {
            0 -> {
                (obj as CountDownLatch).countDown()
                return null
            }

            1 -> {
                (obj as Runnable).run()
                return Tasks.forResult(null)
            }

            else -> {
                obj as TokenRpc

                // getResult rethrows an IOException that the task failed with. A null bundle is
                // reported as SERVICE_NOT_AVAILABLE.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                } else {
                    // A registration id is used first, then the unregistered value. The error
                    // field is checked only when both are missing: RST maps to INSTANCE_ID_RESET,
                    // and a missing error is logged and reported as SERVICE_NOT_AVAILABLE.
                    val registrationId =
                        bundle.getString("registration_id") ?: bundle.getString(
                            "unregistered"
                        )
                    if (registrationId == null) {
                        val error = bundle.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        } else if (error != null) {
                            throw IOException(error)
                        } else {
                            Log.w(
                                "FirebaseMessaging",
                                "Unexpected response: $bundle",
                                Throwable()
                            )
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
                    } else {
                        return registrationId
                    }
                }
            }
        }
    }
}
