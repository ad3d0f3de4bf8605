package app.di3

import app.remote.DataSource
import certificates.CertificatesRepository

object CertificateDefinition : (xu.a_2, uu.a_2) -> Any
{
    // Resolves one DataSource without a qualifier and ignores par.
    override fun invoke(scope: xu.a_2, par: uu.a_2) : CertificatesRepository
    {
        return CertificatesRepository(scope.a(null, DataSource::class, null) as DataSource)
    }
}
