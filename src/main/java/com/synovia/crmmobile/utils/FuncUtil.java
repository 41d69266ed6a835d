package com.synovia.crmmobile.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.views.activity.FormCompletionActivity;
import com.synovia.crmmobile.views.activity.FormCoordinationActivity;
import com.synovia.crmmobile.views.activity.FormDispatchActivity;
import com.synovia.crmmobile.views.activity.FormProcessActivity;
import com.synovia.crmmobile.views.activity.tiket.FormTicketActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shared helpers of the screens: the loading, success and failure states of the forms' dialog,
 * snackbars, date conversions, report status names and colours, and image loading (Glide).
 */
public class FuncUtil {

    private static final String TAG = "FuncUtil";

    /** Flow codes the forms pass to showSuccess, naming the form that succeeded. */
    private static final int FLOW_TICKET = 1;
    /**
     * There is no code 2; a code missing from this list reaches the default branch of
     * afterSubmitSuccess, which only logs, so OK then just closes the dialog.
     */
    private static final int FLOW_PROCESS = 3;
    private static final int FLOW_DISPATCH = 4;
    private static final int FLOW_COORDINATION = 5;
    private static final int FLOW_COMPLETION = 6;

    /** The date format the server and the pickers exchange, e.g. "2020-06-01". */
    private static final String DATE_SIMPLE = "yyyy-MM-dd";
    /** Timestamps from the server in UTC, e.g. "2020-06-01T03:00:00.000Z"; the rest is ignored. */
    private static final String DATE_UTC = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Used only for output, so month names read in Indonesian, e.g. "Juni". Parsing uses
     * Locale.US, so the digits are read the same whatever the device language.
     */
    private static final Locale LOCALE_ID = new Locale("id", "ID");
    /**
     * 86,400,000 ms, the length of a day without a clock change.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Corner radius of the rounded report pictures, in dp. */
    private static final int IMAGE_RADIUS_DP = 8;

    // ---- Form dialog -------------------------------------------------------------------------

    /**
     * Turns the form's dialog into the loading state and shows it. The dialog is the one the
     * form made with FEATURE_NO_TITLE; calling this again while it shows changes nothing.
     */
    public static void showLoading(Dialog dialog) {
        // Replaces whatever the dialog showed before, so a success or failure state left from an
        // earlier submit is not shown again.
        dialog.setContentView(R.layout.dialog_loading);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing on a dialog that is already closed, so every response branch may call it.
     */
    public static void removeLoading(Dialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the success message in the form's dialog, also while it still shows the loading
     * state. OK closes it and hands over to the form's afterSubmitSuccess, which opens the report
     * list; flowCode names the form (1 ticket, 3 process, 4 dispatch, 5 coordination,
     * 6 completion).
     */
    public static void showSuccess(final Dialog dialog, final Activity activity, final int flowCode,
                                   final String sumber, String message) {
        // The layout is set first because the message view and the OK button looked up next exist
        // only in it.
        dialog.setContentView(R.layout.dialog_success);
        // Back cannot close the dialog, so OK is the only way out and the hand-over to the report
        // list always runs.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.message_text)).setText(message);
        dialog.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the hand-over, so the dialog is not left attached to a form that
                // is being left.
                dialog.dismiss();
                afterSubmitSuccess(activity, flowCode, sumber);
            }
        });
        showWrapped(dialog);
    }

    /**
     * Shows the error message in the form's dialog; OK or Back closes it and the user stays on
     * the form to try again.
     */
    public static void showFailed(final Dialog dialog, Activity activity, int flowCode, String sumber,
                                  String message) {
        dialog.setContentView(R.layout.dialog_failed);
        // Set explicitly because the same dialog may still be non-cancellable from an earlier
        // success or conflict state.
        dialog.setCancelable(true);
        ((TextView) dialog.findViewById(R.id.message_text)).setText(message);
        dialog.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        showWrapped(dialog);
    }

    /**
     * For a conflict (HTTP 409): the report changed on the server meanwhile, so the form can no
     * longer be sent. The dialog cannot be cancelled; OK leaves the form for the report list, the
     * same way as after a success, where the report shows its current state.
     */
    public static void showFailedNotDissmiss(final Dialog dialog, final Activity activity, final int flowCode,
                                             final String sumber, String message) {
        dialog.setContentView(R.layout.dialog_failed);
        // Back must not leave the user on a form the server will no longer accept, so OK is the
        // only exit.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.message_text)).setText(message);
        dialog.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                afterSubmitSuccess(activity, flowCode, sumber);
            }
        });
        showWrapped(dialog);
    }

    /**
     * Shows the dialog sized to its content; the size is applied after show(), when the window
     * exists.
     */
    private static void showWrapped(Dialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current attributes so that only the size changes; gravity, background and the
        // rest stay as the dialog set them.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Skipped when the dialog is already showing, e.g. in the loading state, so the content is
        // swapped in place.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Calls afterSubmitSuccess of the form that flowCode names; the completion form's steps pass
     * their host activity.
     */
    private static void afterSubmitSuccess(Activity activity, int flowCode, String sumber) {
        // The activity must be the form class that its code names; any other pairing throws
        // ClassCastException at the cast.
        switch (flowCode) {
            case FLOW_TICKET:
                ((FormTicketActivity) activity).afterSubmitSuccess(activity, sumber);
                break;
            case FLOW_PROCESS:
                ((FormProcessActivity) activity).afterSubmitSuccess(activity, sumber);
                break;
            case FLOW_DISPATCH:
                ((FormDispatchActivity) activity).afterSubmitSuccess(activity, sumber);
                break;
            case FLOW_COORDINATION:
                ((FormCoordinationActivity) activity).afterSubmitSuccess(activity, sumber);
                break;
            case FLOW_COMPLETION:
                ((FormCompletionActivity) activity).afterSubmitSuccess(activity, sumber);
                break;
            default:
                Log.e(TAG, "unknown flow code " + flowCode);
                break;
        }
    }

    // ---- Snackbars and settings --------------------------------------------------------------

    public static void showSnackbarSuccess(Activity activity, View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.complete));
        snackbar.show();
    }

    public static void showSnackbarError(Activity activity, View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.red_700));
        snackbar.show();
    }

    /**
     * Opens the system location settings, so the user can turn location on.
     */
    public static void OpenSetting(Context context) {
        // Needs an Activity context, because the intent carries no FLAG_ACTIVITY_NEW_TASK, which a
        // start from any other context requires.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    // ---- Dates -------------------------------------------------------------------------------

    /**
     * A picked date (milliseconds) as "yyyy-MM-dd".
     */
    public static String getFormattedDateSimple(long millis) {
        // Formatted in the device time zone. A new formatter is made on each call because
        // SimpleDateFormat instances are not thread-safe.
        return new SimpleDateFormat(DATE_SIMPLE, Locale.US).format(new Date(millis));
    }

    /**
     * Whole days from one "yyyy-MM-dd" date to another, negative when the second is earlier;
     * e.g. "2020-06-02" to "2020-06-09" is 7. Anything after the date (a time) is ignored.
     */
    public static long diffDate(String from, String to) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DATE_SIMPLE, Locale.US);
        // Both dates parse to local midnight. Across a clock change a week is 7 × 86,400,000 −
        // 3,600,000 ms, which is 6.96 days and rounds to 7. Parsing is lenient, so a month 13
        // rolls into the next year instead of failing.
        Date fromDate = format.parse(from);
        Date toDate = format.parse(to);
        // Rounded, so a day shortened or lengthened by a clock change still counts as one.
        return Math.round((toDate.getTime() - fromDate.getTime()) / (double) DAY_MILLIS);
    }

    /**
     * True while the deadline has not passed: the current date is on or before it. Both are
     * "yyyy-MM-dd"; an unreadable date counts as passed.
     */
    public static boolean CheckDates(String now, String deadline) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_SIMPLE, Locale.US);
        try {
            // Equal dates give true, so on the deadline day itself, e.g. "2020-06-09" and
            // "2020-06-09", the deadline has not passed.
            return !format.parse(now).after(format.parse(deadline));
        } catch (ParseException e) {
            Log.e(TAG, "cannot compare " + now + " and " + deadline, e);
            return false;
        }
    }

    /**
     * A server date ("yyyy-MM-dd", optionally with a time) for display, e.g. "01 Juni 2020". Text
     * that is not such a date is returned unchanged.
     */
    public static String stringtoDateFormat(String date) {
        return reformat(date, DATE_SIMPLE, "dd MMMM yyyy");
    }

    /**
     * The deadline of an early-warning report reduced to its "yyyy-MM-dd" date, the form diffDate
     * and CheckDates read.
     */
    public static String stringtoDateFormatEws(String estimatedAt) {
        // The same pattern is used both ways, so only the date part survives: "2020-06-01
        // 10:00:00" becomes "2020-06-01". Both steps use the device time zone, so the day is not
        // shifted.
        return reformat(estimatedAt, DATE_SIMPLE, DATE_SIMPLE);
    }

    /**
     * The month of a UTC timestamp in local time, e.g. "Juni 2020".
     */
    public static String utcToMonth(String utc) {
        return reformatUtc(utc, "MMMM yyyy");
    }

    /**
     * The date of a UTC timestamp in local time, e.g. "01 Juni 2020".
     */
    public static String utcToDate(String utc) {
        return reformatUtc(utc, "dd MMMM yyyy");
    }

    private static String reformat(String date, String fromPattern, String toPattern) {
        try {
            // parse reads from the start and ignores whatever follows the date, which is why a
            // trailing time is accepted. Only ParseException is caught, so a null date is not
            // returned unchanged.
            Date parsed = new SimpleDateFormat(fromPattern, Locale.US).parse(date);
            return new SimpleDateFormat(toPattern, LOCALE_ID).format(parsed);
        } catch (ParseException e) {
            Log.e(TAG, "not a date: " + date, e);
            return date;
        }
    }

    private static String reformatUtc(String utc, String toPattern) {
        SimpleDateFormat utcFormat = new SimpleDateFormat(DATE_UTC, Locale.US);
        // The pattern carries no zone, so the text is read as UTC here and then formatted in the
        // device zone. For example, "2020-05-31T20:00:00.000Z" on a UTC+7 device gives "01 Juni
        // 2020".
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date parsed = utcFormat.parse(utc);
            return new SimpleDateFormat(toPattern, LOCALE_ID).format(parsed);
        } catch (ParseException e) {
            Log.e(TAG, "not a UTC timestamp: " + utc, e);
            return utc;
        }
    }

    // ---- Report status -----------------------------------------------------------------------

    /**
     * The display name of a master status id: 2 Menunggu, 3 Proses, 4 Disposisi, 5 Koordinasi,
     * 6 Selesai; "-" for any other id.
     */
    public static String setNameStatusById(int idMasterStatus) {
        // Ids 0, 1 and anything above 6 are outside the report flow and show "-". colorByStatusId
        // and labelByStatusId use the same five ids.
        switch (idMasterStatus) {
            case 2:
                return "Menunggu";
            case 3:
                return "Proses";
            case 4:
                return "Disposisi";
            case 5:
                return "Koordinasi";
            case 6:
                return "Selesai";
            default:
                return "-";
        }
    }

    /**
     * The display name of a status log's status name ("wait", "in progres", "disposisi",
     * "koordinasi", "complete"); ticket statuses such as "Pengecekan", "Disetujui" or "Ditolak"
     * are already display names and are returned as they are.
     */
    public static String setNameStatusByName(String statusName) {
        int idMasterStatus = statusIdByName(statusName);
        // 0 marks a name outside the report flow, which is shown as given rather than as "-".
        return idMasterStatus == 0 ? statusName : setNameStatusById(idMasterStatus);
    }

    /**
     * The master status id of a status log's status name, or 0 for a status outside the report
     * flow.
     */
    private static int statusIdByName(String statusName) {
        // Matching is exact and case-sensitive, so "Wait" gives 0. A null name throws
        // NullPointerException from the string switch.
        switch (statusName) {
            case "wait":
                return 2;
            case "in progres":
                return 3;
            case "disposisi":
                return 4;
            case "koordinasi":
                return 5;
            case "complete":
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Grey for any id without a colour of its own, including the 0 that statusIdByName returns.
     */
    private static int colorByStatusId(int idMasterStatus) {
        switch (idMasterStatus) {
            case 2:
                return R.color.wait;
            case 3:
                return R.color.process;
            case 4:
                return R.color.dispatch;
            case 5:
                return R.color.coordination;
            case 6:
                return R.color.complete;
            default:
                return R.color.grey_600;
        }
    }

    private static int labelByStatusId(int idMasterStatus) {
        switch (idMasterStatus) {
            case 2:
                return R.drawable.bg_label_wait;
            case 3:
                return R.drawable.bg_label_proses;
            case 4:
                return R.drawable.bg_label_disposisi;
            case 5:
                return R.drawable.bg_label_koordinasi;
            case 6:
                return R.drawable.bg_label_complete;
            default:
                return R.drawable.bg_label_gray;
        }
    }

    /**
     * Sets the status label background of a report row by its master status id.
     */
    public static void loadBgStatus(Context context, View background, int idMasterStatus) {
        background.setBackground(ContextCompat.getDrawable(context, labelByStatusId(idMasterStatus)));
    }

    /**
     * Shows the status dot of a status log entry in the colour of its status name; any status
     * outside the report flow (the ticket statuses) is grey.
     */
    public static void loadLocalImage(Context context, ImageView imageView, String statusName) {
        imageView.setImageResource(R.drawable.status_circle);
        // The tint is set on every call, so a recycled row never keeps the colour of the status it
        // showed before.
        imageView.setColorFilter(ContextCompat.getColor(context, colorByStatusId(statusIdByName(statusName))));
    }

    /**
     * Colours a 112 call-centre ticket's status: "Open" as waiting, "Closed" as complete, and
     * any other status (the ticket is being handled) as in process. The substatus text, when
     * given, takes the same colour.
     */
    public static void loadStatus112Image(Context context, View background, String status,
                                          TextView statusText, TextView substatusText) {
        int idMasterStatus;
        // The literals are the receivers, so a null status raises no error and is coloured as in
        // process.
        if ("open".equalsIgnoreCase(status)) {
            idMasterStatus = 2;
        } else if ("closed".equalsIgnoreCase(status)) {
            idMasterStatus = 6;
        } else {
            idMasterStatus = 3;
        }
        int color = ContextCompat.getColor(context, colorByStatusId(idMasterStatus));
        background.setBackground(ContextCompat.getDrawable(context, labelByStatusId(idMasterStatus)));
        statusText.setTextColor(color);
        // Only the status text is required; rows without a substatus pass null.
        if (substatusText != null) {
            substatusText.setTextColor(color);
        }
    }

    // ---- Images ------------------------------------------------------------------------------

    private static int imageRadius(Context context) {
        // 8 dp in pixels, truncated: density 2.0 gives 16, and density 2.625 gives 21.
        return (int) (IMAGE_RADIUS_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A report picture cropped to the view with rounded corners, as in the report lists.
     */
    public static void loadImageUrl(String url, Context context, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut into the already cropped
        // picture. In the other order the crop could remove the rounded corners.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(imageRadius(context)))
                        .placeholder(R.drawable.placeholder_no_image)
                        .error(R.drawable.placeholder_no_image))
                .into(imageView);
    }

    /**
     * A picture cropped to the view with square corners; a missing url shows the placeholder.
     */
    public static void loadImageUrlNoRadius(String url, Context context, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.placeholder_no_image)
                        .error(R.drawable.placeholder_no_image))
                .into(imageView);
    }

    /**
     * A picture left whole, uncropped, so the view's own scale type decides how it fits.
     */
    public static void loadImageUrlNoRadiusNoTransform(String url, Context context, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .dontTransform()
                        .placeholder(R.drawable.placeholder_no_image)
                        .error(R.drawable.placeholder_no_image))
                .into(imageView);
    }

    /**
     * The photo picked or taken for a completion (a content:// or file:// URI), left whole.
     */
    public static void loadImageNoRadiusNoTransform(Uri uri, Context context, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .dontTransform()
                        .error(R.drawable.placeholder_no_image))
                .into(imageView);
    }

    /**
     * The full-screen picture viewer: the whole picture fitted into the screen.
     */
    public static void loadFullImage(Uri uri, Context context, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.placeholder_no_image)
                        .error(R.drawable.placeholder_no_image))
                .into(imageView);
    }

    /**
     * The full-screen viewer of a report without a picture.
     */
    public static void loadFullNoImage(Context context, ImageView imageView) {
        // fitCenter keeps the whole placeholder visible instead of cropping it to the full-screen
        // view.
        Glide.with(context)
                .load(R.drawable.placeholder_no_image)
                .apply(new RequestOptions().fitCenter())
                .into(imageView);
    }

    /**
     * The placeholder of a report without a picture. It goes through Glide too, so a load still
     * running for a recycled row cannot replace it later.
     */
    public static void loadNoImage(Context context, ImageView imageView) {
        Glide.with(context)
                .load(R.drawable.placeholder_no_image)
                .into(imageView);
    }

    /**
     * The placeholder of a report whose media is a video.
     */
    public static void loadImageDrawableVideo(Context context, ImageView imageView) {
        Glide.with(context)
                .load(R.drawable.placeholder_video)
                .into(imageView);
    }

    /**
     * The file path of a picked image; see RealPathUtil.
     */
    public static String getPathFromURI(Uri uri, Context context) {
        // Returns null when the media store has no row for the image.
        return RealPathUtil.getRealPathFromURI(context, uri);
    }
}
