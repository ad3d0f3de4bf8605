package components

/**
 * Gathers the values of the providers handed to it. A provider that comes before [values] exists
 * waits in [pendingProviders]; once [values] is set, each new provider is read at once (see
 * MultiTaskRunnable). [active] stays true until its owner switches the filter off.
 */
class CrashReportFilter {
    @Volatile
    var active: Boolean = true

    @Volatile
    var values: MutableSet<Any?>? = null

    val pendingProviders: MutableSet<Any?> = LinkedHashSet()
}
