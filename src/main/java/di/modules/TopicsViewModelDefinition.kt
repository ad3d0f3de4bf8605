package di.modules

import app.topic.TopicsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TopicsViewModel; each argument is resolved by its type from the scope.
 */
class TopicsViewModelDefinition : Function2<Scope, ParametersHolder, TopicsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): TopicsViewModel = TopicsViewModel(
        getTopics = p1.get(),
        voteTopic = p1.get(),
        getTopicTranslation = p1.get(),
        reportSpam = p1.get(),
        tracker = p1.get(),
        autoTranslationSettings = p1.get(),
    )
}
