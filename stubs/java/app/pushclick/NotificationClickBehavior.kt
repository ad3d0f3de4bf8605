// Stand-in for the push messaging SDK's notification click behaviour (what opening a push does to the app's task),
// named by the app's copy of the SDK's set-up code; not served under this name.
package app.pushclick

enum class NotificationClickBehavior {
    /** Starts the app's task anew. */
    RESET_TASK_STACK,

    /** Brings the already running activity forward instead of restarting it. */
    ACTIVITY_PREVENT_RESTART,

    /** Opens the target activity with no extra flags. */
    ACTIVITY_NO_FLAGS,
}
