/*
 * Builds a Koin module for the wishlist features: view models get a new instance per request,
 * while trackers, mappers, use cases, the remote data source and the courses API are each created
 * once per container and then reused. Dependencies are resolved by type through get(), and only
 * the CoursesApi signature provider also uses a qualifier.
 */
package app.di15

import app.wishlist2.AddCourseToWishlistUseCase
import app.wishlist2.CreateWishlistUseCase
import app.wishlist2.CreateWishlistWithCourseUseCase
import app.wishlist2.DeleteWishlistUseCase
import app.wishlist2.FirstWishlistAdditionUseCase
import app.wishlist2.GrantWishlistAccessUseCase
import app.wishlist2.RemoveCourseFromWishlistUseCase
import app.wishlist2.UpdateWishlistUseCase
import app.wishlist2.WishlistPagingUseCase
import app.wishlist2.WishlistPagingWithCourseUseCase
import app.wishlist3.CourseWishlistViewModel
import app.ui.strings.StringsHolder
import mapping2.CoursesApi
import mapping3.ExpirationMapper
import remote.RemoteDataSource
import tracking2.CourseListTracker
import wishlist.WishListViewModel
import wishlist.presentation.WishlistViewModel
import wishlist.sync.WishlistRepositoryImpl
import org.dalririx.wishlist.presentation.mywishlist.views.WishListFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {

    // Each bare get() is resolved by the type of the constructor parameter in that position, so
    // changing a constructor's parameter types means a matching definition must exist here or
    // elsewhere.
    viewModel { params ->
        WishListViewModel(
            get(), get(), get(), get(), get()
        )
    }
    viewModel { params ->
    CourseWishlistViewModel(
        get(), get(), get(), get()
    )
    }
    viewModel { params -> app.adapters.CreateListViewModel(
        get(), get(), get(), get()
    ) }
    viewModel {
        // The eight arguments are matched by position and each is resolved by its type.
        WishlistViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }
    single { CourseListTracker(
        get()
    ) }
    single {
        StringsHolder(get())
    }
    single { ExpirationMapper(get()) }
    // Singles are built lazily on first lookup, so a missing dependency fails only when this use
    // case is first requested, not at module load.
    single { WishlistPagingUseCase(get(), get(), get(), get()) }
    single { CreateWishlistUseCase(get(), get()) }
    single { DeleteWishlistUseCase(get(), get()) }
    single { RemoveCourseFromWishlistUseCase(get(), get()) }
    single { UpdateWishlistUseCase(get(), get()) }
    single { CreateWishlistWithCourseUseCase(get(), get()) }
    single { WishlistPagingWithCourseUseCase(get(), get(), get(), get()) }
    single { AddCourseToWishlistUseCase(get(), get()) }
    single { GrantWishlistAccessUseCase(get(), get(), get()) }
    // The type argument binds this instance under RemoteDataSource, so consumers must ask for that
    // interface type to receive it.
    single<RemoteDataSource> { WishlistRepositoryImpl(get(), get(), get()) }
    single {
        // The public key is looked up as a String under the "PublicKey" qualifier, and a
        // definition with that name must exist or resolution fails.
        CoursesApi(
            routeProvider = get(),
            signatureProvider = get<String?>(named("PublicKey")),
            mmcDataMapper = get(),
            sessionManager = get()
        )
    }
    scope<WishListFragment> {
        scoped { }
    }
    single { FirstWishlistAdditionUseCase(get()) }
}
