/*
 * Builds a PurchaseEncoder from the application's package name, the Base64Encoder registered under
 * the "base_64_encoder" qualifier, and the scope's Gson; an unqualified Base64Encoder definition
 * would not satisfy this lookup.
 */
package app.di20

import org.koin.android.ext.koin.androidApplication
import app.purchase10.PurchaseEncoder
import encoding.Base64Encoder
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object KoinFactoryO: Function2<Scope, ParametersHolder, PurchaseEncoder> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PurchaseEncoder =
      PurchaseEncoder(p1.androidApplication().packageName, p1.get<Base64Encoder>(named("base_64_encoder")),
      p1.get<Gson>())
}
