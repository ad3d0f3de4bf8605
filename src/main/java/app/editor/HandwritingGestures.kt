/*
 * Tells the input method which stylus handwriting gestures the editor accepts, and which of them
 * may show a preview, by setting two fields on an EditorInfo through an extension function.
 */
package app.editor

import android.view.inputmethod.DeleteGesture
import android.view.inputmethod.DeleteRangeGesture
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InsertGesture
import android.view.inputmethod.JoinOrSplitGesture
import android.view.inputmethod.RemoveSpaceGesture
import android.view.inputmethod.SelectGesture
import android.view.inputmethod.SelectRangeGesture

object HandwritingGestures {
    /**
     * Overwrites both fields on the receiver in place.
     */
    fun EditorInfo.applyHandwritingGestures() {
        supportedHandwritingGestures = listOf(
            SelectGesture::class.java,
            DeleteGesture::class.java,
            SelectRangeGesture::class.java,
            DeleteRangeGesture::class.java,
            JoinOrSplitGesture::class.java,
            InsertGesture::class.java,
            RemoveSpaceGesture::class.java,
        )
        // Only the select and delete gestures, single and range, get previews; join or split,
        // insert and remove space are applied without one.
        supportedHandwritingGesturePreviews = setOf(
            SelectGesture::class.java,
            DeleteGesture::class.java,
            SelectRangeGesture::class.java,
            DeleteRangeGesture::class.java,
        )
    }
}
