// Stand-in for the push messaging SDK's module configuration, named by the app's copy of the SDK's set-up code
// (app.course.mapper.CourseUtils); not served under this name.
package app.push

import app.pushclick.NotificationClickBehavior

/**
 * Whether push opens and deliveries are tracked ([autoTrackPushEvents]), who is told about shown notifications
 * ([notificationCallback]), what opening one does ([clickBehavior]) and the small icon's colour ([iconColor]).
 */
class PushModuleConfig(
    val autoTrackPushEvents: Boolean,
    val notificationCallback: Any?,
    val clickBehavior: NotificationClickBehavior,
    val iconColor: Int?,
) {
    /** Builds a configuration from the defaults. */
    class Builder
}
