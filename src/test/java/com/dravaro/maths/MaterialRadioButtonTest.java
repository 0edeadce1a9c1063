/*
 * Robolectric tests of MaterialRadioButton's tint. One builds a button with useMaterialThemeColors
 * set and checks that attaching it produces a tint made from the theme's surface, on-surface and
 * activated colours. That test also checks that turning the flag off clears the tint. The other
 * checks that an explicit buttonTint attribute is applied as given.
 */
package com.dravaro.maths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.R.attr;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.core.widget.CompoundButtonCompat;

import app.widget.MaterialRadioButton;

import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {

    /**
     * Resolves a theme attribute to its colour value, following references because the last
     * argument is true.
     */
    static int themeColor(Activity activity, int colorAttr) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(colorAttr, value, true);
        return value.data;
    }

    @Test
    public void themeColorsBuildTheTintOnceAttachedAndCanBeCleared() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        MaterialRadioButton button = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build());
        // No tint exists before the button is attached, so the theme colours are applied only on
        // attach.
        assertNull(CompoundButtonCompat.getButtonTintList(button));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(button);

        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        int surface = themeColor(activity, R.attr.colorSurface);
        int onSurface = themeColor(activity, R.attr.colorOnSurface);
        int activated = themeColor(activity, R.attr.colorControlActivated);
        // Enabled and checked uses the activated colour fully opaque over the surface colour.
        assertEquals(MaterialColors.layer(surface, activated, 1f), tint.getColorForState(new int[]{attr.state_enabled, attr.state_checked}, 0));
        // Enabled but unchecked uses on-surface at 54% over surface; the two cases below, both
        // disabled, use 38% whether checked or not.
        assertEquals(MaterialColors.layer(surface, onSurface, 0.54f), tint.getColorForState(new int[]{attr.state_enabled}, 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.38f), tint.getColorForState(new int[]{attr.state_checked}, 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.38f), tint.getColorForState(new int[0], 0));
        // Makes sure the activated and surface colours differ, so that the checked-state assertion
        // is not met by chance.
        assertNotEquals(surface, activated);

        // Switching the flag off removes the tint entirely rather than leaving the theme colours
        // in place.
        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }

    @Test
    public void buttonTintFromTheAttributeSetIsApplied() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        MaterialRadioButton button = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#FF0000").build());
        // A plain red attribute gives an all-red tint, 0xFFFF0000 with full alpha, as its default
        // colour.
        assertEquals(0xFFFF0000, CompoundButtonCompat.getButtonTintList(button).getDefaultColor());
    }
}
