// Stand-in for the push messaging SDK's default push handler, named by the app's copy of the SDK's set-up code
// (app.course.mapper.CourseUtils); not served under this name, and no push service runs here: it keeps the user it
// is told about and logs what it is asked to do.
package app.handling

import android.content.Context
import android.util.Log
import app.push.PushModuleConfig

class PushHandlerImpl(private val context: Context, private val config: PushModuleConfig) : PushHandler {

    /** The user the device's pushes are tied to, as last identified. */
    var userId: String? = null
        private set

    override fun initialize() {
        Log.d("PushHandler", "push set up for ${context.packageName}, click behaviour ${config.clickBehavior}")
    }

    override fun identifyUser(id: String?, email: String?, attributes: Map<String, Any?>?) {
        userId = id
    }
}
