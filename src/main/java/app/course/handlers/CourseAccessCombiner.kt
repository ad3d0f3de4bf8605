/*
 * Holds two captured values and acts as several unrelated callbacks, depending on how it was
 * built. It can keep the two views of an admin-granted Plus notice, fetch terms for a version,
 * report a failed bundle lookup, route a course deep link to the course or its community, or relay
 * zza and zzb calls. Each method casts [first] and [second] to the types its role needs, so
 * calling a method that does not match the construction throws ClassCastException. [kind] is read
 * only in zza and zzb, where 4 takes its own path.
 */
package app.course.handlers

import android.widget.TextView
import app.action.GoToAlsalorBundlePurchaseDialog
import app.mivero.MiveRoViewModel
import app.deeplink.ForumTopicDeepLink
import courses.access.CommunityInfo
import courses.access.FullCourseAccessInfo
import app.navigation.AppNavigator
import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.terms.GetTermsAndConditionsUseCase
import com.google.android.gms.internal.ads.Fq_2
import com.google.android.gms.internal.ads.X30
import com.google.android.gms.internal.ads.io_2
import com.google.android.gms.internal.ads.ko_2
import com.google.android.gms.internal.ads.lV
import com.google.android.gms.internal.ads.oV
import org.dalririx.tags.view.TagView

/**
 * Shared callback object; [kind] selects the ad callbacks' behaviour, [first] and [second] are its captured values.
 */
class CourseAccessCombiner(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : Consumer<Any?>, BiFunction<Any?, Any?, Any?>, X30<Any?>, Function<Any?, Any?> {

    /**
     * Stores the text view as [first] and the tag view as [second], with kind 3, so the two
     * getters below cast them back the same way round.
     */
    constructor(tagView: TagView, textView: TextView) : this(textView, 3, tagView)

    /** Built as the admin-granted Plus notice's views: the label of who granted it. */
    val grantedThroughLabel: TagView get() = second as TagView

    /** Built as the admin-granted Plus notice's views: its button to the Plus benefits. */
    val manageButton: TextView get() = first as TextView

    companion object {
        /** Binds the views of item_admin_granted_free_plus_notice; a missing one throws with its name. */
        fun bind(view: android.view.View): CourseAccessCombiner {
            val label = view.findViewById<TagView>(org.dalririx.R.id.granted_through_label)
            val button = view.findViewById<TextView>(org.dalririx.R.id.manage_button)
            // Names the label's id when the label is absent and otherwise the button's; it is used
            // only in the message when one of the two views is null.
            val missing = if (label == null) org.dalririx.R.id.granted_through_label else org.dalririx.R.id.manage_button
            if (label == null || button == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missing))
            }
            return CourseAccessCombiner(label, button)
        }
    }

    private fun ignoreError(error: Throwable) { }

    override fun apply(value: Any?): Any? {
        val version = value as String
        // Passes the incoming version and the captured string [second] straight to the repository
        // and returns whatever getTermsAndConditions yields.
        return (first as GetTermsAndConditionsUseCase).termsRepository.getTermsAndConditions(version, second as String)
    }

    override fun accept(value: Any?) {
        val viewModel = first as MiveRoViewModel
        val simpleName = MiveRoViewModel::class.java.simpleName
        viewModel.tracker.logWarning(simpleName, "Item purchased, failure trying to retrieve optional bundle to offer")
        // After the warning, it still posts the bundle purchase dialog with the captured purchase
        // info and a null bundle, so the flow continues without an offer.
        viewModel.actions.setValue(GoToAlsalorBundlePurchaseDialog(second as PurchaseInfo, null))
    }

    override fun apply(value: Any?, other: Any?): Any? {
        val fullCourseAccessInfo = value as FullCourseAccessInfo
        val communityInfo = other as CommunityInfo
        val tokenLength = (first as ForumTopicDeepLink).session.userToken().length
        val navigator = second as AppNavigator
        val courseAccessInfo = fullCourseAccessInfo.courseAccessInfo
        val courseId = courseAccessInfo.courseId
        // An empty user token sends the user to the course detail page whatever the access flags
        // say; with a token, the access flags below choose the screen.
        if (tokenLength == 0) {
            navigator.openCourseDetail(courseId)
        } else if (courseAccessInfo.hasAccess) {
            if (fullCourseAccessInfo.hasFullAccess) {
                // With full access, the course community opens and then the topic from the
                // combined CommunityInfo, in that order.
                navigator.openSelvoLiaCommunity(courseId)
                navigator.openCommunityTopic(communityInfo)
            } else {
                navigator.openSelvoLia(courseId)
            }
        } else {
            navigator.openCourseDetail(courseId)
        }
        // The result carries no value; the navigation is the whole effect.
        return Unit
    }

    override fun zza(error: Throwable) {
        when (kind) {
            // Only kind 4 reacts to an error, by calling zza on the captured [second]; every other
            // kind ignores it.
            4 -> (second as io_2).zza()
            else -> { }
        }
    }

    override fun zzb(result: Any?) {
        when (kind) {
            // Kind 4 hands the result to the captured [first]; any other kind casts the result
            // itself and calls G with both captured values.
            4 -> (first as ko_2<Any?>).zza_3(result)
            else -> (result as Fq_2).G(first as lV, second as oV)
        }
    }
}
