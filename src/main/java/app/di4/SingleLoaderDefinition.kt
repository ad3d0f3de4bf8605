/*
 * Builds a SelvoLiaRepositoryImpl for Koin, with its remote data source resolved from the scope by
 * type at creation time.
 */
package app.di4

import app.purchases.data.SelvoLiaRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleLoaderDefinition : Function2<Scope, ParametersHolder, SelvoLiaRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelvoLiaRepositoryImpl {
        return SelvoLiaRepositoryImpl(selvoLiaRemoteDataSource = p1.get())
    }
}
