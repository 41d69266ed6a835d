package com.synovia.crmmobile.views.fragment.MenuBottom;

import com.synovia.crmmobile.views.fragment.ProfileFragment;

/**
 * The "Pengaturan" page: ProfileFragment's settings menu (change profile, change password,
 * logout) under the name the drawer and the bottom navigation use. Its views are bound through
 * ProfileFragment's binding.
 */
public class MenuProfileFragment extends ProfileFragment {

    /**
     * All behaviour is inherited from ProfileFragment; only the factory is defined here.
     */
    public static MenuProfileFragment newInstance() {
        return new MenuProfileFragment();
    }
}
