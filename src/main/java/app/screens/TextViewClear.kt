/*
 * Ignores the TextView it is given, so invoking it changes nothing.
 */
package app.screens

import android.widget.TextView

object TextViewClear : (TextView) -> Unit {
    override fun invoke(it: TextView) {}
}
