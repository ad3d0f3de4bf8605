package connectivity

import java.io.IOException

/** A request failed because the device has no network connection. */
class NoConnectionException : IOException("No network connection")
