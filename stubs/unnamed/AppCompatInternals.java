// Stand-in for the package-private AppCompat helpers that AppCompatCheckBox names (not the real library): tints go through the platform's own tint support; no attributes are read and no theme is checked.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

class BackgroundTintHelper {
    final View view;
    BackgroundTintHelper(View view) { this.view = view; }
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {}
    void applyTint() {}
    void onSetBackgroundResource(int resId) {}
    void onSetBackgroundDrawable() {}
    void setTintList(ColorStateList tint) { view.setBackgroundTintList(tint); }
    ColorStateList getTintList() { return view.getBackgroundTintList(); }
    void setTintMode(PorterDuff.Mode mode) { view.setBackgroundTintMode(mode); }
    PorterDuff.Mode getTintMode() { return view.getBackgroundTintMode(); }
}

class CompoundButtonHelper {
    final CompoundButton view;
    ColorStateList buttonTintList;
    PorterDuff.Mode buttonTintMode;
    boolean hasButtonTintList, hasButtonTintMode, isSettingButtonDrawable;
    CompoundButtonHelper(CompoundButton view) { this.view = view; }
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {}
    void applyButtonTint() {
        if (hasButtonTintList) view.setButtonTintList(buttonTintList);
        if (hasButtonTintMode) view.setButtonTintMode(buttonTintMode);
    }
}

class TextHelper {
    TextHelper(TextView view) {}
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {}
    /**
     * Empty here, so compound drawables keep no tint; AppCompat's text helper applies the
     * drawableTint attributes to them.
     */
    void applyCompoundDrawablesTints() {}
}

class ThemeUtils {
    static void checkAppCompatTheme(View view, Context context) {}
}
