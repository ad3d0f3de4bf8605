package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.course.mapper3.CategorySource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import java.util.Locale

/**
 * The view model that every BaseActivity holds. When the system locale changes, the activity
 * reloads [injectable]'s content, which the backend gives in the user's language (the category
 * names); once it has arrived, [state] gives the new locale and the activity rebuilds its screen.
 */
class PrimaryViewModel(categories: CategorySource) : BaseViewModel() {

    private val reloadedLocale = MutableLiveData<Locale>()

    /** The locale whose content was reloaded last; BaseActivity.dispatch redraws the screen in it. */
    val state: LiveData<Locale> = reloadedLocale

    /** The content that depends on the locale. */
    val injectable = LocaleContent(LocaleReload(categories, reloadedLocale))

    class LocaleContent(val source: LocaleReload)

    class LocaleReload(
        private val categories: CategorySource,
        private val reloadedLocale: MutableLiveData<Locale>,
    ) {
        /** Fetches the categories again, in the language the backend now answers in. */
        fun completable(): Completable =
            categories.fetchCategories()
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { reloadedLocale.value = Locale.getDefault() }
    }
}
