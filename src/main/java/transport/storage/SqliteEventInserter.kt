/*
 * Writes a logged event into SQLite and, separately, reacts to a fetched result by queuing
 * analytics work. As a database function, apply checks the database size, finds or creates the
 * context row, inserts the event, splits large payloads into chunks and adds metadata rows. As the
 * Q_2 callback, a reads the same three fields as different types and builds a write request and a
 * delayed upload request.
 */
package transport.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest

import com.braintreepayments.api.AnalyticsUploadWorker
import com.braintreepayments.api.AnalyticsWriteToDbWorker
import com.braintreepayments.api.O_2
import com.braintreepayments.api.Q_2
import com.braintreepayments.api.i_2
import com.braintreepayments.api.s_2

import events.DeliveryContext
import events.LoggedEvent
import metrics.DroppedEvent
import priorities.PriorityCodes

import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit

class SqliteEventInserter(
        @JvmField val store: Any?,
        @JvmField val event: Any?,
        @JvmField val context: Any?
) : EventStore.DbFunction, Q_2 {

    /**
     * Returns the new events row id, or -1 when the store is already at its size limit.
     */
    override fun apply(input: Any?): Any? {
        val db = input as SQLiteDatabase
        val store = this.store as EventStore
        val pageCount =
                store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
        val pageSize =
                store.database().compileStatement("PRAGMA page_size").simpleQueryForLong()
        // Size is page_size times page_count. For example, 4096-byte pages times 1000 pages is
        // 4,096,000 bytes. Once that reaches the configured maximum, the event is counted as
        // dropped with CACHE_FULL and nothing is inserted.
        val dbSize = pageSize * pageCount
        val r = store.config
        val maxStorageSize = r.maxStorageSizeInBytes()
        val event = this.event as LoggedEvent
        if (dbSize >= maxStorageSize) {
            store.recordDropped(1L, DroppedEvent.Reason.CACHE_FULL, event.transportName())
            return -1L
        }

        val s = this.context as DeliveryContext
        // An existing transport_contexts row is reused. Otherwise a new one is inserted with
        // next_request_ms 0 and Base64 extras when present, and its row id becomes contextId.
        var contextId: Long? = EventStore.findContextId(db, s)
        if (contextId == null) {
            val values = ContentValues()
            values.put("backend_name", s.backendName())
            values.put("priority", PriorityCodes.toValue(s.priority()))
            values.put("next_request_ms", 0)
            if (s.extras() != null) {
                values.put("extras", Base64.encodeToString(s.extras(), 0))
            }

            contextId = db.insert("transport_contexts", null, values)
        }

        val maxBlobSize = r.maxBlobSize()
        val encodedPayload = event.payload()
        val encodedPayloadBytes = encodedPayload.bytes
        // A payload of up to maxBlobSize bytes stays in the events row. A larger one leaves an
        // empty payload there and is written to event_payloads below.
        val inline = encodedPayloadBytes.size <= maxBlobSize
        val values = ContentValues()
        values.put("context_id", contextId)
        values.put("transport_name", event.transportName())
        values.put("timestamp_ms", event.timestampMs())
        values.put("uptime_ms", event.uptimeMs())
        values.put("payload_encoding", encodedPayload.encoding.name)
        values.put("code", event.code())
        values.put("num_attempts", 0)
        values.put("inline", inline)
        values.put("payload", if (inline) encodedPayloadBytes else ByteArray(0))
        values.put("product_id", event.productId())
        values.put("pseudonymous_id", event.pseudonymousId())
        values.put("experiment_ids_clear_blob", event.experimentIdsClearBlob())
        values.put("experiment_ids_encrypted_blob", event.experimentIdsEncryptedBlob())

        val newEventId = db.insert("events", null, values)
        // Payloads above the blob limit are stored in numbered chunks.
        if (!inline) {
            val ratio = encodedPayloadBytes.size / maxBlobSize.toDouble()
            // For example, 2500 bytes with maxBlobSize 1000 gives ratio 2.5 and three chunks. They
            // cover bytes 0-999, 1000-1999 and 2000-2499, with sequence_num 1 to 3; min keeps the
            // last chunk short.
            val chunkCount = Math.ceil(ratio).toInt()
            for (fragmentNumber in 1..chunkCount) {
                val byteChunk =
                        Arrays.copyOfRange(
                                encodedPayloadBytes,
                                (fragmentNumber - 1) * maxBlobSize,
                                Math.min(fragmentNumber * maxBlobSize, encodedPayloadBytes.size))
                val values3 = ContentValues()
                values3.put("event_id", newEventId)
                values3.put("sequence_num", fragmentNumber)
                values3.put("bytes", byteChunk)
                db.insert("event_payloads", null, values3)
            }
        }

        // Each metadata entry becomes its own event_metadata row keyed by the new event id.
        for (entry in Collections.unmodifiableMap(event.metadata()).entries) {
            val values4 = ContentValues()
            values4.put("event_id", newEventId)
            values4.put("name", entry.key as String?)
            values4.put("value", entry.value as String?)
            db.insert("event_metadata", null, values4)
        }
        return newEventId
    }

    /**
     * In this role store holds an s_2 client, event holds the event name and context holds an i_2
     * authorization. Nothing is done unless result is non-null with h set, and ee is not read.
     */
    override fun a(result: O_2?, ee: Exception?) {
        val client = store as s_2
        val eventName = event as String?
        if (result != null && result.h) {
            val analytics = client.e
            val authorization = context as i_2
            val currentTimeMillis = System.currentTimeMillis()
            analytics.e = result.e
            val tag = "android." + eventName!!
            val extrasBuilder = Data.Builder()
            val authorizationString = authorization.a
            extrasBuilder.putString("authorization", authorizationString)
            extrasBuilder.putString("eventName", tag)
            extrasBuilder.a.put("timestamp", currentTimeMillis)
            val extras = extrasBuilder.build()
            val workerBuilder = OneTimeWorkRequest.Builder(AnalyticsWriteToDbWorker::class.java)
            workerBuilder.b.input = extras
            val writeRequest = workerBuilder.build()
            val policy = ExistingWorkPolicy.APPEND_OR_REPLACE
            val workManager = analytics.c
            // Both requests go to the same workManager under fixed names. The write uses
            // APPEND_OR_REPLACE and the upload uses KEEP.
            workManager.a("writeAnalyticsToDb", policy, Collections.singletonList(writeRequest))

            val nextWorkerBuilder = Data.Builder()
            nextWorkerBuilder.putString("authorization", authorizationString)
            // The upload data carries the authorization, result.n as configuration, and the
            // client's session and integration values.
            nextWorkerBuilder.putString("configuration", result.n)
            nextWorkerBuilder.putString("sessionId", client.c)
            nextWorkerBuilder.putString("integration", client.b)
            val workerData = nextWorkerBuilder.build()

            val uploadBuilder = OneTimeWorkRequest.Builder(AnalyticsUploadWorker::class.java)
            // The upload waits 30 seconds (30000 ms). The check rejects a delay that is not below
            // Long.MAX_VALUE minus the current time, since adding it to now would overflow.
            uploadBuilder.b.initialDelay = TimeUnit.SECONDS.toMillis(30L)
            val delay = Long.MAX_VALUE - System.currentTimeMillis()
            val spec = uploadBuilder.b
            if (delay <= spec.initialDelay) {
                throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
            }
            spec.input = workerData
            val nextWorkRequest = uploadBuilder.build()

            workManager.a("uploadAnalytics", ExistingWorkPolicy.KEEP, Collections.singletonList(nextWorkRequest))
        }
    }
}
