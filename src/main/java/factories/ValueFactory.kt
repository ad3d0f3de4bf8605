package factories

import android.app.Activity

/**
 * Reads one int launch value of a screen from its intent; [kind] picks which, and a missing extra
 * reads as 0. Kinds 6 and 7: the course player's category (CATEGORY_ID); kind 8: its course
 * (COURSE_ID).
 */
class ValueFactory(val target: Any, val kind: Int) : () -> Int {
    override fun invoke(): Int = when (kind) {
        8 -> (target as Activity).intent.getIntExtra("COURSE_ID", 0)
        else -> (target as Activity).intent.getIntExtra("CATEGORY_ID", 0)
    }
}
