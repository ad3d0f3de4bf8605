package reporting

/** The filter under the name the analytics lambdas import; one class, in components. */
typealias CrashReportFilter = components.CrashReportFilter
