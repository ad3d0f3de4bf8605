/*
 * Declares the Koin module that wires the sign-in, registration and password screens. View models
 * are factory definitions, so each request yields a new instance, while use cases, repositories,
 * validators, patterns and the Facebook helpers are singles created once and shared. Koin resolves
 * dependencies when an instance is requested, not in declaration order. For example, SignInUseCase
 * pulls the app.user.data AuthRepository from ProgressServiceFactory, which in turn pulls
 * app.auth.AuthRepository from SubscriptionServiceFactory, which needs an ApolloClient.
 */
package app.injection2

import app.auth.AuthRepository
import app.auth.FacebookLoginProvider
import app.auth.UserSessionStore
import app.auth.forms.AuthUseCase
import app.auth.forms.EmailValidator
import app.auth.forms.PasswordResetUseCase
import app.auth.forms.RegisterUseCase
import app.auth.forms.RegisterWithEmailUseCase
import app.auth.forms.SignInUseCase
import app.auth.forms.SignUpUseCase
import app.auth.forms.SignUpValidator
import app.auth.forms.SignUpValidator2
import app.auth.forms.UserUseCase
import app.registration.RegistrationTracker
import app.user.data.AuthRepository as UserAuthRepository
import app.user.data.UserRepository
import auth3.AccountConfirmationViewModel
import auth3.FacebookLoginViewModel
import auth3.RecoverPasswordViewModel
import auth3.RegisterViewModel
import auth3.ResetPasswordViewModel
import auth3.SessionViewModel
import auth3.SignInViewModel
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import java.util.regex.Pattern
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import org.dalririx.signInUp.presentation.views.ResetPasswordFragment
import org.dalririx.signInUp.presentation.views.SignInFragment
import org.koin.core.qualifier.named
import org.koin.dsl.module

val signInModule = module {
  factory<AccountConfirmationViewModel>(definition = ProfileViewModelFactory)
  single<RegisterUseCase>(definition = AuthRepositoryFactory)
  single<UserUseCase>(definition = TokenRepositoryFactory)
  factory<SignInViewModel>(definition = AccountViewModelFactory)
  single<EmailValidator>(definition = EmailValidatorFactory)
  single<SignInUseCase>(definition = SessionServiceFactory)
  // UserAuthRepository is the alias for app.user.data.AuthRepository and is kept apart from
  // app.auth.AuthRepository registered below. Different factories look each of them up.
  single<UserAuthRepository>(definition = ProgressServiceFactory)
  // Two Pattern singles share one type, so only the named qualifiers emailPattern and
  // passwordPattern tell them apart. An unqualified Pattern lookup matches neither.
  single<Pattern>(named("emailPattern"), definition = EmailPatternFactory)
  factory<RegisterViewModel>(definition = ViewModelFactory)
  single<RegisterWithEmailUseCase>(definition = RepositoryFactory)
  single<UserRepository>(definition = CourseServiceFactory)
  single<UserSessionStore>(definition = ReportServiceFactory)
  single<AuthRepository>(definition = SubscriptionServiceFactory)
  single<SignUpValidator2>(definition = CredentialValidatorFactory)
  single<Pattern>(named("passwordPattern"), definition = PasswordPatternFactory)
  factory<FacebookLoginViewModel>(definition = SessionViewModelFactory)
  single<FacebookLoginProvider>(definition = FacebookLoginHelperFactory)
  single<AuthUseCase>(definition = UserRepositoryFactory)
  single<CallbackManager>(definition = CallbackManagerFactory)
  single<LoginManager>(definition = LoginManagerFactory)
  factory<RecoverPasswordViewModel>(definition = OrderViewModelFactory)
  factory<ResetPasswordViewModel>(definition = HomeViewModelFactory)
  factory<SessionViewModel>(definition = SettingsViewModelFactory)
  single<RegistrationTracker>(definition = SearchServiceFactory)
  single<PasswordResetUseCase>(definition = ItemRepositoryFactory)
  single<SignUpUseCase>(definition = CacheRepositoryFactory)
  single<SignUpValidator>(definition = FormValidatorFactory)
  // Per-fragment scopes, each holding one scoped definition
  scope<SignInFragment> {
    // A scoped instance lives as long as its fragment's scope, so it is created once per scope and
    // dropped when that scope closes.
    scoped<Unit>(definition = AppScopeFactory)
  }
  scope<ResetPasswordFragment> {
    scoped<Unit>(definition = ActivityScopeFactory)
  }
  scope<ConfirmationMailFragment> {
    scoped<Unit>(definition = FragmentScopeFactory)
  }
}
