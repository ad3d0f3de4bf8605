package app.actions

/** An action kept until its screen can run it, such as one waiting for sign-in. */
fun interface PendingAction {
    operator fun invoke()
}
