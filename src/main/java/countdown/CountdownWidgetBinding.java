/*
 * Binds the countdown widget's views. bind looks up each of the twelve views by id under the given
 * root, in a fixed order, and throws at the first one that is missing. Only then does it hand
 * them, with the root itself, to the private constructor. A binding that bind returns therefore
 * has no null field, and it holds no state beyond these references.
 */
package countdown;

import android.view.View;
import android.widget.TextView;
import org.dalririx.R;

/**
 * Views of the alert image row's countdown widget: weeks, days, hours, minutes and seconds with their labels, and its container.
 */
public final class CountdownWidgetBinding {
    /**
     * The view passed to bind, kept as it is rather than found by id.
     */
    public final View root;
    public final TextView counterWSnum;
    public final TextView timerLabelW;
    public final TextView counterHyphenW;
    public final TextView counterDSnum;
    public final TextView timerLabelD;
    public final TextView counterHSnum;
    public final TextView timerLabelH;
    public final TextView counterMSnum;
    public final TextView timerLabelM;
    public final TextView counterSSnum;
    public final TextView timerLabelS;
    /**
     * Typed as a plain View, so the layout may use any view class for this id.
     */
    public final View countdownContainer;

    /**
     * Private, so bind is the only way to get an instance, and the non-null guarantee rests on its
     * checks.
     */
    private CountdownWidgetBinding(View root, TextView counterWSnum, TextView timerLabelW, TextView counterHyphenW, TextView counterDSnum, TextView timerLabelD, TextView counterHSnum, TextView timerLabelH, TextView counterMSnum, TextView timerLabelM, TextView counterSSnum, TextView timerLabelS, View countdownContainer) {
        this.root = root;
        this.counterWSnum = counterWSnum;
        this.timerLabelW = timerLabelW;
        this.counterHyphenW = counterHyphenW;
        this.counterDSnum = counterDSnum;
        this.timerLabelD = timerLabelD;
        this.counterHSnum = counterHSnum;
        this.timerLabelH = timerLabelH;
        this.counterMSnum = counterMSnum;
        this.timerLabelM = timerLabelM;
        this.counterSSnum = counterSSnum;
        this.timerLabelS = timerLabelS;
        this.countdownContainer = countdownContainer;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static CountdownWidgetBinding bind(View rootView) {
        // findViewById searches rootView itself and its descendants, so an id placed on the root
        // view would also match here.
        TextView counterWSnum = rootView.findViewById(R.id.counterWSnum);
        if (counterWSnum == null) {
            // The message gives the resource name of the id (package:type/name form) rather than
            // its number, so the missing view can be told from the log.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.counterWSnum));
        }
        TextView timerLabelW = rootView.findViewById(R.id.timerLabelW);
        if (timerLabelW == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timerLabelW));
        }
        TextView counterHyphenW = rootView.findViewById(R.id.counterHyphenW);
        if (counterHyphenW == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.counterHyphenW));
        }
        // The order of these checks decides which id is reported. If both timerLabelD and
        // countdownContainer are missing, the exception names timerLabelD, because it is checked
        // first.
        TextView counterDSnum = rootView.findViewById(R.id.counterDSnum);
        if (counterDSnum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.counterDSnum));
        }
        TextView timerLabelD = rootView.findViewById(R.id.timerLabelD);
        if (timerLabelD == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timerLabelD));
        }
        TextView counterHSnum = rootView.findViewById(R.id.counterHSnum);
        if (counterHSnum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.counterHSnum));
        }
        TextView timerLabelH = rootView.findViewById(R.id.timerLabelH);
        if (timerLabelH == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timerLabelH));
        }
        TextView counterMSnum = rootView.findViewById(R.id.counterMSnum);
        if (counterMSnum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.counterMSnum));
        }
        TextView timerLabelM = rootView.findViewById(R.id.timerLabelM);
        if (timerLabelM == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timerLabelM));
        }
        TextView counterSSnum = rootView.findViewById(R.id.counterSSnum);
        if (counterSSnum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.counterSSnum));
        }
        TextView timerLabelS = rootView.findViewById(R.id.timerLabelS);
        if (timerLabelS == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timerLabelS));
        }
        // Looked up as a View, so this check passes whatever class the container has.
        View countdownContainer = rootView.findViewById(R.id.countdownContainer);
        if (countdownContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.countdownContainer));
        }
        // Argument order must match the constructor's parameter list. Swapping two TextViews would
        // still compile, but it would bind each label to the wrong field.
        return new CountdownWidgetBinding(rootView, counterWSnum, timerLabelW, counterHyphenW, counterDSnum, timerLabelD, counterHSnum, timerLabelH, counterMSnum, timerLabelM, counterSSnum, timerLabelS, countdownContainer);
    }
}
