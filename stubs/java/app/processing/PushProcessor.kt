// Stand-in for the push messaging SDK's message processor, named by the app's copy of the SDK's set-up code
// (app.course.mapper.CourseUtils); not served under this name. That code only builds it and keeps it.
package app.processing

import android.content.Context
import app.handling.PushHandler
import app.push.PushModuleConfig

/** Handles the push messages that arrive. */
interface PushProcessor

/** The processor of the app's pushes: the module's [config], handing messages to [handler]. */
class PushProcessorImpl(
    val context: Context,
    val config: PushModuleConfig,
    val handler: PushHandler,
) : PushProcessor
