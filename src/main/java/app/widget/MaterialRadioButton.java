/*
 * A radio button that can tint its button with colours taken from the current Material theme. The
 * constructor applies the theme overlay, reads buttonTint and useMaterialThemeColors from XML and
 * applies buttonTint at once. The theme tint is built lazily from colorControlActivated,
 * colorOnSurface and colorSurface and cached in tintList. onAttachedToWindow applies it when the
 * flag is on and no other tint is set, and setUseMaterialThemeColors switches it on or off later.
 */
package app.widget;

import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.dravaro.maths.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Four state sets covering each enabled/checked combination, where a negative attribute ID
     * means that state must be absent; they pair by index with the colours built in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] enabledStateSets;
    /**
     * Built on first use and kept for the life of the view, so a theme change after that is not
     * picked up.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    static {
        int[][] stateSets = new int[4][];
        stateSets[0] = new int[]{android.R.attr.state_enabled, android.R.attr.state_checked};
        stateSets[1] = new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked};
        stateSets[2] = new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked};
        stateSets[3] = new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked};
        enabledStateSets = stateSets;
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The wrapped context carries the Material theme overlay, which is why getContext is used
        // below rather than the argument.
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Indexes are R.styleable.MaterialRadioButton's. The array is recycled once both values are
        // read.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            // A tint applied here makes onAttachedToWindow leave the button alone even when
            // useMaterialThemeColors is true.
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        attributes.recycle();
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only when the flag is set and no button tint is set yet; otherwise the current
        // state is kept.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int activatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int surfaceColor = MaterialColors.getColor(this, R.attr.colorSurface);
            int[][] stateSets = enabledStateSets;
            int[] colors = new int[4];
            // Checked and enabled: layering the activated colour at alpha 1.0 over the surface
            // yields colorControlActivated itself.
            colors[0] = MaterialColors.layer(surfaceColor, activatedColor, 1.0f);
            // Unchecked and enabled: colorOnSurface at 54% over colorSurface; both disabled states
            // use 38% whether checked or not.
            colors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f);
            colors[2] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            colors[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            this.tintList = new ColorStateList(stateSets, colors);
        }
        return this.tintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off removes any button tint, including one that came from
            // buttonTint in XML.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
