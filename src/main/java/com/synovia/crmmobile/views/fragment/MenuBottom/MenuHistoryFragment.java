package com.synovia.crmmobile.views.fragment.MenuBottom;

import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuHistoryFragment;

/**
 * The bottom-navigation "Riwayat" page: the location-based history tabs of
 * SideMenuHistoryFragment. Its views are bound through SideMenuHistoryFragment's binding.
 */
public class MenuHistoryFragment extends SideMenuHistoryFragment {

    /**
     * All behaviour is inherited from SideMenuHistoryFragment; only the factory is defined here.
     */
    public static MenuHistoryFragment newInstance() {
        return new MenuHistoryFragment();
    }
}
