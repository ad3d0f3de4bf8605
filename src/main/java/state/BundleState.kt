package state

import android.os.Bundle

/** True when a screen starts afresh: no state was saved for it. */
fun Bundle?.isFirstTime(): Boolean = this == null
