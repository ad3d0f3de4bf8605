package analytics

/** The outcome that a tracked step (a sign-in, a purchase) reports. */
enum class TrackingStatus { NONE, Success, Error }
