/*
 * Combines several small callbacks in one class that implements many interfaces at once. The kind
 * value is fixed at construction and only changes the result of apply(); the other overrides
 * ignore it. The companion object holds static helpers for reading parcels, building fields,
 * creating Compose state, building billing results and checking codes.
 */
package app.core

import com.google.android.exoplayer2.analytics.AnalyticsListener

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.work.Data
import androidx.work.WorkInfo

import callbacks.VersionExtractor

import chain.TaskChain

import com.android.billingclient.api.BillingResult
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar

import convert.Converter

import io.reactivex.rxjava3.functions.Function

import com.google.android.exoplayer2.Format

import androidx.work.impl.model.WorkSpec

import request.BaseRequestField
import com.apollographql.apollo3.api.CompiledField
import request.ScalarType

import androidx.compose.runtime.mutableStateOf

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

import com.google.android.exoplayer2.util.ListenerSet

import values.PackedValue

import java.util.ArrayList
import java.util.HashSet
import java.util.UUID

/** Callback whose behaviour is chosen by [kind]. */
class TaskCallbacks(val kind: Int) : ListenerSet.Event<Any>, Converter, FeatureManager.Callback,
    Function<Any?, Any?>, TaskChain.Step, VersionExtractor {

    /**
     * The code, time and event arguments are not stored; the instance only gets kind 3, and the
     * other two constructors give kinds 5 and 4.
     */
    constructor(code: Int, time: Long, eventInfo: AnalyticsListener.EventTime?) : this(3)

    constructor(eventInfo: AnalyticsListener.EventTime?) : this(5)

    constructor(eventInfo: AnalyticsListener.EventTime?, format: Format?) : this(4)

    override fun invoke(obj: Any) {
        // The listener callbacks for every kind do nothing; only the listener itself is checked.
        obj as AnalyticsListener
    }

    /**
     * Spaces and slashes in the installer name become underscores, so an installer reported as "a
     * b/c" yields "a_b_c". An app with no recorded installer yields an empty string.
     */
    override fun extract(context: Context): String =
        context.packageManager.getInstallerPackageName(context.packageName)
            ?.let { it.replace(' ', '_').replace('/', '_') }
            ?: ""

    /**
     * Kind 1 returns false for any input. Every other kind converts a list of work records into
     * WorkInfo objects, and a null list gives null.
     */
    override fun apply(obj: Any?): Any? {
        when (kind) {
            1 -> {
                return false
            }

            else -> {
                // Only the first progress entry is used, or Data.EMPTY when there is none.
                // Periodicity is set only for a nonzero interval. The next run time is computed
                // only for ENQUEUED work and is Long.MAX_VALUE otherwise, and its backoff flag is
                // true only when the work has already been attempted at least once.
                return ((obj as List<WorkSpec.WorkInfoPojo>?)?.map { c ->
                    WorkInfo(
                        UUID.fromString(c.id), c.state, HashSet(c.tags),
                        c.output, if (c.progress.isNotEmpty()) c.progress[0] else Data.EMPTY, c.runAttemptCount, c.generation, c.constraints,
                        c.initialDelay, if (c.intervalDuration != 0L) WorkInfo.PeriodicityInfo(c.intervalDuration, c.flexDuration) else null,
                        if (c.state === WorkInfo.State.ENQUEUED) WorkSpec.calculateNextRunTime(
                            c.state === WorkInfo.State.ENQUEUED && c.runAttemptCount > 0,
                            c.runAttemptCount, c.backoffPolicy, c.backoffDelayDuration, c.lastEnqueueTime, c.periodCount, c.intervalDuration != 0L,
                            c.initialDelay, c.flexDuration, c.intervalDuration, c.nextScheduleTimeOverride
                        ) else Long.MAX_VALUE, c.stopReason
                    )
                })
            }
        }
    }

    /**
     * The input is ignored, and the returned task is already completed with a null result.
     */
    override fun then(obj: Any?): Task<Any?>? {
        return Tasks.forResult(null)
    }

    /**
     * Model management is enabled only when the feature is reported enabled; otherwise nothing
     * happens.
     */
    override fun onCompleted(enabled: Boolean) =
        if (enabled) ModelManager.enable() else Unit

    companion object {
        @JvmStatic
        fun <T> readParcelableInto(
            clazz: Class<*>,
            parcel: Parcel,
            list: ArrayList<T>,
            index: Int,
            step: Int
        ): Int {
            @Suppress("UNCHECKED_CAST")
            list += parcel.readParcelable<Parcelable>(clazz.classLoader) as T
            // Reads one parcelable with the class's own loader, appends it, and returns the next
            // index, so callers can loop by advancing the index by step.
            return index + step
        }

        @JvmStatic
        fun buildRequest(
            name: String,
            scalarType: ScalarType,
        ): BaseRequestField {
            return CompiledField.Builder(name, scalarType).build()
        }

        @JvmStatic
        fun createDataStore(
            tag: Long,
            name: SnapshotMutationPolicy<PackedValue>,
        ): MutableState<PackedValue> =
            mutableStateOf(PackedValue(tag), name)

        /**
         * A null message becomes an empty debug message.
         */
        @JvmStatic
        fun buildBillingResult(code: Int, message: String?): BillingResult =
            BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message.orEmpty())
                .build()

        /**
         * The param text comes first: appendTo(5, "id=") returns "id=5", and a null value appends
         * "null".
         */
        @JvmStatic
        fun appendTo(value: Any?, param: String): String =
            StringBuilder(param).append(value)
                .toString()

        /**
         * Checks that the code is between 1 and 4.
         *
         * @param i The code to be checked.
         * @return The same code.
         * @throws NullPointerException if the code is not between 1 and 4.
         */
        @JvmStatic
        fun normalizeCode(i: Int): Int {
            val normalizedCode: Int = when (i) {
                1 -> {
                    1
                }

                2 -> {
                    2
                }

                3 -> {
                    3
                }

                4 -> {
                    4
                }

                else -> {
                    throw NullPointerException()
                }
            }
            return normalizedCode
        }
    }
}
