/*
 * Robolectric tests of FormCompletionActivity's three-step wizard. Step 1 takes a photo from the
 * camera or the gallery plus a comment, step 2 picks a category label (free text is required for
 * the "other" label), and step 3 shows a summary. A confirmation dialog then sends the completion
 * to the server. A @Before grants the three permissions the form requests and registers an app for
 * ACTION_IMAGE_CAPTURE, and each test revokes what it needs to exercise refusal. Forms are opened
 * through FollowupFormsTest.form. Results are checked in the server's reports and uploads tables,
 * the photo's size being read by decoding the stored Base64 bytes with ImageIO.
 */
package com.synovia.crmmobile;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.views.activity.DetailReportActivity;
import com.synovia.crmmobile.views.activity.FormCompletionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static com.synovia.crmmobile.FollowupFormsTest.drawerAfter;
import static com.synovia.crmmobile.FollowupFormsTest.form;
import static com.synovia.crmmobile.FollowupFormsTest.rows;
import static com.synovia.crmmobile.FollowupFormsTest.text;
import static com.synovia.crmmobile.FollowupFormsTest.texts;
import static com.synovia.crmmobile.FollowupFormsTest.title;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The completion wizard: photo, comment, label, confirmation and the multipart upload. */
@RunWith(RobolectricTestRunner.class)
public class CompletionTest extends AppTest {

    /**
     * Set before each test; used for permissions, the package manager, the content resolver and
     * the external files directory.
     */
    private Application app;

    /** The permissions the form insists on are granted, and a camera app is installed. */
    @Before
    public void cameraAndPermissions() {
        app = RuntimeEnvironment.getApplication();
        // The shadow grants the permissions to the whole application; tests take one back with
        // denyPermissions and grant it again later.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.CaptureActivity";
        // Registering a ResolveInfo for the capture intent makes that intent resolve, so a lookup
        // for a camera app finds one.
        packages.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Encodes a blank RGB image of the given size as JPEG; only its dimensions matter to the
     * tests.
     */
    static byte[] jpeg(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** Width and height of the photo the server stored last. */
    String uploadedSize() throws IOException {
        JsonArray uploads = server.table("uploads");
        // The last element of uploads is the latest upload. Its Base64 bytes are decoded and read
        // back as an image, giving for example "1280x960".
        byte[] bytes = Base64.getDecoder().decode(uploads.get(uploads.size() - 1).getAsJsonObject().get("bytes").getAsString());
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        return image.getWidth() + "x" + image.getHeight();
    }

    /** Taps the image button and the dialog's camera or gallery button; returns the request started. */
    static ShadowActivity.IntentForResult chooseImage(Activity form, int button) {
        form.findViewById(R.id.btn_get_image).performClick();
        // The image button only opens a dialog; idling lets it show before getLatestDialog is
        // read.
        idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idleMainLooper();
        // The shadow's queue of activities started for result is read, so the caller gets the
        // request made by the dialog button.
        return shadowOf(form).getNextStartedActivityForResult();
    }

    static void next(Activity form) {
        // lyt_next advances the wizard one step, or shows a toast when the current step is
        // incomplete; idling runs the resulting work.
        form.findViewById(R.id.lyt_next).performClick();
        idleMainLooper();
    }

    @Test
    public void wizardUploadsCameraPhotoWithOtherLabel() throws Exception {
        signIn("lurah");
        // Opens the completion form through btn_complete on a location-based report in process.
        FormCompletionActivity form = form("Q1017", "LG-2612-1017", "location-based", "process", R.id.btn_complete, FormCompletionActivity.class);
        assertEquals("Form Selesaikan #LG-2612-1017", title(form));

        // Step 1: with the camera permission taken back meanwhile, the camera opens once it is
        // granted again; the camera app writes its photo to the FileProvider URI it is handed.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // While the camera permission is denied, the positive (camera) button must not start a
        // capture; the form asks for the permission first.
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, chooseImage(form, DialogInterface.BUTTON_POSITIVE).intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // onRequestPermissionsResult is called by hand with the form's own request code, as the
        // system would after the user allowed it; only then is the capture started.
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // EXTRA_OUTPUT is a content URI of the app's FileProvider; writing the JPEG through the
        // content resolver places the photo where the form will read it.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.synovia.crmmobile.fileprovider", output.getAuthority());
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(jpeg(2000, 1500));
        }
        // RESULT_OK with null data is delivered to onActivityResult for the original request,
        // since the photo is already at EXTRA_OUTPUT.
        shadowOf(form).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idleMainLooper();
        assertEquals(View.VISIBLE, form.findViewById(R.id.img_preview).getVisibility());
        ((EditText) form.findViewById(R.id.keterangan)).setText("Lubang sudah ditambal");
        next(form);

        // Step 2: the category's labels, searched; the "other" label needs its text.
        assertEquals(Arrays.asList("Lubang ditambal", "Jalan diaspal ulang", "Diteruskan ke Dinas Bina Marga", "Lain-lain"),
                texts(rows(form), R.id.label));
        SearchView search = form.findViewById(R.id.search_view);
        RecyclerView labels = form.findViewById(R.id.rvLaporan);
        // Pulled down while searching: the reloaded labels are the ones searched next.
        search.setQuery("ulang", false);
        await(() -> labels.getAdapter().getItemCount() == 1);
        // Label 102 is renamed on the server. The later search for "dilapis" finds it only if the
        // refresh reloaded the labels from the server.
        server.find("labels", "id", 102).addProperty("label", "Jalan dilapis");
        SwipeRefreshLayout refresh = form.findViewById(R.id.swipe_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Waiting for the refresh indicator to stop means the reload has finished before the next
        // query.
        await(() -> !refresh.isRefreshing());
        search.setQuery("dilapis", false);
        await(() -> labels.getAdapter().getItemCount() == 1);
        // The upper-case query still finds "Lain-lain", so the label search ignores case.
        search.setQuery("LAIN", false);
        await(() -> texts(rows(form), R.id.label).equals(Arrays.asList("Lain-lain")));
        rows(form).get(0).performClick();
        Dialog other = ShadowDialog.getLatestDialog();
        // OK with the free text empty keeps the dialog open and shows its warning; the second OK,
        // after typing, closes it.
        other.findViewById(R.id.bt_ok).performClick();
        assertTrue(other.isShowing());
        assertEquals(View.VISIBLE, other.findViewById(R.id.warning_other).getVisibility());
        ((EditText) other.findViewById(R.id.et_rincian_masalah)).setText("Ditimbun sirtu sementara");
        other.findViewById(R.id.bt_ok).performClick();
        // The selection shows as the label, " : ", then the typed text.
        assertEquals("Lain-lain : Ditimbun sirtu sementara", text(form, R.id.selected_item));
        next(form);

        // Step 3: the summary, and OK only once the user has ticked the confirmation.
        assertEquals("Lubang sudah ditambal", text(form, R.id.deskripsi));
        assertEquals("Lain-lain : Ditimbun sirtu sementara", text(form, R.id.rincian_masalah));
        next(form);
        // On step 3 the next button opens the confirmation dialog instead of moving on.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Dengan ini anda menyetujui bahwa rincian masalah yang anda pilih untuk laporan LG-2612-1017 adalah benar.",
                text(confirm, R.id.tv_pesan_konfirmasi));
        assertFalse(confirm.findViewById(R.id.bt_ok).isEnabled());
        confirm.findViewById(R.id.checkbox_confirm).performClick();
        assertTrue(confirm.findViewById(R.id.bt_ok).isEnabled());
        confirm.findViewById(R.id.bt_ok).performClick();
        // The result dialog is the latest one that is showing and has a message_text view, which
        // appears only after the server's reply.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.message_text) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Status laporan LG-2612-1017 telah diubah menjadi selesai!", text(result, R.id.message_text));
        assertEquals("SideMenuReportFragment process", drawerAfter(result, form));

        JsonObject report = server.find("reports", "id", 1017);
        // The server record now carries status id 6 and the free text of the other label.
        assertEquals(6, report.get("id_master_status").getAsInt());
        assertEquals("Ditimbun sirtu sementara", report.get("label_others").getAsString());
        // The photo is sent shrunk to 1280 pixels on its longest side.
        assertEquals("1280x960", uploadedSize());

        // The completed report shows the label's text, and its log entry the photo as served.
        DetailReportActivity detail = ReportDetailTest.open(ReportDetailTest.fromList("Q1017", "LG-2612-1017", "location-based", "complete"));
        // The detail screen writes the other label as "Lain - lain", spaced differently from the
        // wizard's "Lain-lain".
        assertEquals("Lain - lain : Ditimbun sirtu sementara", text(detail, R.id.label));
        // The status log list sits in the fragment tagged "FragmentStatus".
        RecyclerView log = detail.getSupportFragmentManager().findFragmentByTag("FragmentStatus").getView().findViewById(R.id.rvLaporan);
        await(() -> log.getAdapter().getItemCount() > 0);
        List<View> entries = StatusLogTest.rows(log);
        // Tapping the image of the last log entry starts an activity whose "image" extra is the
        // photo's URL. Fetching that URL must return exactly the last uploaded bytes.
        entries.get(entries.size() - 1).findViewById(R.id.log_image).performClick();
        try (InputStream photo = new URL(shadowOf(detail).getNextStartedActivity().getStringExtra("image")).openStream()) {
            JsonArray uploads = server.table("uploads");
            assertArrayEquals(Base64.getDecoder().decode(uploads.get(uploads.size() - 1).getAsJsonObject().get("bytes").getAsString()), photo.readAllBytes());
        }
    }

    /** The media store as the gallery's pick result is looked up in: one picture, by its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test sets it before the provider exists and every instance answers with
         * the same single picture.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor has only the DATA column, the file path the form reads for a picked
            // image.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // Only a URI ending in 42 yields a row; any other id gives an empty cursor.
            if (uri.getLastPathSegment().equals("42")) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update change nothing; the form only queries this provider.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void wizardChecksPermissionsAndInputsAndSendsGalleryPhotoAsIs() throws Exception {
        signIn("lurah");
        // The picture lives in the app's external files directory; mkdirs creates DCIM first,
        // since Files.write does not create parent directories.
        File picture = new File(app.getExternalFilesDir(null), "DCIM/IMG_0042.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), jpeg(640, 480));
        Gallery.path = picture.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("media");

        // The form asks for storage, camera and location together, and closes when one is refused.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // With the camera denied, the form requests storage, camera and location in one call.
        FormCompletionActivity refused = form("5005", "NL-2612-5005", "non-location-based", "process", R.id.btn_complete, FormCompletionActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(request.requestedPermissions));
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission harus disetujui", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FormCompletionActivity form = form("5005", "NL-2612-5005", "non-location-based", "process", R.id.btn_complete, FormCompletionActivity.class);

        // Step 1 needs a picture, then a comment.
        next(form);
        assertEquals("Harap pilih gambar !", ShadowToast.getTextOfLatestToast());
        // The negative button of the image dialog chooses the gallery and starts ACTION_PICK.
        ShadowActivity.IntentForResult pick = chooseImage(form, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/42")));
        idleMainLooper();
        assertEquals(Uri.fromFile(picture).toString(), text(form, R.id.uri_image_et));
        ((EditText) form.findViewById(R.id.keterangan)).setText("   ");
        next(form);
        assertEquals("Harap isi komentar !", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.keterangan)).setText("Sampah sudah diangkut");
        next(form);

        // Step 2 needs a label; going back keeps the picture and the comment.
        rows(form);
        next(form);
        assertEquals("Harap pilih label category !", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.lyt_previous).performClick();
        idleMainLooper();
        assertEquals("Sampah sudah diangkut", text(form, R.id.keterangan));
        assertEquals(Uri.fromFile(picture).toString(), text(form, R.id.uri_image_et));
        next(form);
        // The text of an "other" label goes when a normal label is picked after it.
        rows(form).get(3).performClick();
        Dialog other = ShadowDialog.getLatestDialog();
        ((EditText) other.findViewById(R.id.et_rincian_masalah)).setText("Dibakar warga");
        other.findViewById(R.id.bt_ok).performClick();
        rows(form).get(0).performClick();
        // Picking an ordinary label after the other one replaces the selection and drops its free
        // text; the server later stores label_others as JSON null.
        assertEquals("Sampah diangkut", text(form, R.id.selected_item));
        next(form);
        assertEquals("Sampah diangkut", text(form, R.id.rincian_masalah));

        // Back and up ask before leaving the wizard.
        form.onBackPressed();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Apakah anda yakin ingin mengakhiri proses ini ?", ((TextView) leave.findViewById(android.R.id.message)).getText().toString());
        leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertFalse(leave.isShowing());
        assertFalse(form.isFinishing());

        // Still on step 3, so the next button opens the confirmation dialog again.
        next(form);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.checkbox_confirm).performClick();
        confirm.findViewById(R.id.bt_ok).performClick();
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.message_text) != null);
        assertEquals("Status laporan NL-2612-5005 telah diubah menjadi selesai!", text(ShadowDialog.getLatestDialog(), R.id.message_text));
        JsonObject report = server.find("reports", "id", 5005);
        assertEquals(6, report.get("id_master_status").getAsInt());
        // The stored label id is the one of the ordinary label picked last, not the other label.
        assertEquals(201, report.get("category_label_id").getAsInt());
        assertTrue(report.get("label_others").isJsonNull());
        // A picture within the size limit keeps its size.
        assertEquals("640x480", uploadedSize());

        // Up asks with the same leave dialog; its positive button ends the activity.
        form.onSupportNavigateUp();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertTrue(form.isFinishing());
    }
}
