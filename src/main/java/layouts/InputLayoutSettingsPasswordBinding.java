package layouts;

import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the password input layout, looked up by CustomEditTextPassword: the show/hide icon and
 * the text field. kind tells which of the shared input layouts was bound.
 */
public final class InputLayoutSettingsPasswordBinding {
    public final LottieAnimationView iconBoldText;
    public final int kind;
    public final EditText passwordInputText;

    public InputLayoutSettingsPasswordBinding(LottieAnimationView iconBoldText, int kind, EditText passwordInputText) {
        this.iconBoldText = iconBoldText;
        this.kind = kind;
        this.passwordInputText = passwordInputText;
    }
}
