/*
 * Shows the detail screen for one report and the follow-up actions allowed on it. Each onResume
 * hides the action buttons and asks DetailReportPresenter for the report. updateView then fills
 * the fields, picks a status background and, depending on the "sumber" extra, shows either
 * location-based media plus a geocode lookup or non-location-based address, URL and image. For
 * statuses 2, 4 and 5 the button choice waits for the CekIdReportPresenter callback cekIdReport;
 * status 3 decides it at once. Each button opens a form activity with the report id, source,
 * updated_at and trace number taken from the latest response.
 */
package com.synovia.crmmobile.views.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.model.DetailReportResponse;
import com.synovia.crmmobile.model.GeoCodeResponse;
import com.synovia.crmmobile.model.ListReportDataResponse;
import com.synovia.crmmobile.presenter.cekidreport.CekIdReportPresenter;
import com.synovia.crmmobile.presenter.cekidreport.CekIdReportPresenterImpl;
import com.synovia.crmmobile.presenter.cekidreport.view.CekIdreportView;
import com.synovia.crmmobile.presenter.detailreport.DetailReportPresenter;
import com.synovia.crmmobile.presenter.detailreport.DetailReportPresenterImpl;
import com.synovia.crmmobile.presenter.detailreport.view.DetailReportView;
import com.synovia.crmmobile.presenter.getgeocoding.GetGeocodingPresenter;
import com.synovia.crmmobile.presenter.getgeocoding.GetGeocodingPresenterImpl;
import com.synovia.crmmobile.presenter.getgeocoding.view.GetGeocodingView;
import com.synovia.crmmobile.presenter.listnotification.PostReadNotificationPresenter;
import com.synovia.crmmobile.presenter.listnotification.PostReadNotificationPresenterImpl;
import com.synovia.crmmobile.presenter.listnotification.view.PostReadNotificationView;
import com.synovia.crmmobile.utils.FirebaseConfig;
import com.synovia.crmmobile.utils.FollowupButtonUtil;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.fragment.StatusLogFragment;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.text.ParseException;

import retrofit2.Response;

/**
 * Implements four presenter view interfaces, so presenter results arrive as callbacks on this
 * activity. Its fields carry state from one callback to the next: updateView stores ids and
 * coordinates that the click listeners, the geocode callback and cekIdReport read later.
 */
public class DetailReportActivity extends AppCompatActivity implements DetailReportView, GetGeocodingView, CekIdreportView, PostReadNotificationView {
    /**
     * Log tag for the player listener messages.
     */
    private static final String TAG = "DetailReportActivity";
    /**
     * Shared meter used only when buildDataSourceFactory(true) is called. The DASH and
     * SmoothStreaming manifest loaders are built with false, so they get no meter.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Kept as a field so onResume can read the estimate extras again on every resume.
     */
    private Bundle bundle;

    DetailReportPresenter presenter;
    CekIdReportPresenter presenterCekID;
    GetGeocodingPresenter presentergeoCoding;

    SessionHandler sessionHandler;
    /**
     * idreport_param comes from the "id" extra and is used for the read-notification body, the ID
     * check and the external report link. trace_no_param is the key for the detail fetch.
     * updated_at and trace_no come from the last response and are passed to every form activity.
     */
    private String idreport_param, trace_no_param, sumber_param, state_param, imageurl, updated_at, trace_no;
    /**
     * Set in updateView before the geocode request goes out, so the map click in updateViewGeocode
     * sees the id and status of the same response.
     */
    private String finalReportId;
    /**
     * idcat holds the category id of the latest response and goes to the completion form.
     */
    private int finalReportStatus, idcat;
    @BindView(R.id.parent_view)
    View parent_view;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.idreport)
    TextView idreport;
    @BindView(R.id.est_selesai)
    TextView estSelesai;
    @BindView(R.id.tgl_est_selesai)
    TextView tglEstSelesai;
    @BindView(R.id.tgl_est_start)
    TextView tglEstStart;
    @BindView(R.id.sisa_waktu)
    TextView sisaWaktu;
    @BindView(R.id.keterangan)
    TextView tvKeterangan;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.sumber)
    TextView sumber;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.kategori)
    TextView kategori;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.kelurahan)
    TextView kelurahan;
    @BindView(R.id.source_detail)
    TextView source_detail;
    @BindView(R.id.url)
    TextView url;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.bt_tiketing)
    View btTiketing;
    @BindView(R.id.ewp_layout)
    View ewpLayout;
    @BindView(R.id.imgreport)
    ImageView imgreport;
    @BindView(R.id.btn_process)
    Button btnProcess;
    @BindView(R.id.btn_coordination)
    Button btnCoordination;
    @BindView(R.id.btn_dispatch)
    Button btnDispatch;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.detailSwitcher)
    ViewSwitcher detailSwitcher;
    @BindView(R.id.address_layout)
    View addressLayout;
    @BindView(R.id.url_layout)
    View urlLayout;
    @BindView(R.id.layout_status)
    View layoutStatus;
    @BindView(R.id.coord_layout)
    View coordLayout;
    @BindView(R.id.button_section)
    LinearLayout button_section;
    @BindView(R.id.scroll)
    LinearLayout scroll;
    @BindView(R.id.userreporter)
    TextView userreporter;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.label_layout)
    View label_layout;
    @BindView(R.id.layout_privacy)
    View layoutPrivacy;
    @BindView(R.id.label_privacy)
    TextView tvLabelPrivacy;
    @BindView(R.id.tv_reporter_label)
    TextView userreporterLabel;
    @BindView(R.id.tv_reporter_separator)
    TextView userreporterSeparator;
    @BindView(R.id.tv_kelurahan_label)
    TextView tv_kelurahan_label;
    @BindView(R.id.tv_kelurahan_separator)
    TextView tv_kelurahan_separator;
    /**
     * Set only in the location-based branch and otherwise stay 0.0; the ticket form always gets
     * them, the dispatch form only for location-based reports.
     */
    double latitude, longitude;
    /**
     * Status log fragment, looked up by tag so that repeated updateView calls do not add it twice.
     */
    Fragment fragment_status;
    private String urlrop;
    /**
     * Starts from the "userbiro" extra and is overwritten by cekIdReport; the ticket form receives
     * the value current at click time.
     */
    private boolean userbiro;
    /**
     * JSON body for the read-notification POST; onCreate fills it with user id, device id and
     * report id.
     */
    private JsonObject obj;
    private Analytics analytics;

    /**
     * ewppending ("ewp" extra) switches the screen to the estimate panel and hides every action
     * button. ewpcek starts from the "ewpcek" extra and is reset by cekIdReport to whether the
     * listing response has an estimate date.
     */
    boolean ewppending = false, ewpcek=false;
    /**
     * Remote-config flags read once in onCreate. They control anonymising the reporter, hiding the
     * reporter row, hiding the URL row and disabling the external-source link.
     */
    private Boolean isAnonymous, isAnonymousNotAdmin, isHideUser, isHideTwitterAdmin, isHideTwitterAll, isRemoveLinkQlue,
            isRemoveLinkQlueNotAdmin;
    private String labelAnonim;

    /**
     * Returns an intent with only the target class set. onCreate reads the extras without a null
     * check, so callers must add at least "id", "trace_no" and "sumber" before starting it.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DetailReportActivity.class);
        return intent;
    }

    //exoplayer
    private Handler mainHandler;
    private SimpleExoPlayerView exoPlayerView;
    /**
     * Built with the bandwidth meter and used for media segments and for the extractor source.
     */
    private DataSource.Factory mediaDataSourceFactory;
    private SimpleExoPlayer player;

    /**
     * Sends the read-notification POST when the screen is opened from an unread notification.
     */
    private PostReadNotificationPresenter presenterReadNotif;
    /**
     * Both keep their defaults (false and null) when the extras lack the keys; a null read_at is
     * taken as unread.
     */
    private boolean isNotification = false;
    private String read_at = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because the bound views must already be
        // in the inflated layout.
        setContentView(R.layout.activity_detail_report);
        ButterKnife.bind(this, this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here because the toolbar was set as the support action bar on
        // the previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(" ");
        analytics = Analytics.newInstance(this);
        analytics.trackShowFeature(R.string.analytics_feature_detaillaporan);
        // Flags are read once per activity instance; a config change only takes effect after the
        // activity is recreated.
        FirebaseConfig config = new FirebaseConfig();
        isAnonymous = config.fetchIsAnonymous(this);
        isAnonymousNotAdmin = config.fetchIsAnonymousNotAdmin(this);
        isHideUser = config.fetchIsHideUser(this);
        isHideTwitterAdmin = config.fetchIsHideTwitterAdmin(this);
        isHideTwitterAll = config.fetchIsHideTwitterAll(this);
        labelAnonim = config.fetchLabelAnonim(this);
        isRemoveLinkQlue = config.fetchIsRemoveLinkQlue(this);
        isRemoveLinkQlueNotAdmin = config.fetchIsRemoveLinkQlueNotAdmin(this);
        sessionHandler = SessionHandler.getInstance(this);
        bundle = getIntent().getExtras();
        // "sumber" must be "location-based" or "non-location-based" for updateView to fill the
        // media and report id; any other value leaves the id null and the media untouched.
        idreport_param = bundle.getString("id");
        trace_no_param = bundle.getString("trace_no");
        sumber_param = bundle.getString("sumber");
        state_param = bundle.getString("state");
        userbiro = bundle.getBoolean("userbiro");
        ewppending = bundle.getBoolean("ewp");
        ewpcek = bundle.getBoolean("ewpcek");
        //notif
        if (bundle.containsKey("isNotification")) {
            isNotification = bundle.getBoolean("isNotification");
        }
        if (bundle.containsKey("read_at")) {
            read_at = bundle.getString("read_at");
        }
        // Estimate panel for pending reports. estSelesai shows FuncUtil.diffDate of the start and
        // finish extras; if either date fails to parse, the text stays unchanged and only a stack
        // trace is logged. onResume repeats this same block.
        if (ewppending) {
            ewpLayout.setVisibility(View.VISIBLE);
            btTiketing.setVisibility(View.GONE);
            String estimated_at = bundle.getString("estimated_at");
            tglEstSelesai.setText(estimated_at);
            String estimated_days = bundle.getString("estimated_days");
            String estimated_start = bundle.getString("estimated_start");
            tglEstStart.setText(FuncUtil.stringtoDateFormat(estimated_start));
            String estimated_finish = bundle.getString("estimated_finish");
            bundle.getString("date_now");
            button_section.setVisibility(View.GONE);
            try {
                estSelesai.setText(String.valueOf(FuncUtil.diffDate(estimated_start, estimated_finish)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // String.valueOf on a null String picks the Object overload and shows the text "null"
            // when the extra is absent.
            sisaWaktu.setText(String.valueOf(estimated_days));
            String keterangan = bundle.getString("keterangan");
            tvKeterangan.setText(keterangan);
        }
        // Every action button starts hidden; the status-3 branch of updateView and cekIdReport
        // show only those allowed for the user.
        btnProcess.setVisibility(View.GONE);
        btnCoordination.setVisibility(View.GONE);
        btnDispatch.setVisibility(View.GONE);
        btnComplete.setVisibility(View.GONE);
        btTiketing.setVisibility(View.GONE);

        obj = new JsonObject();
        presenterReadNotif = new PostReadNotificationPresenterImpl(this, this);
        // Each presenter gets this activity as both Context and view, so results come back through
        // the interface methods below.
        presenter = new DetailReportPresenterImpl(this, this);
        presenterCekID = new CekIdReportPresenterImpl(this, this);
        presentergeoCoding = new GetGeocodingPresenterImpl(this, this);

        //notif
        if (isNotification) {
            // The OneSignal subscription state supplies the device's push user id, sent as
            // "app_id" next to the session user id.
            OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
            obj.addProperty("user_id", sessionHandler.getUserId());
            obj.addProperty("app_id", status.getSubscriptionStatus().getUserId());
            obj.addProperty("id_report", idreport_param);
            // The POST is sent only when no read time was passed, so a notification already marked
            // read is not marked again.
            if (read_at == null) {
                presenterReadNotif.submitData(sessionHandler.getToken(), obj);
            }
        }

        // urlrop is set only in the non-location-based branch of updateView; the code there shows
        // this row only after urlrop has been assigned.
        urlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(urlrop));
                startActivity(i);
            }
        });

        imgreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DetailReportActivity.this, FullImageActivity.class);
                // FullImageActivity receives the "noimage" sentinel when no image URL was set; the
                // non-location branch uses the same sentinel.
                i.putExtra("image", imageurl == null ? "noimage" : imageurl);
                startActivity(i);
            }
        });
        //Shimmer here
        ShimmerLayout shimmerLayout =
                findViewById(R.id.shimmer_text);
        // The shimmer animates the loading child of detailSwitcher; showProgres shows that child
        // while a request runs.
        shimmerLayout.startShimmerAnimation();

        //exoplayer
        mediaDataSourceFactory = buildDataSourceFactory(true);
        mainHandler = new Handler();
        // A separate local meter feeds adaptive track selection; the static meter only measures
        // data-source traffic.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // Created once per activity and released in onDestroy; exoplayerCall only prepares new
        // sources on this same instance.
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);

        exoPlayerView = findViewById(R.id.exoPlayerView);
        exoPlayerView.setPlayer(player);
        exoPlayerView.setUseController(true);
        exoPlayerView.requestFocus();
        // Html.fromHtml renders the markup in the privacy string resource as styled text.
        String privacyLabel = getString(R.string.label_privacy_detail);
        tvLabelPrivacy.setText(Html.fromHtml(privacyLabel));
    }

    /**
     * Runs after FollowupButtonUtil has set the buttons and adjusts only the ticket and
     * coordination buttons. For the listed session levels the ticket button shows unless ewpcek is
     * set; ewpcek also hides coordination, and ewppending hides all five. Other levels only lose
     * the ticket button. The session level must be a numeric string, or Integer.parseInt throws.
     */
    public void cekTiketingUserLevel() {
        int userlevel = Integer.parseInt(sessionHandler.getUserLevel());
        if (userlevel == 4 || userlevel == 6 || userlevel == 8 || userlevel == 5 || userlevel == 7) {
            if (ewpcek) {
                btTiketing.setVisibility(View.GONE);
                btnCoordination.setVisibility(View.GONE);
            }else {
                btTiketing.setVisibility(View.VISIBLE);
            }
            if (ewppending) {
                btnCoordination.setVisibility(View.GONE);
                btnDispatch.setVisibility(View.GONE);
                btnProcess.setVisibility(View.GONE);
                btnComplete.setVisibility(View.GONE);
                btTiketing.setVisibility(View.GONE);
            }
        } else {
            btTiketing.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Forces the "mp3" extension, so buildMediaSource infers TYPE_OTHER and uses an extractor
     * source whatever the URL looks like. playWhenReady is not set here, so the user starts
     * playback with the player's controller. The listener only logs.
     */
    private void exoplayerCall(String url) {
        MediaSource mediaSource = buildMediaSource(Uri.parse(url), "mp3");
        player.prepare(mediaSource);
        player.addListener(new Player.EventListener() {
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.d(TAG, "onTracksChanged: " + trackGroups.length);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d(TAG, "onLoadingChanged: " + isLoading);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d(TAG, "onPlayerStateChanged: " + playWhenReady);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.e(TAG, "onPlayerError: ", error);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    /**
     * With a non-empty override, the type is inferred from "." plus the extension: "mp3" gives
     * ".mp3", which is TYPE_OTHER and leads to the extractor. An empty override infers the type
     * from the URI. Any other type, such as HLS, throws IllegalStateException.
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        int type = TextUtils.isEmpty(overrideExtension) ?
                Util.inferContentType(uri) : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
                // Manifest requests use a factory without the bandwidth meter; chunk requests go
                // through mediaDataSourceFactory, which has it.
                return new DashMediaSource(uri, buildDataSourceFactory(false),
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory), mainHandler, null);
            case C.TYPE_SS:
                return new SsMediaSource(uri, buildDataSourceFactory(false),
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory), mainHandler, null);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, mediaDataSourceFactory, new DefaultExtractorsFactory(), mainHandler,
                        null);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Maps true to the shared static meter and false to null, meaning no bandwidth measurement.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return buildDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    /**
     * DefaultDataSourceFactory serves file, asset and content URIs itself and hands http(s) URIs
     * to the HTTP factory built below.
     */
    public DataSource.Factory buildDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactory(this, bandwidthMeter,
                buildHttpDataSourceFactory(bandwidthMeter));
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // Util.getUserAgent builds the user-agent string from the app's name and version plus the
        // given suffix.
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "ExoPlayerDemo"), bandwidthMeter);
    }

    //end exoplayer
    public Integer stringToInt(String x) {
    	Integer value = null; 
    	if(x == null){
    		return null;
    	}else{
    		value = Integer.parseInt(x);
    	}
    	return value;
    }
    @Override
    public void updateView(Response<DetailReportResponse> response) {
    	/*
    	 if app admin hide nama pengguna atau laporan aplikasi , diisi dengan 'anonim'
    	*/
        updated_at = response.body().getData().getUpdatedAt();
        kelurahan.setText(response.body().getData().getNamaKelurahan());
        // The username is written first and the anonymous flags come after it, so later
        // assignments win and overwrite it with labelAnonim.
        if(response.body().getData().getUsername() != null)
            userreporter.setText(response.body().getData().getUsername());
        if(isAnonymous)
            userreporter.setText(labelAnonim);

        // Anonymises for every session level except 1. For example, level "3" gives stringToInt 3,
        // which is != 1, so the label is shown; level "1" keeps the username. A null or empty
        // level skips the check.
        if (isAnonymousNotAdmin) {
            String level = sessionHandler.getUserLevel();
            if (level != null && !level.isEmpty()) {
                if (stringToInt(level) != 1) {
                    userreporter.setText(labelAnonim);
                }
            }
        }

        // Both branches set visibility explicitly, so a refresh after the flag changes shows the
        // row again.
        if (isHideUser) {
            userreporter.setVisibility(View.GONE);
            userreporterLabel.setVisibility(View.GONE);
            userreporterSeparator.setVisibility(View.GONE);
        } else {
            userreporter.setVisibility(View.VISIBLE);
            userreporterLabel.setVisibility(View.VISIBLE);
            userreporterSeparator.setVisibility(View.VISIBLE);
        }
        sumber.setText(response.body().getData().getSourceName());

        // FuncUtil maps the numeric status id to its display name.
        String nameStatus = FuncUtil.setNameStatusById(response.body().getData().getIdMasterStatus());
        status.setText(nameStatus);

        date.setText(response.body().getData().getDate());
        content.setText(response.body().getData().getContent());
        // Turns web URLs in the report content into clickable links.
        Linkify.addLinks(content, Linkify.WEB_URLS);
        idcat = response.body().getData().getIdCategory();
        trace_no = response.body().getData().getTraceNo();

        // This local int shadows the status TextView field for the rest of the method, so "status"
        // below means the id.
        final int status = response.body().getData().getIdMasterStatus();

        // ewppending shows the content child at once, since the status branches below may not
        // switch it.
        if (ewppending) {
            detailSwitcher.setDisplayedChild(0);
        }
        // Statuses 2, 4 and 5 defer the button choice to the asynchronous ID check, whose
        // cekIdReport and dismisProgresCekID callbacks set buttons and switch to content. Status 3
        // decides now from session level, session user id and report owner id.
        if (status == 2 || status == 4 || status == 5) {
            presenterCekID.getIDReport(sessionHandler.getToken(), sumber_param, idreport_param);
        } else if (status == 3) {
            detailSwitcher.setDisplayedChild(0);
            btTiketing.setVisibility(View.GONE);
            FollowupButtonUtil.showhideButtonDikerjakan(btnProcess, btnDispatch, btnCoordination, btnComplete, Integer.valueOf(sessionHandler.getUserLevel()), sessionHandler.getUserId(), String.valueOf(response.body().getData().getIdUser()), response.body().getData().getIdMasterStatus());

            // The section shows only when dispatch or complete is visible. If only process or
            // coordination is visible, the section stays hidden.
            if(btnDispatch.getVisibility()==View.VISIBLE || btnComplete.getVisibility()==View.VISIBLE) {
                button_section.setVisibility(View.VISIBLE);
            }else {
                button_section.setVisibility(View.GONE);
            }
        }

        // Completed reports show no actions. The label row appears only when a category label id
        // exists; with detectLabel 1, label "X" is shown as "Lain - lain : X", and a null label
        // gives "Lain - lain : -". Otherwise the raw label is shown.
        if (status == 6) {
            detailSwitcher.setDisplayedChild(0);
            btTiketing.setVisibility(View.GONE);
            button_section.setVisibility(View.GONE);
            if (response.body().getData().getCategoryLabelId() != null) {
                label_layout.setVisibility(View.VISIBLE);
                if (response.body().getData().getDetectLabel() == 1) {
                    label_layout.setVisibility(View.VISIBLE);
                    if (response.body().getData().getLabel() != null) {
                        String labelIsClickedLain = "Lain - lain : " + response.body().getData().getLabel();
                        label.setText(labelIsClickedLain);
                    } else {
                        String labelIslainLain = "Lain - lain : -";
                        label.setText(labelIslainLain);
                    }

                } else {
                    label.setText(response.body().getData().getLabel());

                }
            } else {
                label_layout.setVisibility(View.GONE);
            }
        }

        // Picks the status background drawable; any id outside 2 to 6 leaves the current
        // background as it is.
        if (response.body().getData().getIdMasterStatus() == 2) {
            layoutStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_wait));
        } else if (response.body().getData().getIdMasterStatus() == 3) {
            layoutStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_process));
        } else if (response.body().getData().getIdMasterStatus() == 4) {
            layoutStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_dispatch));
        } else if (response.body().getData().getIdMasterStatus() == 5) {
            layoutStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_coordination));
        } else if (response.body().getData().getIdMasterStatus() == 6) {
            layoutStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_complete));
        }
        // Stay null and 0 when "sumber" matches neither branch, and are then passed on as such to
        // the fragment, listeners and map click.
        String id_report_get = null;
        int id_report_status = 0;
        // For location-based reports the id used in follow-up calls is the source report id, not
        // the numeric id.
        if (sumber_param.equals("location-based")) {
            id_report_get = response.body().getData().getIdReportSource();
            id_report_status = response.body().getData().getIdMasterStatus();
            idreport.setText(String.valueOf(response.body().getData().getTraceNo()));
            // A private report shows the privacy notice and gets the taller button-section height
            // from resources; otherwise the normal height is restored, since the same view is
            // reused on every refresh.
            if (response.body().getData().getIsPrivate()) {
                layoutPrivacy.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams paramsPrivacy = (LinearLayout.LayoutParams) button_section.getLayoutParams();
                paramsPrivacy.height = getResources().getDimensionPixelSize(R.dimen.button_section_height_privasi);
                button_section.setLayoutParams(paramsPrivacy);
            } else {
                layoutPrivacy.setVisibility(View.GONE);
                LinearLayout.LayoutParams paramsPrivacy = (LinearLayout.LayoutParams) button_section.getLayoutParams();
                paramsPrivacy.height = getResources().getDimensionPixelSize(R.dimen.button_section_height);
                button_section.setLayoutParams(paramsPrivacy);
            }

            // Kept for the ticket and dispatch forms.
            latitude = response.body().getData().getLatitude();
            longitude = response.body().getData().getLongitude();

            kategori.setText(response.body().getData().getCategory());
            source_detail.setVisibility(View.GONE);

            // Makes the source name a link to the external app. If no launch intent exists, the
            // null check throws NameNotFoundException to jump to the store-page fallback.
            // Otherwise a web VIEW intent for the report, built from idreport_param, is started.
            // Any other exception opens the store if the app is missing, or else launches the app
            // directly in a new task.
            if (response.body().getData().getSourceName().equals("qlue")) {
                /*
                direct intent  qlue
                if qlue not install intent to playstore
                 */

                sumber.setTextColor(ContextCompat.getColor(this, R.color.blue_600));
                sumber.setClickable(true);
                sumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            PackageManager manager = getPackageManager();
                            Intent startIntent = manager.getLaunchIntentForPackage("org.qluein.android");
                            if (startIntent == null)
                                throw new PackageManager.NameNotFoundException();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://qlue.co.id/post/#" + idreport_param));

                            startActivity(intent);

                        } catch (PackageManager.NameNotFoundException e1) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=org.qluein.android"));
                            startActivity(intent);
                        } catch (Exception e1) {

                            PackageManager manager = getPackageManager();
                            Intent startIntent = manager.getLaunchIntentForPackage("org.qluein.android");
                            if (startIntent == null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=org.qluein.android"));
                                startActivity(intent);
                            } else {
                                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(startIntent);
                            }
                        }
                    }
                });

                // setOnClickListener above marks the view clickable, so setClickable(false) must
                // come after it to stop taps. This flag disables the link for every level except
                // 1; the next flag disables it for all users.
                if (isRemoveLinkQlueNotAdmin) {
                    if (sessionHandler.getUserLevel() != null) {
                        if (Integer.parseInt(sessionHandler.getUserLevel()) != 1) {
                            sumber.setClickable(false);
                            sumber.setTextColor(ContextCompat.getColor(this, R.color.grey_60));
                        }
                    }
                }

                if (isRemoveLinkQlue) {
                    Log.d("removelink", "masuk");
                    sumber.setClickable(false);
                    sumber.setTextColor(ContextCompat.getColor(this, R.color.grey_60));
                }
            }

            // A null, empty or whitespace-only title shows "-". For example, "  " is non-empty but
            // trims to "", so it becomes "-".
            if (!TextUtils.isEmpty(response.body().getData().getTitle())) {
                if (!TextUtils.isEmpty(response.body().getData().getTitle().trim())) {
                    title.setText(response.body().getData().getTitle());
                } else {
                    title.setText("-");
                }
            } else {
                title.setText("-");
            }

            // "video" shows the player and prepares the media URL; "image" shows the image view
            // and stores imageurl for the full-screen click. Any other format leaves both views as
            // they were.
            if (response.body().getData().getMediaFormat().equals("video")) {
                exoPlayerView.setVisibility(View.VISIBLE);
                imgreport.setVisibility(View.GONE);
                exoplayerCall(response.body().getData().getMedia());
            } else if (response.body().getData().getMediaFormat().equals("image")) {
                exoPlayerView.setVisibility(View.GONE);
                imgreport.setVisibility(View.VISIBLE);
                imageurl = response.body().getData().getMedia();
                // Glide loads are skipped once the activity is finishing or destroyed, since this
                // runs from an asynchronous callback.
                if (isValidContextForGlide(DetailReportActivity.this)) {
                    FuncUtil.loadImageUrlNoRadiusNoTransform(response.body().getData().getMedia(), this, imgreport);
                }
            }
        } else if (sumber_param.equals("non-location-based")) {
            // Non-location reports use their numeric id, turned into a string, as the follow-up
            // id.
            id_report_get = String.valueOf(response.body().getData().getId());
            id_report_status = response.body().getData().getIdMasterStatus();

            //jika skpd tidak sesuai dengan skpd assignment
            if (Integer.parseInt(sessionHandler.getIdSkpd()) != response.body().getData().getIdSkpd()) {
                button_section.setVisibility(View.GONE);
                FuncUtil.showSnackbarError(this, parent_view, "Laporan ini bukan merupakan kewenangan skpd anda!");
            }

            //jika sebagai unit yang dimaksud bukan merupakan assignment
            if (Integer.parseInt(sessionHandler.getUserLevel())== 9 ) {
                if (Integer.parseInt(sessionHandler.getUserId()) !=response.body().getData().getAssigned_to()) {
                    button_section.setVisibility(View.GONE);
                    FuncUtil.showSnackbarError(this, parent_view, "Laporan ini bukan merupakan kewenangan anda!");
                }

            }
            idreport.setText(String.valueOf(response.body().getData().getTraceNo()));
            title.setText(response.body().getData().getTitle());

            kategori.setText(response.body().getData().getCategoryName());
            // This source has no kelurahan, so its label, separator and value are hidden, and the
            // linkified source detail is shown instead.
            tv_kelurahan_label.setVisibility(View.GONE);
            tv_kelurahan_separator.setVisibility(View.GONE);
            kelurahan.setVisibility(View.GONE);
            source_detail.setVisibility(View.VISIBLE);
            source_detail.setText(response.body().getData().getSourceDetail());
            Linkify.addLinks(source_detail, Linkify.WEB_URLS);

            // A non-empty location text shows the address row. Otherwise the address row is hidden
            // and the URL row is considered instead.
            if (!TextUtils.isEmpty(response.body().getData().getLocationText())) {
                addressLayout.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(response.body().getData().getLocationText())) {
                    address.setText(response.body().getData().getLocationText());

                } else {
                    address.setTypeface(null, Typeface.ITALIC);
                    address.setText("Alamat tidak tersedia");
                }
            } else {
                addressLayout.setVisibility(View.GONE);

                if (response.body().getData().getUrl() != null) {
                    if (!TextUtils.isEmpty(response.body().getData().getUrl())) {
                        if (!isHideTwitterAll && !isHideTwitterAdmin) {
                            urlLayout.setVisibility(View.VISIBLE);
                        }
                        urlrop = response.body().getData().getUrl();
                        if (!urlrop.startsWith("http://") && !urlrop.startsWith("https://")) {
                            urlrop = "http://" + urlrop;
                        }
                        url.setText(response.body().getData().getUrl());
                    }
                }

                //Twitter
                if (isHideTwitterAll) {
                    urlLayout.setVisibility(View.GONE);
                }
                if (isHideTwitterAdmin) {
                    if (sessionHandler.getUserLevel() != null) {
                        if (Integer.parseInt(sessionHandler.getUserLevel()) == 1 && urlrop != null) {
                            urlLayout.setVisibility(View.VISIBLE);
                        } else {
                            urlLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }


            // The image view is always shown here. An empty media value stores the "noimage"
            // sentinel and loads the placeholder.
            imgreport.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(response.body().getData().getMedia())) {
                imageurl = response.body().getData().getMedia();
                if (isValidContextForGlide(DetailReportActivity.this)) {
                    FuncUtil.loadImageUrlNoRadiusNoTransform(response.body().getData().getMedia(), this, imgreport);
                }
            } else {
                imageurl = "noimage";
                if (isValidContextForGlide(DetailReportActivity.this)) {
                    FuncUtil.loadNoImage(this, imgreport);
                }
            }
        }

        // Copied to fields so the geocode map click can read them after this method returns.
        finalReportId = id_report_get;
        finalReportStatus = id_report_status;

        // Only location-based reports are geocoded, using the source report id; the result arrives
        // in updateViewGeocode.
        if (sumber_param.equals("location-based")) {
            presentergeoCoding.getGeocode(sessionHandler.getToken(), id_report_get);
        }

        // The anonymous listeners need an effectively final copy. They are replaced on every
        // updateView, so they hold the latest id, while updated_at, trace_no and the coordinates
        // are read from fields at click time.
        final String finalIdReportGet = id_report_get;
        // The ticket form gets the coordinates, the biro flag and the version fields needed to
        // create a ticket for this report.
        btTiketing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DetailReportActivity.this, ListTicketCatActivity.class);
                i.putExtra("id_report", finalIdReportGet);
                i.putExtra("sumber", sumber_param);
                i.putExtra("latitude", latitude);
                i.putExtra("longitude", longitude);
                i.putExtra("userbiro", userbiro);
                i.putExtra("updated_at", updated_at);
                i.putExtra("trace_no", trace_no);
                startActivity(i);
                //tracking
                analytics.trackAction(R.string.analytics_category_detaillaporan,
                        R.string.analytics_action_detaillaporan_click_tiket);
            }
        });

        btnProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DetailReportActivity.this, FormProcessActivity.class);
                i.putExtra("id_report", finalIdReportGet);
                i.putExtra("sumber", sumber_param);
                i.putExtra("updated_at", updated_at);
                i.putExtra("trace_no", trace_no);
                startActivity(i);
                //tracking
                analytics.trackAction(R.string.analytics_category_detaillaporan,
                        R.string.analytics_action_detaillaporan_click_proses);
            }
        });

        // Dispatch sends "param" "form" and adds coordinates only for location-based reports.
        btnDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DetailReportActivity.this, FormDispatchActivity.class);
                i.putExtra("id_report", finalIdReportGet);
                i.putExtra("param", "form");
                i.putExtra("sumber", sumber_param);
                i.putExtra("updated_at", updated_at);
                i.putExtra("trace_no", trace_no);
                if (sumber_param.equals("location-based")) {
                    i.putExtra("latitude", latitude);
                    i.putExtra("longitude", longitude);
                }
                startActivity(i);
                //tracking
                analytics.trackAction(R.string.analytics_category_detaillaporan,
                        R.string.analytics_action_detaillaporan_click_disposisi);
            }
        });

        btnCoordination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DetailReportActivity.this, FormCoordinationActivity.class);
                i.putExtra("id_report", finalIdReportGet);
                i.putExtra("param", "form");
                i.putExtra("sumber", sumber_param);
                i.putExtra("updated_at", updated_at);
                i.putExtra("trace_no", trace_no);
                startActivity(i);
                //tracking
                analytics.trackAction(R.string.analytics_category_detaillaporan,
                        R.string.analytics_action_detaillaporan_click_koordinasi);
            }
        });

        // Completion also passes the category id stored from the latest response.
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DetailReportActivity.this, FormCompletionActivity.class);
                i.putExtra("id_report", finalIdReportGet);
                i.putExtra("sumber", sumber_param);
                i.putExtra("idcat", idcat);
                i.putExtra("updated_at", updated_at);
                i.putExtra("trace_no", trace_no);
                startActivity(i);
                //tracking
                analytics.trackAction(R.string.analytics_category_detaillaporan,
                        R.string.analytics_action_detaillaporan_click_selesai);
            }
        });

        //UI
        Bundle data = new Bundle();
        // Arguments for the status log fragment. It is added only when no fragment with this tag
        // exists, so refreshes and recreation keep the first instance with its original arguments.
        // commitAllowingStateLoss lets the commit go through even if this callback arrives after
        // the state was saved.
        data.putString("id", id_report_get);
        data.putString("sumber", sumber_param);
        data.putString("state", state_param);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment_status = fragmentManager.findFragmentByTag("FragmentStatus");
        if (fragment_status == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment_status = new StatusLogFragment();
            fragment_status.setArguments(data);
            fragmentTransaction.add(R.id.fragment_container_status, fragment_status, "FragmentStatus");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Returns false for a null context and for an Activity that is destroyed or finishing; any
     * other non-null context returns true. Used to guard Glide loads started from network
     * callbacks.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("cycle", "on pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("cycle", "on stop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the player created in onCreate, freeing its decoders and network
        // resources.
        player.stop();
        player.release();
    }


    /**
     * Runs on first show and on every return from a form activity. It re-applies the estimate
     * panel, hides all buttons and fetches the report again by trace number, so the changes made
     * in the forms show up.
     */
    @Override
    protected void onResume() {
        if (ewppending) {
            ewpLayout.setVisibility(View.VISIBLE);
            btTiketing.setVisibility(View.GONE);
            String estimated_at = bundle.getString("estimated_at");
            tglEstSelesai.setText(estimated_at);
            String estimated_days = bundle.getString("estimated_days");
            String estimated_start = bundle.getString("estimated_start");
            tglEstStart.setText(FuncUtil.stringtoDateFormat(estimated_start));
            String estimated_finish = bundle.getString("estimated_finish");
            bundle.getString("date_now");
            button_section.setVisibility(View.GONE);
            try {
                estSelesai.setText(String.valueOf(FuncUtil.diffDate(estimated_start, estimated_finish)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sisaWaktu.setText(String.valueOf(estimated_days));
            String keterangan = bundle.getString("keterangan");
            tvKeterangan.setText(keterangan);
        }
        btnProcess.setVisibility(View.GONE);
        btnCoordination.setVisibility(View.GONE);
        btnDispatch.setVisibility(View.GONE);
        btnComplete.setVisibility(View.GONE);
        btTiketing.setVisibility(View.GONE);
        // The fetch passes ewppending so the presenter can request the pending-estimate variant;
        // the result arrives in updateView, or in showSnackbarMessage on error.
        presenter.getDetailReport(sessionHandler.getToken(), sumber_param, trace_no_param, ewppending);
        super.onResume();
        Log.d("info", "onresume");
    }

    /**
     * Left empty: when the ID check finds nothing, the buttons stay as they are.
     */
    @Override
    public void nothingID() {
    }

    /**
     * Child 1 is the shimmer placeholder. Child 0 returns through showSnackbarMessage,
     * dismisProgresCekID, or updateView for status 3, status 6 or pending reports.
     */
    @Override
    public void showProgres() {
        detailSwitcher.setDisplayedChild(1);
    }

    @Override
    public void dismisProgres() {


    }

    @Override
    public void showSnackbarMessage(String message) {
        // Switches to content first so the error snackbar is not shown over the loading
        // placeholder.
        detailSwitcher.setDisplayedChild(0);
        FuncUtil.showSnackbarError(this, parent_view, message);
    }

    @Override
    public void showProgressGeocode() {

    }

    @Override
    public void showSnackbarGeocode(String message) {

    }

    @Override
    public void dismissProgressGeocode() {

    }

    /**
     * Shows the geocoded address as a link only for location-based reports. The map gets the
     * report id and status stored by updateView, and the coordinates from the geocode response
     * captured by the listener.
     */
    @Override
    public void updateViewGeocode(final Response<GeoCodeResponse> response) {
        if (sumber_param.equals("location-based")) {
            address.setText(response.body().getAddress());
            address.setTextColor(ContextCompat.getColor(this, R.color.blue_600));
            addressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(DetailReportActivity.this, MapMarkerReportActivity.class);
                    i.putExtra("report_id", finalReportId);
                    i.putExtra("latitude", response.body().getLatitude());
                    i.putExtra("longitude", response.body().getLongitude());
                    i.putExtra("report_status_id", finalReportStatus);
                    startActivity(i);
                    //tracking
                    analytics.trackAction(R.string.analytics_category_detaillaporan,
                            R.string.analytics_action_detaillaporan_click_address);
                }
            });
        }
    }

    @Override
    public void showProgresCekID() {

    }

    @Override
    public void showErrorCekID(String error) {
        // Pending-estimate screens suppress this error, since their buttons are hidden anyway.
        if (!ewppending) {
            FuncUtil.showSnackbarError(this, parent_view, "Terjadi kesalahan, Silahkan coba beberapa saat lagi!");
        }
    }

    @Override
    public void removeIndicatorList() {

    }

    /**
     * Updates userbiro and ewpcek from the listing response first, then lets FollowupButtonUtil
     * set the four buttons from level and status. cekTiketingUserLevel must run after both,
     * because it reads ewpcek and overrides coordination. The section shows if process, dispatch
     * or coordination is visible; complete is not checked.
     */
    @Override
    public void cekIdReport(ListReportDataResponse response) {
        if (response.getUserBiro()) {
            userbiro = true;
        } else {
            userbiro = false;
        }
        if(response.getEstimatedAt() !=null){
            ewpcek=true;
        }else {
            ewpcek=false;
        }
            FollowupButtonUtil.showhideButtonPemantauan(btnProcess,btnDispatch,btnCoordination,btnComplete, Integer.valueOf(sessionHandler.getUserLevel()),response.getIdMasterStatus());
            cekTiketingUserLevel();
        if(btnProcess.getVisibility()==View.VISIBLE || btnDispatch.getVisibility()==View.VISIBLE || btnCoordination.getVisibility()==View.VISIBLE) {
            button_section.setVisibility(View.VISIBLE);
        }else {
            button_section.setVisibility(View.GONE);
        }

    }

    @Override
    public void dismisProgresCekID() {
        // For statuses 2, 4 and 5 updateView does not switch the child itself, so the content
        // appears here once the ID check finishes.
        detailSwitcher.setDisplayedChild(0);

    }

    @Override
    public void showProgressReadNotif() {

    }

    @Override
    public void showSnackBarMessageReadNotif(String message) {

    }

    @Override
    public void dismissProgressReadNotif() {

    }
}
