/*
 * Runs one of five zero-argument actions chosen by kind, casting first and second to the types
 * that branch needs. Kinds 0, 2 and 3 dismiss a MultipleOptionDialog and then dismiss, confirm or
 * finish the second object. Kind 1 passes a course's id string to a handler. Any other kind
 * reverts one optimistic cache mutation. Only that revert branch returns a value, the set of
 * changed field keys; every other branch returns Unit.
 */
package app.callbacks2

import kotlin.jvm.internal.Lambda
import optimistic.OptimisticCache
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.plus.subscription.payment.presentation.ui.PaymentMainActivity
import org.dalririx.profile.presentation.views.SettingsDialog
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog
import records.SyncEntry
import selection.CourseIdHandler
import store.CacheStore
import java.util.UUID

/**
 * Both fields are untyped, so a kind paired with objects of the wrong types fails with a
 * ClassCastException when invoked.
 */
class ActionLambda(val first: Any?, val kind: Int, val second: Any?) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (first as MultipleOptionDialog).dismiss()
                (second as CreateListDialog).dismiss()
            }

            1 -> {
                val courseId = (second as Course).id.toString()
                (first as CourseIdHandler).invoke(courseId)
            }

            2 -> {
                (first as MultipleOptionDialog).dismiss()
                (second as SettingsDialog).viewModel.confirm()
            }

            3 -> {
                (first as MultipleOptionDialog).dismiss()
                (second as PaymentMainActivity).finish()
            }

            else -> {
                val cache = (first as CacheStore).optimisticCache
                val handle = second as UUID

                // Insertion-ordered set: a key changed in several journals is reported once, in
                // the order it was first seen.
                val results = LinkedHashSet<String>()

                // Drop the optimistic update with this mutation id and collect the keys it changed
                val iter = cache.recordJournals.entries.iterator()
                while (iter.hasNext()) {
                    val trace = iter.next().value
                    val history = trace.history

                    val k = history.indexOfFirst { handle == it.mutationId }

                    val res: OptimisticCache.RevertResult
                    // There are three outcomes. If the mutation is absent, no keys are reported
                    // and the journal is kept. If it is the only entry, every field of the current
                    // record counts as changed and the journal is dropped. If it is one of
                    // several, the journal is re-merged below.
                    if (k == -1) {
                        res = OptimisticCache.RevertResult(emptySet(), false)
                    } else if (history.size == 1) {
                        res = OptimisticCache.RevertResult(trace.current.fieldKeys(), true)
                    } else {
                        val oldRecord = trace.current
                        history.removeAt(k)
                        // Merge the records from the previous index onward into a new one
                        var merged: SyncEntry? = null
                        // Merging restarts one entry before the removed one, or at 0 when k is 0.
                        // Example: history [h0,h1,h2,h3] with k=2 becomes [h0,h1,h3], and the new
                        // current is h1 merged with h3.
                        for (index in maxOf(0, k - 1) until history.size) {
                            val record = history[index]
                            merged = if (merged == null) {
                                record
                            } else {
                                merged.mergeWith(record, null).first
                            }
                        }
                        // History had at least two entries before the removal, so at least one
                        // remains and merged is never null here.
                        val newRecord = merged!!
                        trace.current = newRecord

                        val key = oldRecord.key
                        val otherKey = newRecord.key
                        // A key mismatch throws IllegalStateException and stops the whole revert
                        // partway through the journals.
                        check(key == otherKey) {
                            "Cannot compute changed keys on record with different keys: '$key' - '$otherKey'"
                        }
                        val oldFields = oldRecord.fields
                        val oldKeys = oldFields.keys
                        val newFields = newRecord.fields
                        val newKeys = newFields.keys
                        val intersection = oldKeys intersect newKeys
                        // Example: old fields {a:1, b:2} and new fields {b:3, c:4} give
                        // intersection {b} and changed {a, c, b}, reported as key.a, key.c and
                        // key.b.
                        val changed = (oldKeys - intersection) + (newKeys - intersection) +
                            intersection.filter { oldFields[it] != newFields[it] }
                        res = OptimisticCache.RevertResult(changed.map { "$key.$it" }.toSet(), false)
                    }

                    results.addAll(res.changedKeys)
                    // Removing through the iterator keeps the loop over recordJournals valid.
                    if (res.removeJournal) {
                        iter.remove()
                    }
                }

                return results
            }
        }
        return Unit
    }
}
