package app.di10

import functions.Function2
import viewmodel.StatisticsViewModel
import parameter.ParametersHolder
import scope.Scope

/**
 * Uses no scope lookups and no parameters. Every call returns a new instance.
 */
object StatisticsViewModelDefinition : Function2<Scope, ParametersHolder, StatisticsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        StatisticsViewModel()
}
