package action

/** An action a screen hands on to be run later, such as a retry. */
fun interface ActionRunner {
    fun run()
}
