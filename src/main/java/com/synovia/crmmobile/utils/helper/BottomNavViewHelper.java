package com.synovia.crmmobile.utils.helper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Turns off the "shifting" look of a bottom navigation bar: every item keeps its label and
 * stays in place, however many items the menu has.
 */
public class BottomNavViewHelper {

    public static void disableShiftMode(BottomNavigationView view) {
        // LABELED shows every item's label at all times. Otherwise a menu with more than three
        // items shows only the selected item's label.
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // Stops items sliding sideways when the selection changes.
        view.setItemHorizontalTranslationEnabled(false);
    }
}
