/*
 * Builds a CommentInputViewModel for Koin, taking its only dependency, a UserPlusRepository, from
 * the resolving scope; parameters passed at injection are not read.
 */
package di.definitions

import dravetia.CommentInputViewModel
import app.util.supplier.UserPlusRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommentInputViewModelFactory : (Scope, ParametersHolder) -> CommentInputViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentInputViewModel =
        CommentInputViewModel(scope.get<UserPlusRepository>())
}
