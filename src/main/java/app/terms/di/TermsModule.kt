package app.terms.di

import app.course.mapping.CommonUtils

public object TermsModule {
  /**
   * Definitions pass these same objects on lookup, so registered and requested keys match.
   */
  public val httpClientQualifier: vu.b_2 = vu.b_2("TERMS_AND_CONDITIONS_HTTP_CLIENT_QUALIFIER")

  public val retrofitQualifier: vu.b_2 = vu.b_2("TERMS_AND_CONDITIONS_RETROFIT_QUALIFIER")

  // Built after the qualifiers, which the module definitions read.
  public val termsModule: tu.a_2 = CommonUtils.createModule(TermsModuleDefinitions)
}
