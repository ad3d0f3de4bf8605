/*
 * Acts as the load callback for a mediated interstitial ad, and also as a view binding for two
 * layouts, depending on which constructor built it. In the ad role, onSuccess stores the returned
 * ad on the interstitialAd object, reports success to the callback and wraps adData in a new Jj_2.
 * In the same role, onFailure forwards the error to the callback. In the binding roles the same
 * three fields hold views instead: bind fills them from a toggle layout, and the sixteen-view
 * constructor also fills the course-card fields.
 */
package app.course.handlers;

import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.internal.ads.Ij_2;
import com.google.android.gms.internal.ads.Jj_2;
import com.google.android.gms.internal.ads.Qi_2;
import com.google.android.gms.internal.ads.Tn_2;
import com.google.android.gms.internal.ads.tj;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.dalririx.tags.view.TagsViewLayout;

import app.course.mapping.CommonUtils;

public final class AdCallbackAdapter implements MediationAdLoadCallback {
    /**
     * These three fields are typed Object so the same slots can hold either the ad objects or
     * views. Each method casts them to what its own role needs, so the ad methods work only on an
     * instance built by the ad constructor.
     */
    public final Object callback;
    public final Object adData;
    public final Object interstitialAd;

    // The views of a course card, kept by the sixteen-view constructor for CourseCardViewHolder.
    public CardView root;
    public CardView cardView;
    public TextView durationView;
    public TextView subtitleView;
    public TextView timeView;
    public TextView originalPriceView;
    public TextView priceView;
    public TextView discountView;
    public ConstraintLayout contentLayout;
    public ImageView courseImage;
    public ShimmerFrameLayout shimmerLayout;
    public TextView progressView;
    public TextView titleView;
    public TagsViewLayout tagsView;

    /**
     * Binding for the toggle layout: the switch goes into callback, its label into adData and the
     * root layout into interstitialAd.
     */
    public AdCallbackAdapter(TextView collab, View collabText, View syllabusFilter) {
        this.callback = collab;
        this.adData = collabText;
        this.interstitialAd = syllabusFilter;
    }

    public AdCallbackAdapter(Ij_2 interstitialAd, tj callback, Qi_2 adData) {
        this.interstitialAd = interstitialAd;
        this.callback = callback;
        this.adData = adData;
    }

    /**
     * The sixteen views of a course card; the card's views are kept under the names the card holder
     * reads them by.
     */
    public AdCallbackAdapter(CardView ivImageFile, CardView ivPopularImage, TextView tvPopularDesc,
                             TextView tvPopularPrice, TextView tvPopularDiscount, TextView tvPopularOriginalPrice,
                             TextView tvPopularRatings, TextView tvPopularReview, ConstraintLayout clPopularContainer,
                             ImageView ivCoursePopular, ShimmerFrameLayout shimmerFrameLayout, View divider,
                             View viewMyLearning, TextView slideToPre, TextView textFindCourse,
                             TagsViewLayout tagsViewLayout) {
        // The generic fields get three of the views as well: the first card goes into callback,
        // and the divider and my-learning views, which have no typed field, go into adData and
        // interstitialAd.
        this.callback = ivImageFile;
        this.adData =  divider;
        this.interstitialAd = viewMyLearning;
        this.root = ivImageFile;
        this.cardView = ivPopularImage;
        this.durationView = tvPopularDesc;
        this.subtitleView = tvPopularPrice;
        this.timeView = tvPopularDiscount;
        this.originalPriceView = tvPopularOriginalPrice;
        this.priceView = tvPopularRatings;
        this.discountView = tvPopularReview;
        this.contentLayout = clPopularContainer;
        this.courseImage = ivCoursePopular;
        this.shimmerLayout = shimmerFrameLayout;
        this.progressView = slideToPre;
        this.titleView = textFindCourse;
        this.tagsView = tagsViewLayout;
    }

    /**
     * Looks up the switch, then its label, under the root view. id always holds the lookup being
     * tried, so the first null names that view in the exception. The root is cast to
     * ConstraintLayout without any lookup.
     */
    public static AdCallbackAdapter bind(View rootView) {
        int id = 2131363134;
        SwitchMaterial toggle = (SwitchMaterial) CommonUtils.findChildViewById(rootView, 2131363134);
        if (toggle != null) {
            id = 2131363135;
            TextView label = (TextView) CommonUtils.findChildViewById(rootView, 2131363135);
            if (label != null) {
                ConstraintLayout layout = (ConstraintLayout) rootView;
                return new AdCallbackAdapter(toggle, label, layout);
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onFailure(String s) {
        // Wraps the plain message as an AdError with code 0 and domain "undefined", so both
        // failure paths end in the same call.
        onFailure(new AdError(0, s, "undefined"));
    }

    @Override
    public void onFailure(AdError adError) {
        // A RemoteException from the callback is only logged, so reporting a failure never throws
        // back to the caller.
        try {
            ((tj) this.callback).zzf(adError.zza());
        } catch (RemoteException e) {
            Tn_2.zzh("", e);
        }
    }

    @Override
    public Object onSuccess(Object object) {
        MediationInterstitialAd mediationInterstitialAd = (MediationInterstitialAd) object;
        tj loadCallback = (tj) this.callback;
        // A null ad is logged and reported through the callback's a method. null is then returned
        // and interstitialAd is left unchanged.
        if (mediationInterstitialAd == null) {
            Tn_2.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                loadCallback.a("Adapter returned null.");
                return null;
            } catch (RemoteException e) {
                Tn_2.zzh("", e);
                return null;
            }
        }
        // The ad is stored in q before zzg is called, so it is in place by the time the callback
        // runs. If zzg throws RemoteException, the exception is logged and the wrapper is still
        // returned.
        try {
            ((Ij_2) this.interstitialAd).q = mediationInterstitialAd;
            loadCallback.zzg();
        } catch (RemoteException e) {
            Tn_2.zzh("", e);
        }
        return new Jj_2((Qi_2) this.adData);
    }
}
