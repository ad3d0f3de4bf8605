package following

/** The accept button of the unfollow question: the dialog closes and nothing else happens. */
object FollowingAlertAction : () -> Unit {
    override fun invoke() = Unit
}
