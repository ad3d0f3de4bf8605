/*
 * Holds the string qualifiers that keep this feature's OkHttpClient and Retrofit apart from
 * unqualified bindings of the same types. It also holds the Koin module built from
 * TermsModuleDefinitions.
 */
package app.terms.di

import app.course.mapping.CommonUtils
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

public object TermsModule {
  public val httpClientQualifier: StringQualifier = StringQualifier("TERMS_AND_CONDITIONS_HTTP_CLIENT_QUALIFIER")

  public val retrofitQualifier: StringQualifier = StringQualifier("TERMS_AND_CONDITIONS_RETROFIT_QUALIFIER")

  // Built after the qualifiers, which the module definitions read.
  public val termsModule: Module = CommonUtils.createModule(TermsModuleDefinitions)
}
