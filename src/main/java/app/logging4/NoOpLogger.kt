/*
 * Logger at level NONE whose log discards every message.
 */
package app.logging4

class NoOpLogger : Logger2(LogLevel.NONE) {

    override fun log(lvl: LogLevel, msg: String) {
        // NOOP
    }
}
