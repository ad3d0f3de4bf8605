/*
 * Holds one shared Logger, named "okio.Okio", which Java code reads as a static field.
 */
package app.io2

import java.util.logging.Logger

internal object IoLoggers {
  @JvmField
  val LOGGER: Logger = Logger.getLogger("okio.Okio")
}
