package refresh

import android.content.Context
import android.view.View

/**
 * A pull-to-refresh spot on screen: [listener] holds the view that the refresh indicator sits in,
 * and [context] gives the resources it is padded with.
 */
class RefreshEntry(val context: Context, var listener: Holder? = null) {

    /** Holds the view the refresh indicator is shown in; null until it is laid out. */
    class Holder(var view: View? = null)
}
