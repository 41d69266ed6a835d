package com.synovia.crmmobile.views.fragment.MenuBottom;

import com.synovia.crmmobile.views.fragment.FaqFragment;

/**
 * The bottom-navigation "Bantuan" page: the FAQ list of FaqFragment.
 */
public class MenuHelpFragment extends FaqFragment {

    /**
     * All behaviour is inherited from FaqFragment; only the factory is defined here.
     */
    public static MenuHelpFragment newInstance() {
        return new MenuHelpFragment();
    }
}
