package app.release

/** Whether a course is out: released, or published ahead of its release. */
sealed class ReleaseStatus

object Released : ReleaseStatus()

object Published : ReleaseStatus()
