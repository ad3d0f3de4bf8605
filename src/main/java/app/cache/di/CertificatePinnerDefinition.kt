package app.cache.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Pins collect in builder.a, and toSet keeps one copy of each before building Tb.i_2.
 */
val CertificatePinnerDefinition: Function2<Scope, ParametersHolder, Tb.i_2> = { scope, _ ->
    val builder = Tb.i_2.a_2()
    builder.a("sha256/Nsr7qEjd2eW4jNTOu+G/I1uNU+2/rIbTZ061JttcdBM=")
    builder.a("sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=")
    builder.a("sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
    Tb.i_2(builder.a.toSet())
}
