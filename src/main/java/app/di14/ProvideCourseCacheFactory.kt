package app.di14

import app.context.resolveContext
import app.util3.RelativeDateFormatter

val ProvideCourseCacheFactory = {
        scope: xu.a_2, it: uu.a_2 ->
    RelativeDateFormatter(scope.resolveContext())
}
