package providers

/** The shared provider, imported here under this package. */
typealias ProductProvider = C0.ProductProvider
