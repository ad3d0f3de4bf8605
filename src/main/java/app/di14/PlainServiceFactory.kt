/*
 * Builds a fresh UnitsMapper as a Koin definition, without looking anything up in the scope.
 */
package app.di14

import app.course.mapping2.UnitsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlainServiceFactory : Function2<Scope, ParametersHolder, UnitsMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UnitsMapper {
        return UnitsMapper()
    }
}
