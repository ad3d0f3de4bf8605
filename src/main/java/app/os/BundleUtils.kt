package app.os

/** The bundle builder, under the package the intent builders import it from. */
typealias BundleUtils = app.util.BundleUtils
