package app.logging3

import reporting.ReviewActionListener

class ErrorLogTree : Logger.LogTree {
    // 6 is the error priority level
    override fun log(message: String) {
        // Reads ReviewActionListener.current on every call, not once at construction.
        ReviewActionListener.log(ReviewActionListener.current, message, 6)
    }
}
