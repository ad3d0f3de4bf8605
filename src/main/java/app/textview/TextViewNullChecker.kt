package app.textview

import android.widget.TextView

/**
 * An action on a TextView that does nothing.
 */
object TextViewNullChecker : (TextView) -> Unit {
    /**
     * Fits wherever a (TextView) -> Unit is required but no action is wanted.
     */
    override fun invoke(textView: TextView) {}
}
