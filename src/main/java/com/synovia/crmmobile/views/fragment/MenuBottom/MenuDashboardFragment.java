package com.synovia.crmmobile.views.fragment.MenuBottom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.grade.views.TabGradeFragment;
import com.synovia.crmmobile.views.fragment.SummaryReportStatusFragment;

/**
 * The dashboard page: the report status chart above the SKPD ranking tabs, the same pair
 * DashboardActivity shows, held as child fragments.
 */
public class MenuDashboardFragment extends Fragment {

    public static MenuDashboardFragment newInstance() {
        return new MenuDashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_dashboard, container, false);

        // MainDrawerActivity re-adds this same instance after replacing it; the child manager is
        // then a new, empty one, so the children are added again. After a configuration change
        // the restored children are kept.
        FragmentManager fm = getChildFragmentManager();
        // Both children are added in one transaction, so the first tag alone shows whether they
        // exist.
        if (fm.findFragmentByTag("fragmentone") == null) {
            // Using the child manager ties both children to this fragment's view and its lifetime.
            fm.beginTransaction()
                    .replace(R.id.fragment_summary_status_container, new SummaryReportStatusFragment(), "fragmentone")
                    .replace(R.id.fragment_rank_container, TabGradeFragment.newInstance(), "fragmenttwo")
                    .commit();
        }
        return view;
    }
}
