package di2

import app.courses.items.TagGenerator

/**
 * Creates TagGenerator, which needs nothing from scope.
 */
internal object DefaultSingleton : Function2<xu.a_2, uu.a_2, TagGenerator> {
  override fun invoke(scope: xu.a_2, parameters: uu.a_2): TagGenerator {
    return TagGenerator()
  }
}
