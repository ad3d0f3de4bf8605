package app.di4

import app.courses.ui.LessonListUtils
import uu.ParametersHolder
import xu.Scope

object SingleProviderDefinition : Function2<Scope, ParametersHolder, LessonListUtils> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LessonListUtils {
        // The scope and parameters are ignored, so every invocation builds a new LessonListUtils.
        return LessonListUtils()
    }
}
