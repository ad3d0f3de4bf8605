/*
 * Base for loggers; isEnabled passes messages at or above the configured level.
 */
package app.logging4

abstract class Logger2(@JvmField val level: LogLevel = LogLevel.INFO) {

    fun isEnabled(lvl: LogLevel): Boolean {
        return this.level <= lvl
    }

    abstract fun log(lvl: LogLevel, msg: String)
}
