/*
 * Hosts the app's main screen: a navigation drawer whose rows swap fragments into a single content
 * container, with a separate summary fragment in the drawer. The current tab is a string kept in
 * both the tab field and stateText, and changeFragment reads stateText to choose the toolbar title
 * and whether the logo shows, so each handler sets them before swapping. At creation it picks the
 * starting fragment from intent extras, posts the app version, asks for the notification count and
 * starts the location permission check, which ends in sending the last known location. Each resume
 * checks the version again, refreshes remote config values and the notification count, and the
 * presenter callbacks at the end update the badge and the force update dialog.
 */
package com.synovia.crmmobile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.model.GetVersionResponse;
import com.synovia.crmmobile.model.ListNotificationResponse;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion.GetVersionPresenter;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion.GetVersionPresenterImpl;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion.view.GetVersionView;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.postversion.PostVersionPresenter;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.postversion.PostVersionPresenterImpl;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.sendlocation.SendLocationPresenter;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.sendlocation.SendLocationPresenterImpl;
import com.synovia.crmmobile.presenter.countnotification.CountNotificationPresenter;
import com.synovia.crmmobile.presenter.countnotification.CountNotificationPresenterImpl;
import com.synovia.crmmobile.presenter.countnotification.view.CountNotificationView;
import com.synovia.crmmobile.utils.FirebaseConfig;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.ViewAnimation;
import com.synovia.crmmobile.views.activity.MenuBarLayoutActivity;
import com.synovia.crmmobile.views.activity.NotificationActivity;
import com.synovia.crmmobile.views.activity.ProfilActivity;
import com.synovia.crmmobile.views.fragment.Callcenter112Fragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuDashboardFragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuProfileFragment;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuHistoryFragment;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuHistoryROPFragment;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuMapsFragment;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuReportFragment;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuReportROPFragment;
import com.synovia.crmmobile.views.fragment.SummaryReportSideFragment;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

/**
 * Serves as the view for the version and notification count presenters, which call back into
 * updateView, cekCountNotif and the progress methods, and receives the location permission answer
 * through onRequestPermissionsResult.
 */
public class MainDrawerActivity extends AppCompatActivity
        implements GetVersionView, CountNotificationView, ActivityCompat.OnRequestPermissionsResultCallback{

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawable resources can be used through AppCompat in this screen's views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Request code passed with the location permission request; onRequestPermissionsResult does
     * not compare it and checks the permissions again instead.
     */
    private static final int REQ_LOCATION_PERM = 21;
    /**
     * Null until the fused provider's success callback runs, and null again whenever the device
     * has no last known location.
     */
    private Location mLastLocation;
    /**
     * Set on every resume from the configuration flag and decides whether the notification
     * switcher is visible.
     */
    private boolean isNotificationEnabled;

    /**
     * Builds an explicit intent with no extras, so onCreate finds no "sumber" value and opens the
     * dashboard.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainDrawerActivity.class);
        return intent;
    }

    /**
     * Created in onCreate and called again in onResume; the lifecycle runs onCreate first, so
     * these are set before onResume uses them.
     */
    GetVersionPresenter presenterGetVersion;
    PostVersionPresenter presenterPostVersion;
    SendLocationPresenter presentersendLocation;
    CountNotificationPresenter presenterCountNotif;
    /**
     * Starts as "dashboard" and is mirrored into stateText each time it changes, since
     * changeFragment reads only stateText.
     */
    String tab= "dashboard";
    Bundle savedInstanceStateInit;
    /**
     * Carries the app_version property that onCreate posts through presenterPostVersion.
     */
    public JsonObject obj;
    /**
     * Reused for every location callback; addProperty with the same keys replaces the earlier
     * latitude and longitude instead of adding new entries.
     */
    public JsonObject objlocation;
    SessionHandler sessionHandler;
    /**
     * Created with the activity and committed into the drawer's summary container in onCreate and
     * again in onNavigationItemSelected.
     */
    SummaryReportSideFragment content_summary = new SummaryReportSideFragment();
    FragmentManager fmsummary;
    /**
     * Read from the "sumber" extra; null sends onCreate to the dashboard branch.
     */
    String requestedTab = null;
    /**
     * Launch value of the "action" extra, later set to 0 by the two report rows.
     */
    int actionparam = 0;
    FirebaseConfig firebaseConfig;
    MenuDashboardFragment fragmentViewDashboard;
    MenuProfileFragment fragmentViewPengaturan;
    SideMenuReportFragment fragmentSideMenuReport;
    SideMenuReportROPFragment fragmentSideMenuReportROP;
    SideMenuHistoryROPFragment fragmentSideMenuHistoryROP;
    SideMenuHistoryFragment fragmentSideMenuHistory;
    SideMenuMapsFragment fragmentSideMenuMaps;
    Callcenter112Fragment fragmentcc112;
    View profileLayout;
    ImageView icLogoCrm;
    View indicatorView;
    TextView text_state;
    ImageButton icNotification;
    ViewSwitcher switcherNotif;

//    Menu Side Drawer
    DrawerLayout drawer;
    TextView fullName;
    TextView kelurahan;
    TextView userName;
    View layout_logo;
    // Menu Dashboard
    View mnDashboard;
    // Menu Laporan
    View mnToggleLaporan;
    View btToggleLaporan;
    View lytLaporanExpand;
    View mnLaporanQlue;
    View mnLaporanRop;
    View mnLaporanCallCenter;
    // Menu Riwayat
    View mnToggleRiwayat;
    View btToggleRiwayat;
    View lytRiwayatExpand;
    View mnRiwayatQlue;
    View mnRiwayatRop;

    // Menu Peta Laporan
    View mnPeta;
    // Menu Pengaturan
    View mnPengaturan;
//    Footer
    TextView stateText;
    View fragment_summary_side;

    FragmentManager fm;
    /**
     * Armed by the first back press and cleared 2000 ms later by a posted Runnable; a second press
     * while it is true opens the exit dialog.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Remembers the last force update dialog so repeated version checks do not stack a second one
     * on top.
     */
    Dialog forceUpdateDialog;


    @Override
    protected void onCreate(Bundle savedInstanceStateInit) {
        super.onCreate(savedInstanceStateInit);
        setContentView(R.layout.activity_main_drawer);
        // Binds the annotated views of this activity; it must follow setContentView because the
        // views are looked up in the layout just inflated.
        ButterKnife.bind(this, this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the support action bar, so getSupportActionBar() in changeFragment has
        // a bar to set the title on.
        setSupportActionBar(toolbar);

        this.savedInstanceStateInit = savedInstanceStateInit;

        try
        {
            // When the activity is started without extras, b is null and the exception is
            // swallowed here, leaving requestedTab null and actionparam 0 so the dashboard opens by
            // default.
            Bundle b = getIntent().getExtras();
            // Bundle.getInt returns 0 when the "action" key is absent, so a "sumber" extra without
            // an action still leaves actionparam at 0.
            requestedTab = b.getString("sumber");
            actionparam = b.getInt("action");
        }
        catch (Exception e)
        {
            if (e.getMessage()!= null)
            {
                Log.d("exc",e.getMessage());
            }
        }

        obj= new JsonObject();
        objlocation = new JsonObject();
        sessionHandler = SessionHandler.getInstance(this);
        // Sets stateText before any changeFragment call in this method, so the first swap finds
        // the dashboard title and logo.
        stateText.setText(tab);
        text_state.setText("");
        text_state.setVisibility(View.GONE);

        firebaseConfig = new FirebaseConfig();

        // The same Bundle is shared by both report fragments, so both receive the action value
        // read from the intent at launch; the report rows put the reset actionparam back into it.
        Bundle reportArgs = new Bundle();
        // Holds the launch value of actionparam, for example 2 when the intent carried action 2,
        // until a report row writes 0.
        reportArgs.putInt("action",actionparam);


        fragmentViewDashboard = new MenuDashboardFragment();
        fragmentViewPengaturan = new MenuProfileFragment();


        fragmentSideMenuReport = new SideMenuReportFragment();
        fragmentSideMenuReport.setArguments(reportArgs);

        fragmentSideMenuReportROP = new SideMenuReportROPFragment();
        fragmentSideMenuReportROP.setArguments(reportArgs);

        fragmentSideMenuHistory = new SideMenuHistoryFragment();
        fragmentSideMenuHistoryROP = new SideMenuHistoryROPFragment();

        fragmentSideMenuMaps = new SideMenuMapsFragment();

        fragmentcc112 = new Callcenter112Fragment();


        // The support fragment manager used for every swap of the main content container.
        fm = getSupportFragmentManager();

        // Only the four listed tab values open a fragment; any other non-null value leaves the
        // container empty.
        if (requestedTab!=null)
        {
            switch (requestedTab)
            {
                case "laporanQlue" :
                    tab = requestedTab;
                    stateText.setText(tab);
                    changeFragment(fm,fragmentSideMenuReport,"fragmentLaporanRL");
                    break;
                case "laporanRop" :
                    tab = requestedTab;
                    stateText.setText(tab);
                    changeFragment(fm,fragmentSideMenuReportROP,"fragmentLaporanRNL");
                    break;
                case "riwayatQlue" :
                    tab = requestedTab;
                    stateText.setText(tab);
                    changeFragment(fm,fragmentSideMenuHistory,"fragmentRiwayatRL");
                    break;
                case "riwayatRop" :
                    tab = requestedTab;
                    stateText.setText(tab);
                    changeFragment(fm,fragmentSideMenuHistoryROP,"fragmentRiwayatRNL");
                    break;
            }
        }
        else
        {
            changeFragment(fm,fragmentViewDashboard,"fragmentDashboard");
        }
        // The OneSignal subscription state supplies the user id sent with the notification count
        // request.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        presenterGetVersion = new GetVersionPresenterImpl(this,this);
        presenterPostVersion = new PostVersionPresenterImpl(this);
        presentersendLocation = new SendLocationPresenterImpl(this);
        presenterCountNotif = new CountNotificationPresenterImpl(this,this);
        // This activity was passed as the count presenter's view, and it implements the progress,
        // result and failure callbacks near the end of the class.
        presenterCountNotif.getCountNotif(sessionHandler.getToken(),status.getSubscriptionStatus().getUserId(),sessionHandler.getUserId());
        obj.addProperty("app_version", BuildConfig.VERSION_NAME);
        // Posts the installed version name with the session token; obj holds only app_version at
        // this point.
        presenterPostVersion.submitData(sessionHandler.getToken(),obj);

        NavigationView navigationView = findViewById(R.id.nav_view);

        navigationView.getHeaderView(0);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer, and syncState makes its
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        fmsummary = getSupportFragmentManager();
        // The summary fragment goes into its own container under its own tag, so swaps in
        // fragment_container never remove it.
        fmsummary.beginTransaction().replace(R.id.fragment_summary_side, content_summary, "fragmentsummaryside").commit();


        // The drawer header text comes from the stored session: full name, username and the SKPD
        // name.
        fullName.setText(sessionHandler.getFullName());
        userName.setText(sessionHandler.getUsername());
        kelurahan.setText(sessionHandler.getNamaSkpd());

        // Leaves both expandable sections collapsed, resets every row colour, then highlights only
        // the dashboard row before swapping in the dashboard fragment.
        mnDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab = "dashboard";
                stateText.setText(tab);
                drawer.closeDrawers();
                collapseAll(btToggleLaporan, lytLaporanExpand, btToggleRiwayat, lytRiwayatExpand);

                init_menu(mnDashboard,
                        mnToggleLaporan, mnLaporanQlue, mnLaporanRop, mnLaporanCallCenter,
                        mnToggleRiwayat, mnRiwayatQlue, mnRiwayatRop,
                        mnPeta,
                        mnPengaturan);

                // Level 5 colours only the first view, so passing mnDashboard as both views
                // changes one row; acc is ignored at this level.
                active_menu(mnDashboard,mnDashboard,5,0);

                changeFragment(fm,fragmentViewDashboard,"fragmentDashboard");
            }
        });

        // The header row and its arrow button below run the same steps: toggle the report section,
        // whiten the history header, then grey the report header.
        mnToggleLaporan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with the arrow at rotation 0 the section expands and then the
                // history section collapses; with the arrow at 90 the report section collapses and
                // the history section is left alone.
                toggleSection(btToggleLaporan, lytLaporanExpand, btToggleRiwayat, lytRiwayatExpand);
                init_menutoggle(mnToggleRiwayat);
                mnToggleLaporan.setBackgroundColor(ContextCompat.getColor(MainDrawerActivity.this, R.color.grey_200));
            }
        });

        // Gives the arrow button the same effect as tapping the whole report header row.
        btToggleLaporan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(btToggleLaporan, lytLaporanExpand, btToggleRiwayat, lytRiwayatExpand);
                init_menutoggle(mnToggleRiwayat);
                mnToggleLaporan.setBackgroundColor(ContextCompat.getColor(MainDrawerActivity.this, R.color.grey_200));
            }
        });

        // Mirror of the report header: toggles the history section, whitens the report header and
        // greys the history header.
        mnToggleRiwayat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(btToggleRiwayat, lytRiwayatExpand, btToggleLaporan, lytLaporanExpand);
                init_menutoggle(mnToggleLaporan);
                mnToggleRiwayat.setBackgroundColor(ContextCompat.getColor(MainDrawerActivity.this, R.color.grey_200));
            }
        });
        // Gives the history arrow button the same effect as tapping the history header row.
        btToggleRiwayat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(btToggleRiwayat, lytRiwayatExpand, btToggleLaporan, lytLaporanExpand);
                init_menutoggle(mnToggleLaporan);
                mnToggleRiwayat.setBackgroundColor(ContextCompat.getColor(MainDrawerActivity.this, R.color.grey_200));
            }
        });

        // A drawer tap opens the report fragment with action 0, no longer the launch value that
        // reportArgs held.
        mnLaporanQlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionparam = 0;
                // reportArgs is the Bundle both report fragments received through setArguments, so
                // this write goes into the arguments of both.
                reportArgs.putInt("action",actionparam);
                tab = "laporanQlue";
                stateText.setText(tab);
                init_menu(mnDashboard,
                        mnToggleLaporan, mnLaporanQlue, mnLaporanRop, mnLaporanCallCenter,
                        mnToggleRiwayat, mnRiwayatQlue, mnRiwayatRop,
                        mnPeta,
                        mnPengaturan);
                // Level 2 with acc 21 greys the report header and this row; init_menu above has
                // just set every other row back to its resting colour.
                active_menu(mnToggleLaporan, mnLaporanQlue,2,21);
                changeFragment(fm,fragmentSideMenuReport,"fragmentLaporanRL");
                drawer.closeDrawers();
            }
        });

        // Same sequence as the other report row, with acc 22 and the fragment tagged
        // "fragmentLaporanRNL".
        mnLaporanRop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionparam = 0;
                reportArgs.putInt("action",actionparam);
                tab = "laporanRop";
                stateText.setText(tab);
                drawer.closeDrawers();
                init_menu(mnDashboard,
                        mnToggleLaporan,mnLaporanQlue,mnLaporanRop,mnLaporanCallCenter,
                        mnToggleRiwayat,mnRiwayatQlue,mnRiwayatRop,
                        mnPeta,
                        mnPengaturan);
                active_menu(mnToggleLaporan, mnLaporanRop,2,22);
                changeFragment(fm,fragmentSideMenuReportROP,"fragmentLaporanRNL");
            }
        });

        // Leaves actionparam and reportArgs unchanged, since the call center fragment is not given
        // those arguments.
        mnLaporanCallCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab = "laporanCC";
                stateText.setText(tab);
                drawer.closeDrawers();
                init_menu(mnDashboard,
                        mnToggleLaporan,mnLaporanQlue,mnLaporanRop,mnLaporanCallCenter,
                        mnToggleRiwayat,mnRiwayatQlue,mnRiwayatRop,
                        mnPeta,
                        mnPengaturan);
                // acc 23 is the third code that level 2 accepts, so the header and the call center
                // row both turn grey_300.
                active_menu(mnToggleLaporan, mnLaporanCallCenter,2,23);
                changeFragment(fm,fragmentcc112,"fragmentLaporanCC");
            }
        });

        // History rows use level 3 with acc 31 or 32, which greys the history header and the
        // tapped row.
        mnRiwayatQlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab = "riwayatQlue";
                stateText.setText(tab);
                drawer.closeDrawers();
                init_menu(mnDashboard,
                        mnToggleLaporan,mnLaporanQlue,mnLaporanRop,mnLaporanCallCenter,
                        mnToggleRiwayat,mnRiwayatQlue,mnRiwayatRop,
                        mnPeta,
                        mnPengaturan);
                active_menu(mnToggleRiwayat, mnRiwayatQlue,3,31);
                changeFragment(fm,fragmentSideMenuHistory,"fragmentRiwayatRL");

            }
        });

        mnRiwayatRop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab = "riwayatRop";
                stateText.setText(tab);
                drawer.closeDrawers();
                init_menu(mnDashboard,
                        mnToggleLaporan,mnLaporanQlue,mnLaporanRop,mnLaporanCallCenter,
                        mnToggleRiwayat,mnRiwayatQlue,mnRiwayatRop,
                        mnPeta,
                        mnPengaturan);
                active_menu(mnToggleRiwayat, mnRiwayatRop,3,32);
                changeFragment(fm,fragmentSideMenuHistoryROP,"fragmentRiwayatRNL");
            }
        });

        // Collapses both sections because the map row is outside them; level 4 greys only mnPeta.
        mnPeta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab = "peta";
                stateText.setText(tab);
                drawer.closeDrawers();
                collapseAll(btToggleLaporan, lytLaporanExpand, btToggleRiwayat, lytRiwayatExpand);
                init_menu(mnDashboard,
                        mnToggleLaporan, mnLaporanQlue, mnLaporanRop, mnLaporanCallCenter,
                        mnToggleRiwayat, mnRiwayatQlue, mnRiwayatRop,
                        mnPeta,
                        mnPengaturan);
                active_menu(mnPeta,mnPeta,4,0);
                changeFragment(fm,fragmentSideMenuMaps,"fragmentPeta");
            }
        });

        // Same pattern as the map row: both sections collapse and level 5 greys only mnPengaturan.
        mnPengaturan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab = "pengaturan";
                stateText.setText(tab);
                drawer.closeDrawers();
                collapseAll(btToggleLaporan, lytLaporanExpand, btToggleRiwayat, lytRiwayatExpand);
                init_menu(mnDashboard,
                        mnToggleLaporan, mnLaporanQlue, mnLaporanRop,mnLaporanCallCenter,
                        mnToggleRiwayat, mnRiwayatQlue, mnRiwayatRop,
                        mnPeta,
                        mnPengaturan);
                active_menu(mnPengaturan,mnPengaturan,5,0);
                changeFragment(fm,fragmentViewPengaturan,"fragmentPengaturan");
            }
        });

        // Opens the profile screen and closes the drawer, so the drawer is shut when the user
        // comes back.
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainDrawerActivity.this,ProfilActivity.class);
                startActivity(intent);
                drawer.closeDrawers();
            }
        });


        // Hidden until onResume reads the notification flag and shows or keeps hiding it.
        switcherNotif.setVisibility(View.GONE);
        // Opens the notification list; coming back runs onResume, which requests the count again
        // and refreshes the badge.
        icNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainDrawerActivity.this,NotificationActivity.class);
                startActivity(intent);
            }
        });

        // Runs last in onCreate, so a permission or settings dialog appears over a screen that is
        // already built.
        checkPermissionLocation();


    }


    /**
     * From KitKat on, any location mode other than LOCATION_MODE_OFF counts as enabled and a
     * missing setting counts as disabled; on older versions a non-empty list of allowed providers
     * counts as enabled.
     */
    public boolean isLocationEnabled() {

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            try {
                return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }else {
            return !TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }

    /**
     * Three outcomes: both permissions granted and location on reads the location, granted but
     * location off shows the settings dialog, otherwise the permissions are requested.
     */
    private void checkPermissionLocation()
    {
        if (hasRequiredPermissions())
        {
            if (isLocationEnabled())
            {
                Log.d("isLocation","enable");
                getCurrentLocation();
            }
            else
            {
                Log.d("isLocation","disable");
                alertSetting();
            }
        }
        else {
                // The answer comes back through onRequestPermissionsResult, which reads the
                // location or closes the screen.
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQ_LOCATION_PERM);
            }

    }


    /**
     * Not cancelable, so back presses and outside taps leave it open; its only button opens the
     * settings screen through FuncUtil and then dismisses the dialog.
     */
    public void alertSetting()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Peringatan");
        builder.setMessage("Anda harus mengaktifkan lokasi !");
        builder.setCancelable(false);
        builder.setPositiveButton("Go Setting", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                FuncUtil.OpenSetting(MainDrawerActivity.this);
                di.dismiss();
            }
        });
        builder.show();
    }



    /**
     * True only when both coarse and fine location are granted; a single grant counts as missing.
     */
    private boolean hasRequiredPermissions() {
        return EasyPermissions.hasPermissions(
                this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    /**
     * Returns early only when both location permissions are denied; otherwise it reads the fused
     * provider's last known location, stores it in the session as strings and sends it through
     * presentersendLocation.
     */
    @SuppressLint("MissingPermission")
    public void getCurrentLocation()
    {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        fusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        mLastLocation = location;
                        // No last known location: fall back to a default position
                        if (mLastLocation== null)
                        {
                            // With no last known location, fixed fallback coordinates are sent and
                            // stored; String.valueOf(-6.21462) stores "-6.21462".
                            objlocation.addProperty("latitude", -6.21462);
                            objlocation.addProperty("longitude", 106.84513);
                            sessionHandler.updateLatitude(String.valueOf(-6.21462));
                            sessionHandler.updateLongitude(String.valueOf(106.84513));
                        }
                        else
                        {
                            // The real fix is stored the same way, as a JSON number in objlocation
                            // and as a string in the session.
                            objlocation.addProperty("latitude", mLastLocation.getLatitude());
                            objlocation.addProperty("longitude", mLastLocation.getLongitude());
                            sessionHandler.updateLatitude(String.valueOf(mLastLocation.getLatitude()));
                            sessionHandler.updateLongitude(String.valueOf(mLastLocation.getLongitude()));
                        }


                        // Sent in both branches, so every successful location read produces one
                        // submit with the session token.
                        presentersendLocation.submitData(sessionHandler.getToken(), objlocation);
                    }
                });
    }


    /**
     * Callers pass the ten drawer rows in a fixed order: positions 1, 2, 6, 9 and 10 are the
     * top-level rows and section headers and turn white, while 3, 4, 5, 7 and 8 are the section
     * rows and return to grey_200.
     */
    public void init_menu(View m1, View m2, View m3, View m4, View m5, View m6, View m7, View m8,
                          View m9, View m10){
        m1.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        m2.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        m3.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_200));
        m4.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_200));
        m5.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_200));
        m6.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        m7.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_200));
        m8.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_200));
        m9.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        m10.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Whitens one section header; the toggle handlers use it on the section that is not being
     * toggled.
     */
    public void init_menutoggle(View m1){
        m1.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Greys m1 for levels 1 to 5 and also m2 only at level 2 with acc 21 to 23 or level 3 with acc
     * 31 or 32; for example (mnToggleRiwayat, mnRiwayatRop, 3, 32) greys both, while level 2 with
     * acc 0 greys only the header and any other level whitens m1.
     */
    public void active_menu(View m1, View m2, int level, int acc){
        switch (level){
            case 1:
                m1.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_300));
                break;
            case 2:
                m1.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_300));
                if (21 == acc){
                    m2.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_300));
                }else if (22 == acc){
                    m2.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_300));
                }else if (23 == acc){
                    m2.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_300));
                }
                break;
            case 3:
                m1.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_300));
                if (31 == acc){
                    m2.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_300));
                }else if (32 == acc){
                    m2.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_300));
                }
                break;
            case 4:
                m1.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_300));

                break;
            case 5:
                m1.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_300));
                break;
            default:
                m1.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                break;
        }
    }
    /**
     * Each caller passes fm, the support fragment manager, and one of the fragment instances
     * created in onCreate.
     */
    private void changeFragment(FragmentManager fm,Fragment fragment, String tag){
        // The title and logo are chosen from stateText, not from the fragment passed in, so every
        // caller must set tab and stateText before calling; an unmatched value leaves the
        // previous title and logo in place.
        if (stateText.getText().equals("dashboard")){
            layout_logo.setVisibility(View.VISIBLE);
            icLogoCrm.setVisibility(View.VISIBLE);
            // The dashboard is the only tab that shows the logo views, paired with an empty title.
            getSupportActionBar().setTitle("");

        }else if (stateText.getText().equals("laporanQlue")){
            layout_logo.setVisibility(View.GONE);
            icLogoCrm.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Laporan Geotagging");

        }else if (stateText.getText().equals("laporanRop")) {
            layout_logo.setVisibility(View.GONE);
            icLogoCrm.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Laporan Non-Geotagging");

        }else if (stateText.getText().equals("laporanCC")) {
            layout_logo.setVisibility(View.GONE);
            icLogoCrm.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Call Center 112");

        }else if (stateText.getText().equals("riwayatQlue")) {
            layout_logo.setVisibility(View.GONE);
            icLogoCrm.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Riwayat Laporan Geotagging");

        }else if (stateText.getText().equals("riwayatRop")) {
            layout_logo.setVisibility(View.GONE);
            icLogoCrm.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Riwayat Laporan Non-Geotagging");

        }else if (stateText.getText().equals("peta")){
            layout_logo.setVisibility(View.GONE);
            icLogoCrm.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Peta Lokasi Laporan");

        }else if (stateText.getText().equals("pengaturan")){
            layout_logo.setVisibility(View.GONE);
            icLogoCrm.setVisibility(View.GONE);
            getSupportActionBar().setTitle("Pengaturan");
        }
        // replace swaps whatever fragment sits in fragment_container for the given one under the
        // tag; commit() schedules the transaction instead of running it at once.
        fm.beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
    }

     /**
      * Turns both arrows back to 0 over 200 ms and collapses both sections; rows outside the
      * sections use it so no section stays open.
      */
     private static void collapseAll(View bt1, View lyt1, View bt2, View lyt2) {
         bt1.animate().setDuration(200).rotation(0);
         ViewAnimation.collapse(lyt1);

         bt2.animate().setDuration(200).rotation(0);
         ViewAnimation.collapse(lyt2);
     }

     /**
      * Collapse step run once the other section has finished expanding, returning that section's
      * arrow to 0.
      */
     private static void collapseAfter(View bt1, View lyt1) {
         bt1.animate().setDuration(200).rotation(0);
         ViewAnimation.collapse(lyt1);
     }

     private static void toggleSection(View bt1, View lyt1, View bt2, View lyt2) {
        // The arrow's rotation decides the direction: 0 means closed, so it turns to 90 and this
        // section expands.
        boolean show = toggleArrow(bt1);
         if (show) {
             // Once this section has expanded, collapse the other one
             ViewAnimation.expand(lyt1, new ViewAnimation.AnimListener() {
                 @Override
                 public void onFinish() {
                     collapseAfter(bt2,lyt2);
                 }
             });
         } else {
             ViewAnimation.collapse(lyt1);
         }
     }

     /**
      * Reads the rotation at tap time; for example at 0 it sets a 90 target and returns true, and
      * at 90 it sets 0 and returns false. Partway through the 200 ms animation the rotation is
      * neither value and counts as open.
      */
     public static boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(90);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

     /**
      * OK calls finishAffinity, which finishes this activity and the activities below it in the
      * task with the same affinity; Cancel only closes the dialog.
      */
     public void alertExit()
     {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Konfirmasi");
        dialog.setMessage("Apakah anda yakin ingin keluar dari aplikasi CRM ?");
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                finishAffinity();
            }
        });

        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
            }
        });

        dialog.show();
     }

     /**
      * Runs after onCreate and on each return to the screen, so the version check, config fetches
      * and badge count are repeated every time.
      */
     @Override
    protected void onResume() {
         super.onResume();
        presenterGetVersion.getVersion();

        firebaseConfig.fetchIsAllWorker(this);
        firebaseConfig.fetchPhone1(this);
        firebaseConfig.fetchPhone2(this);
        firebaseConfig.fetchPhone3(this);
        firebaseConfig.fetchEwsMinDay(this);
        firebaseConfig.fetchLoginDesc(this);
        firebaseConfig.fetchInfoReportMap(this);
        firebaseConfig.fetchDocUrl(this);

        firebaseConfig.fetchIsNotificationListEnabled(this);
        // The switcher's visibility follows the value this call returns, read right after the
        // fetch call above.
        isNotificationEnabled = firebaseConfig.fetchIsNotificationListEnabledFromXML(this);
        if (isNotificationEnabled)
            switcherNotif.setVisibility(View.VISIBLE);
        else
            switcherNotif.setVisibility(View.GONE);

        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        // Requests the count again with the current OneSignal user id, updating the badge after
        // the user returns from the notification screen.
        presenterCountNotif.getCountNotif(sessionHandler.getToken(),status.getSubscriptionStatus().getUserId(),sessionHandler.getUserId());
        Log.d("info","onresume");
    }

    /**
     * Ignores the request code and result arrays and checks both permissions again; if either is
     * still missing it shows a toast and closes this screen, skipping the location enabled check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (hasRequiredPermissions()){
            getCurrentLocation();
        }
        else {
            Toast.makeText(this, "Permission harus disetujui", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer only closes on back; the exit handling below runs only once the drawer is
        // shut.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else
        {
            // For example, presses at 0 s and 1.5 s open the exit dialog, while presses at 0 s and
            // 2.5 s just show the toast again and re-arm the flag.
            if (doubleBackToExitPressedOnce) {
                alertExit();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The Handler is created on the main thread, so the reset Runnable runs there 2000 ms
            // later.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_drawer, menu);
        return true;
    }

    /**
     * Both items open MenuBarLayoutActivity, differing only in the "param" extra, "faq" or
     * "about"; every path still ends in the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.action_bantuan:
            {
                Intent intent = new Intent(MainDrawerActivity.this,MenuBarLayoutActivity.class);
                intent.putExtra("param","faq");
                startActivity(intent);
            }
            break;
            case R.id.action_tentang:
            {
                Intent intent = new Intent(MainDrawerActivity.this,MenuBarLayoutActivity.class);
                intent.putExtra("param","about");
                startActivity(intent);
            }
            break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Commits the summary fragment into its container again and always reports the item as
     * handled.
     */
    public boolean onNavigationItemSelected(MenuItem item) {
        fmsummary.beginTransaction().replace(R.id.fragment_summary_side, content_summary, "fragmentsummaryside").commit();
        return true;
    }


    /**
     * Not cancelable: OK opens the app's store listing and leaves the dialog open, and Cancel
     * finishes this activity.
     */
    private void showDialogForceUpdate(String vername, String verbaru)
    {
        // Each resume checks the version again; a force update already on screen stays the only one.
        if (forceUpdateDialog != null && forceUpdateDialog.isShowing()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        // Stored before the dialog is shown, so the check above sees it on the next version
        // callback.
        forceUpdateDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_force_update);
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // lp starts as a copy of the dialog window's attributes, so only width and height change
        // when it is applied after show().
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView version = dialog.findViewById(R.id.user_version);
        TextView verup = dialog.findViewById(R.id.updated_version);

        // Shows the installed version name beside the version name reported by the server.
        version.setText("Versi aplikasi anda : " + vername);
        verup.setText("Versi aplikasi terbaru : " + verbaru);


        AppCompatButton ok = dialog.findViewById(R.id.bt_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.synovia.crmmobile"));
                startActivity(goToMarket);
            }
        });
        AppCompatButton cancel = dialog.findViewById(R.id.bt_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        dialog.show();
        window.setAttributes(lp);
    }

    /**
     * Cancelable dialog whose text is parsed as HTML; OK opens the link with ACTION_VIEW and then
     * closes the dialog, and Cancel only closes it.
     */
    private void showDialogSurvei(String teks, String link)
    {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_survey);
        dialog.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView content = dialog.findViewById(R.id.content);
        content.setText(Html.fromHtml(teks));
        AppCompatButton ok = dialog.findViewById(R.id.bt_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                startActivity(intent);

                dialog.dismiss();
            }
        });
        AppCompatButton cancel = dialog.findViewById(R.id.bt_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        window.setAttributes(lp);
    }


    @Override
    public void showSnackbar(String pesan) {

    }

    @Override
    public void updateView(Response<GetVersionResponse> response) {
        // A force update is shown only when the flag is 1 and the store version number is above
        // this build's number.
        if (response.body().getForceUpdate()==1)
        {
            try
            {
                // The store version must parse as an integer; for example "15" against version
                // code 14 shows the dialog, equal codes show nothing, and a non-numeric value
                // throws NumberFormatException, which is caught below.
                if (Integer.parseInt(response.body().getPlayStoreVersion()) > BuildConfig.VERSION_CODE)
                {
                    showDialogForceUpdate(BuildConfig.VERSION_NAME, response.body().getVersionName());
                }
            }
            catch (Exception e)
            {
                Log.d("exception",String.valueOf(e.getMessage()));
            }


        }
    }

    /**
     * Only the first item's count is read: a count of 3 shows the unread indicator and 0 hides it.
     */
    @Override
    public void cekCountNotif(ListNotificationResponse response) {
        if (response.getData().get(0).getCountNotif()>0)
        {

            indicatorView.setVisibility(View.VISIBLE);
        }
        else
        {
            indicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows child 0 of the switcher while the count request runs; dismisProgresCountNotif turns it
     * back to child 1.
     */
    @Override
    public void showProgresCountNotif() {
        switcherNotif.setDisplayedChild(0);
    }

    @Override
    public void dismisProgresCountNotif() {
        switcherNotif.setDisplayedChild(1);
    }

    /**
     * A failed count request hides the indicator, so no unread badge shows without a count.
     */
    @Override
    public void failedCekCountNotif() {
        indicatorView.setVisibility(View.GONE);
    }
}
