package com.synovia.crmmobile.views.fragment.MenuBottom;

import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuReportFragment;

/**
 * The bottom-navigation "Laporan" page: the location-based report tabs of SideMenuReportFragment,
 * opening on the first tab. Its views are bound through SideMenuReportFragment's binding.
 */
public class MenuReportFragment extends SideMenuReportFragment {

    /**
     * All behaviour is inherited from SideMenuReportFragment; only the factory is defined here.
     */
    public static MenuReportFragment newInstance() {
        return new MenuReportFragment();
    }
}
