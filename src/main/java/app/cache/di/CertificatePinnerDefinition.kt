package app.cache.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.CertificatePinner

/**
 * Pins collect in builder.a, and toSet keeps one copy of each before building CertificatePinner.
 */
val CertificatePinnerDefinition: Function2<Scope, ParametersHolder, CertificatePinner> = { scope, _ ->
    val builder = CertificatePinner.Builder()
    builder.add("api.example", "sha256/Nsr7qEjd2eW4jNTOu+G/I1uNU+2/rIbTZ061JttcdBM=")
    builder.add("api.example", "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=")
    builder.add("api.example", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
    builder.build()
}
