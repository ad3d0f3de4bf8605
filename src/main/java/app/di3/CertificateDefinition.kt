/*
 * Builds a CertificatesRepository over the module's DataSource, which is an ApolloDataSource. The
 * result is registered under ItemsSource, not its own class.
 */
package app.di3

import app.remote.DataSource
import certificates.CertificatesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CertificateDefinition : (Scope, ParametersHolder) -> Any
{
    override fun invoke(scope: Scope, par: ParametersHolder) : CertificatesRepository
    {
        return CertificatesRepository(scope.get(DataSource::class, null, null) as DataSource)
    }
}
