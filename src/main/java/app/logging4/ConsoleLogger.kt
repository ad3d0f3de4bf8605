/*
 * Prints each message, tagged with its level, to stderr when built at WARNING or above, else
 * stdout.
 */
package app.logging4

class ConsoleLogger constructor(
    level: LogLevel = LogLevel.INFO
) : Logger2(level) {

    private val stream = if (level >= LogLevel.WARNING) System.err else System.out

    override fun log(lvl: LogLevel, msg: String) {
        stream.println("[$lvl] [Koin] $msg")
    }

}
