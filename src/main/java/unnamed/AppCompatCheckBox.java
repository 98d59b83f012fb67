/*
 * A CheckBox with support tinting for its background, its button drawable and its compound
 * drawables. The constructor wraps the context, checks the theme, then builds three helpers, each
 * reading tint attributes from the same attrs and defStyleAttr; the tint setters and getters
 * delegate to them. The helper fields are final but still null while the superclass constructor
 * runs. Any override it calls therefore sees null, which is why each method that uses a helper
 * checks for null first.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.core.view.TintableBackgroundView;
import androidx.core.widget.TintableCompoundButton;

public class AppCompatCheckBox extends CheckBox implements TintableCompoundButton, TintableBackgroundView {
    public final BackgroundTintHelper backgroundTintHelper;
    public final CompoundButtonHelper compoundButtonHelper;
    public final TextHelper textHelper;

    public AppCompatCheckBox(Context context) {
        this(context, null);
    }

    public AppCompatCheckBox(Context context, AttributeSet attrs) {
        // Uses the theme's checkboxStyle attribute as the default style.
        this(context, attrs, R.attr.checkboxStyle);
    }

    @Override
    public void drawableStateChanged() {
        // Runs after super so the tints are recomputed for the new drawable state, for example the
        // color a ColorStateList gives for checked or pressed.
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applyTint();
        }
        TextHelper textHelper = this.textHelper;
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        return super.getCompoundPaddingLeft();
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList tint) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintList(tint);
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        return backgroundTintHelper != null ? backgroundTintHelper.getTintList() : null;
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setTintMode(tintMode);
        }
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        return backgroundTintHelper != null ? backgroundTintHelper.getTintMode() : null;
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            compoundButtonHelper.buttonTintList = tint;
            // Marks the list as explicitly set before reapplying the tint to the current button
            // drawable; the mode setter below does the same with the mode.
            compoundButtonHelper.hasButtonTintList = true;
            compoundButtonHelper.applyButtonTint();
        }
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
        return compoundButtonHelper != null ? compoundButtonHelper.buttonTintList : null;
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            compoundButtonHelper.buttonTintMode = tintMode;
            compoundButtonHelper.hasButtonTintMode = true;
            compoundButtonHelper.applyButtonTint();
        }
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
        return compoundButtonHelper != null ? compoundButtonHelper.buttonTintMode : null;
    }

    public AppCompatCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // The superclass receives the wrapped context, and getContext() on the next line reads it
        // back.
        super(TintContextWrapper.wrap(context), attrs, defStyleAttr);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        // Helpers are created only after super returns, and each loadFromAttributes reads the
        // attrs and defStyleAttr passed in here.
        this.compoundButtonHelper = new CompoundButtonHelper(this);
        this.compoundButtonHelper.loadFromAttributes(attrs, defStyleAttr);
        this.backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        this.textHelper = new TextHelper(this);
        this.textHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The superclass applies the resource first, and then the helper is given the same id.
        super.setBackgroundResource(resId);
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the id through AppCompatResources with this view's context, then goes through
        // the Drawable overload, so the tint handling stays in one place.
        setButtonDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    @Override
    public void setButtonDrawable(Drawable buttonDrawable) {
        super.setButtonDrawable(buttonDrawable);
        CompoundButtonHelper compoundButtonHelper = this.compoundButtonHelper;
        if (compoundButtonHelper != null) {
            // The flag alternates. A call that finds it clear sets it and tints; a call that finds
            // it set clears it and returns untinted. If applyButtonTint sets the drawable back
            // through this method, that nested call is the one that returns early, so tinting does
            // not loop.
            if (compoundButtonHelper.isSettingButtonDrawable) {
                compoundButtonHelper.isSettingButtonDrawable = false;
                return;
            }
            compoundButtonHelper.isSettingButtonDrawable = true;
            compoundButtonHelper.applyButtonTint();
        }
    }
}
