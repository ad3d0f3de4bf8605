package navigationactions

import android.app.Activity
import android.content.Intent
import app.navigation.AppNavigator
import org.dalririx.categories_landing.presentation.view.ElveMexActivity

/**
 * Shared navigation action; [kind] 2 opens the category landing of a .../courses/category/{id} link held in
 * [uri]. A link without an id opens nothing.
 */
class CategoryNavigationAction(
    private val uri: String,
    private val kind: Int,
    private val navigator: AppNavigator,
) : () -> Unit {

    override fun invoke() {
        val categoryId = Regex("/courses/category/([0-9]+)").find(uri)?.groupValues?.get(1)?.toIntOrNull() ?: return
        val context = navigator.context
        val intent = Intent(context, ElveMexActivity::class.java).putExtra("CATEGORY_ID", categoryId)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
