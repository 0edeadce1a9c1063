package app.widget;

import a5.i_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.activity.x_2;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.dravaro.maths.R;

import q0.b_2;

import r5.l_2;

import u5.c_2;

/**
 * Radio button that can switch to a tint built from theme colours. The tint is built once and kept
 * in tintList.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {
    public static final int[][] enabledStateSets;
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    static {
        // Four state sets cover every enabled/checked pairing. The colours in
        // getMaterialThemeColorsTintList are matched to them by index.
        int[][] stateSets = new int[4][];
        stateSets[0] = new int[]{android.R.attr.state_enabled, android.R.attr.state_checked};
        stateSets[1] = new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked};
        stateSets[2] = new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked};
        stateSets[3] = new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked};
        enabledStateSets = stateSets;
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(e6.a_2.a(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
        Context themedContext = getContext();
        TypedArray attributes = l_2.d(themedContext, attributeSet, x_2.z, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Indexes 0 and 1 follow the order of x_2.z. The array is recycled once both values are
        // read.
        if (attributes.hasValue(0)) {
            b_2.a_2.c(this, c_2.a(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only when the flag is set and b_2.a_2.a(this) returns null; otherwise the current
        // state is kept.
        if (this.useMaterialThemeColors && b_2.a_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on the first call only and never rebuilt, so later theme changes are not picked
        // up.
        if (this.tintList == null) {
            int activatedColor = i_2.h(R.attr.colorControlActivated, this);
            int onSurfaceColor = i_2.h(R.attr.colorOnSurface, this);
            int surfaceColor = i_2.h(R.attr.colorSurface, this);
            int[][] stateSets = enabledStateSets;
            int[] colors = new int[4];
            // Order must match enabledStateSets: enabled checked, enabled unchecked, then the two
            // disabled rows sharing one value.
            colors[0] = i_2.l(surfaceColor, activatedColor, 1.0f);
            colors[1] = i_2.l(surfaceColor, onSurfaceColor, 0.54f);
            colors[2] = i_2.l(surfaceColor, onSurfaceColor, 0.38f);
            colors[3] = i_2.l(surfaceColor, onSurfaceColor, 0.38f);
            this.tintList = new ColorStateList(stateSets, colors);
        }
        return this.tintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            b_2.a_2.c(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null removes the tint rather than restoring an earlier one.
            b_2.a_2.c(this, null);
        }
    }
}
