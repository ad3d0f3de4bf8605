/*
 * Runs one of six actions chosen by kind. Five are short: focusing a dialog's name field with the
 * keyboard shown, queueing a TaskRunner, pressing back on a dialog, scrolling a RecyclerView to
 * the top, and forwarding to a library object. The sixth reports Compose semantics changes to
 * content capture. It lays the view out, reports structure changes against the stored previous
 * root and compares each current node's text with its stored snapshot. It then replaces every
 * snapshot and the root, so the next run compares against this one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import androidx.activity.ComponentDialog
import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.recyclerview.widget.RecyclerView
import app.ui.toggleSoftKeyboard
import app.util.LibraryInternals
import collections.CollectionUtils
import app.util4.InteropUtils
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.TaskRunner
import work.WorkLauncher

class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        val target = target

        when (kind) {
            0 -> {
                val dialog = target as CreateListDialog
                // Focus is requested before the keyboard is shown, so typed input goes to the name
                // field.
                dialog.submitList().nameEditText.requestFocus()
                dialog.activity?.toggleSoftKeyboard(true)
            }

            1 -> (target as com.google.android.exoplayer2.ui.b_2).c()

            2 -> {
                val launcher = target as WorkLauncher
                // TaskRunner is built with kind 2 and handed to launcher.taskExecutor, so when it
                // runs depends on that executor.
                val task = TaskRunner(launcher, 2)
                launcher.taskExecutor.execute(task)
            }

            3 -> (target as ComponentDialog).onBackPressed()

            4 -> {
                val manager = target as AndroidContentCaptureManager
                // While capture is disabled nothing is measured, reported or snapshotted, so the
                // stored snapshots keep their old contents.
                if (manager.isEnabled) {
                    val view = manager.view
                    // Layout runs first so the semantics tree read below is up to date.
                    view.measureAndLayout(true)
                    // Both structure reports compare the current unmerged root with the stored
                    // previous root, which is replaced only at the end of this branch.
                    LibraryInternals.call(manager, "sendSemanticsStructureChangeEvents", view.semanticsOwner.unmergedRootSemanticsNode, LibraryInternals.get(manager, "previousSemanticsRoot"))
                    LibraryInternals.call(manager, "sendContentCaptureStructureChangeEvents", view.semanticsOwner.unmergedRootSemanticsNode, LibraryInternals.get(manager, "previousSemanticsRoot"))
                    val nodes = manager.currentSemanticsNodes
                    val keys = nodes.keys
                    val metadata = nodes.metadata
                    // When metadata has fewer than two entries, lastGroup is negative and the walk
                    // is skipped.
                    val lastGroup = metadata.size - 2
                    val previousNodes = LibraryInternals.get(manager, "previousSemanticsNodes") as MutableIntObjectMap<SemanticsNodeCopy>
                    // Walk the occupied slots of the node map and report text changes
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // A group whose metadata word fails this test has no slot to visit and
                            // is skipped.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // (group - lastGroup).inv() is negative only when group >=
                                // lastGroup, so earlier groups check 8 slots and lastGroup checks
                                // 7. With lastGroup = 2, groups 0 and 1 check 8 slots and group 2
                                // checks 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        // Each group covers eight consecutive key indices, so
                                        // group 1, slot 3 reads index 11.
                                        val key = keys[(group shl 3) + slot]
                                        val previous = previousNodes[key]
                                        val current = nodes[key] as SemanticsNodeWithAdjustedBounds?
                                        val node = current?.semanticsNode
                                        // A key with no current node ends the run: fail is called
                                        // and a NullPointerException is thrown, leaving the stored
                                        // snapshots and flag as they were.
                                        if (node == null) {
                                            InteropUtils.fail("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val nodeId = node.id
                                        val config = node.unmergedConfig
                                        // A node without a previous snapshot reports its text
                                        // whenever it has a Text property. A node with one reports
                                        // only when the element picked from the old and new text
                                        // lists differs.
                                        if (previous == null) {
                                            for (entry in config) {
                                                val propertyKey = entry.key
                                                val textKey = SemanticsProperties.Text
                                                if (propertyKey == textKey) {
                                                    val list = config.getOrNull(textKey)
                                                    LibraryInternals.call(manager, "sendContentCaptureTextUpdateEvent",
                                                        nodeId,
                                                        (if (list != null) CollectionUtils.elementOrNull(list) else null).toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                val propertyKey = entry.key
                                                val textKey = SemanticsProperties.Text
                                                if (propertyKey == textKey) {
                                                    val oldList = previous.unmergedConfig.getOrNull(textKey)
                                                    val oldText = if (oldList != null) CollectionUtils.elementOrNull(oldList) else null
                                                    val newList = config.getOrNull(textKey)
                                                    val newText = if (newList != null) CollectionUtils.elementOrNull(newList) else null
                                                    if (oldText != newText) {
                                                        LibraryInternals.call(manager, "sendContentCaptureTextUpdateEvent", nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting by 8 brings the next slot's control byte into the
                                    // low 8 bits tested above.
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Cleared only after the comparison above, which reads these snapshots;
                    // clearing first would make every node look new.
                    previousNodes.clear()
                    // Store a snapshot of every current node for the next comparison
                    val currentNodes = manager.currentSemanticsNodes
                    val currentKeys = currentNodes.keys
                    val values = currentNodes.values
                    val currentMetadata = currentNodes.metadata
                    val lastCurrentGroup = currentMetadata.size - 2
                    if (lastCurrentGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = currentMetadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastCurrentGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val key = currentKeys[index]
                                        // Every occupied value in this map is cast to SemanticsNodeWithAdjustedBounds, so any
                                        // other value type throws here.
                                        val value = values[index] as SemanticsNodeWithAdjustedBounds
                                        // Each snapshot is built from the node together with the
                                        // current node map.
                                        previousNodes[key] = SemanticsNodeCopy(value.semanticsNode, manager.currentSemanticsNodes)
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastCurrentGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // The new root snapshot and the cleared checking flag are stored last, after
                    // every node snapshot is in place.
                    LibraryInternals.set(manager, "previousSemanticsRoot", SemanticsNodeCopy(view.semanticsOwner.unmergedRootSemanticsNode, manager.currentSemanticsNodes))
                    LibraryInternals.set(manager, "checkingForSemanticsChanges", false)
                }
            }

            else -> (target as RecyclerView).smoothScrollToPosition(0)
        }
    }
}
