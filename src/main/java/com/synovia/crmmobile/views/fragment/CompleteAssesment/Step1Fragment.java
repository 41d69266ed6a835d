/*
 * Collects a picture and a comment text as the first step of the assessment flow, then hands them,
 * with the report fields, to Step2Fragment. The report fields arrive in the fragment arguments and
 * pass on unchanged. When the arguments also carry "uri" and "keterangan", as Step2Fragment's
 * previous button sends them, the earlier picture and text are shown again. The image button
 * offers camera or gallery, and both paths end in onActivityResult, which writes the picture into
 * the uri field, uri_image_et and the preview. The uri field is the shared state:
 * dispatchTakePictureIntent sets it before the camera starts, onActivityResult reads it back, and
 * displayFragmentNext forwards it.
 */
package com.synovia.crmmobile.views.fragment.CompleteAssesment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.RealPathUtil;
import com.synovia.crmmobile.utils.TempPhotoFileUtil;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class Step1Fragment extends Fragment {

    /**
     * Holds the chosen picture's URI as text, and the next button treats an empty value as "no
     * picture chosen yet".
     */
    @BindView(R.id.uri_image_et)
    EditText uri_image_et;

    /**
     * The next button runs its own check on this field: the text is trimmed first, so a comment
     * made only of spaces is refused.
     */
    @NotEmpty(messageResId = R.string.error_field_required)
    @BindView(R.id.keterangan)
    EditText etKeterangan;

    @BindView(R.id.img_preview)
    ImageView img_preview;

    @BindView(R.id.lyt_next)
    View lyt_next;

    @BindView(R.id.lyt_previous)
    View lyt_previous;

    Context mContext;
    Toolbar appbar;
    private String id_report;
    private String sumber;
    private String keterangan;
    private String uriimage;
    private int idcat;
    private String updated_at;
    private String trace_no;
    /**
     * The two request codes tell camera results from gallery results in onActivityResult.
     */
    public static final int REQUEST_CODE_CAMERA_REPORT = 1;
    public static final int REQUEST_CODE_GALLERY_REPORT = 2;
    /**
     * Set before the camera activity starts and read again when its result comes back, because the
     * camera result carries no picture data of its own. It is also the value forwarded to
     * Step2Fragment.
     */
    Uri uri;
    ByteArrayOutputStream bos;
    String currentPhotoPath;
    private static final int REQ_PHOTO_PERM = 18;
    /**
     * Must match the authority of a FileProvider declared for the app, or
     * FileProvider.getUriForFile cannot map the photo file to a content URI.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.synovia.crmmobile.fileprovider";

    private Analytics analytics;

    /**
     * The analytics object is created here, and the dialog handlers in onClickBtnGetImage use it
     * to record the camera or gallery choice.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_formtl);
    }


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_step1,container, false);

        ButterKnife.bind(this, view);
        // These report fields are kept only so displayFragmentNext can pass them on to
        // Step2Fragment unchanged.
        id_report = getArguments().getString("id_report");
        sumber = getArguments().getString("sumber");
        idcat = getArguments().getInt("idcat");
        updated_at = getArguments().getString("updated_at");
        trace_no = getArguments().getString("trace_no");
        // Both keys must be present for the restore to run. Step2Fragment's previous button always
        // puts both, while the first entry into this step need not.
        if (getArguments() != null && (getArguments().containsKey("uri") && getArguments().containsKey("keterangan"))) {

            uriimage = getArguments().getString("uri");
            keterangan = getArguments().getString("keterangan");

            // Filling uri_image_et as well as the preview lets the next button pass without the
            // picture being picked again.
            uri = Uri.parse(uriimage);
            setImage(uri);

            img_preview.setVisibility(View.VISIBLE);

            etKeterangan.setText(keterangan);
            uri_image_et.setText(uriimage);
        }

        // The checks run in a fixed order, picture first and then comment, so only one toast is
        // shown per press.
        lyt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(uri_image_et.getText())) {
                    Toast.makeText(getActivity(),"Harap pilih gambar !",Toast.LENGTH_LONG).show();
                } else {
                    if (TextUtils.isEmpty(etKeterangan.getText().toString().trim())) {
                        Toast.makeText(getActivity(),"Harap isi komentar !",Toast.LENGTH_LONG).show();
                    } else {
                        displayFragmentNext();
                    }

                }
            }
        });
        // No step comes before this one, so the previous control is hidden.
        lyt_previous.setVisibility(View.GONE);
        return view;
    }

    private void displayFragmentNext() {
        Bundle bundle = new Bundle();
        bundle.putString("id_report", id_report);
        bundle.putString("sumber", sumber);
        bundle.putInt("idcat", idcat);
        bundle.putString("keterangan", etKeterangan.getText().toString());
        bundle.putString("uri", String.valueOf(uri));
        bundle.putString("updated_at", updated_at);
        bundle.putString("trace_no", trace_no);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new Step2Fragment();

        fragment.setArguments(bundle);
        // No back-stack entry is added, so going back to this step depends on Step2Fragment's
        // previous button, which rebuilds it with these same values.
        ft.replace(R.id.frame_content, fragment);
        ft.commit();
    }

    /**
     * mContext is only valid between onAttach and onDetach and is null after detach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * The dialog's positive button opens the camera and its negative button opens the gallery.
     */
    @OnClick(R.id.btn_get_image)
    public void onClickBtnGetImage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_choose_image);
        builder.setMessage(R.string.choose_image_message);
        builder.setPositiveButton(getString(R.string.title_camera),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        analytics.trackAction(R.string.analytics_category_formtl, R.string.analytics_action_formtl_selesai_camera);
                        // The permission request returns at once without waiting for the user, so
                        // without the permission the camera opens from onRequestPermissionsResult,
                        // once it is granted.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 1 here is the one onRequestPermissionsResult checks
                            // before it opens the camera.
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);

                        } else {
                            // On a device without a camera feature, the tap does nothing.
                            if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                                // this device has a camera
                                dispatchTakePictureIntent();
                            }
                        }

                    }
                });
        builder.setNegativeButton(getString(R.string.title_gallery),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        analytics.trackAction(R.string.analytics_category_formtl, R.string.analytics_action_formtl_selesai_gallery);
                        // ACTION_PICK on the external images collection, and the result returns
                        // under REQUEST_CODE_GALLERY_REPORT.
                        Intent pickPhoto = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        );
                        startActivityForResult(pickPhoto, REQUEST_CODE_GALLERY_REPORT);
                    }
                });
        builder.show();
    }

    /**
     * Continues the camera path once the user answers the permission prompt. The camera opens only
     * if the first result is a grant and the device has a camera; a denial leaves the screen as it
     * was.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            dispatchTakePictureIntent();
        }
    }

    /**
     * The camera opens only if an activity can handle ACTION_IMAGE_CAPTURE and a unique temp file
     * could be created. The camera app writes the photo into that file through EXTRA_OUTPUT.
     */
    private void dispatchTakePictureIntent() {

            @SuppressLint("QueryPermissionsNeeded") Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                photoFile = TempPhotoFileUtil.createUniqueFile(getActivity());

                // A null file means there is nowhere to write the photo, so the method stops with
                // a toast before starting the camera.
                if (photoFile == null) {
                    Toast.makeText(getActivity(),"Cannot write to sdcard",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Continue only if the File was successfully created
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    uri = FileProvider.getUriForFile(getActivity(), FILE_PROVIDER_AUTHORITY, photoFile);
                } else {
                    uri = Uri.fromFile(photoFile);
                }
                if (photoFile != null) {

                    Uri photoURI = FileProvider.getUriForFile(getActivity(),
                            FILE_PROVIDER_AUTHORITY,
                            photoFile);
                    // Whichever branch ran above, uri ends as this FileProvider content URI, which
                    // is the same URI given to the camera.
                    uri = photoURI;
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // On API 21 and below, the URI is also attached as ClipData with read and
                    // write grant flags so the camera app may write to it.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                        takePictureIntent.setClipData(ClipData.newRawUri("", photoURI));
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA_REPORT);
                }
            }

    }


    /**
     * A camera result reuses the uri field set before launch, because the photo was written there.
     * A gallery result resolves the picked content URI to a file path, then wraps it as a file
     * URI. Cancelled results change nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA_REPORT) {

            if (resultCode == Activity.RESULT_OK) {
                setImage(uri);
                img_preview.setVisibility(View.VISIBLE);

                uri_image_et.setText(String.valueOf(uri));
            }
        } else if (requestCode == REQUEST_CODE_GALLERY_REPORT) {
            if (resultCode == Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_OK) {
                    final String path;
                    // The resolver is chosen by API level: below 11, from 11 up to 18, and 19 or
                    // higher.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
                        path = RealPathUtil.getRealPathFromURI_BelowAPI11(getActivity(), data.getData());
                    else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                        path = RealPathUtil.getRealPathFromURI_API11to18(getActivity(), data.getData());
                    else
                        path = RealPathUtil.getRealPathFromURI(getActivity(), data.getData());

                    uri = Uri.fromFile(new File(path));
                    uri_image_et.setText(String.valueOf(uri));

                    setImage(uri);

                    img_preview.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    /**
     * A null uri leaves the preview unchanged.
     */
    private void setImage(Uri uri) {
        if (uri != null) {
            FuncUtil.loadImageNoRadiusNoTransform(uri, getActivity(), img_preview);
        }
    }

    /**
     * Decodes the file behind imageUri, rescales it, and JPEG-encodes it at quality 70 into a new
     * stream, which is both returned and kept in bos.
     */
    public ByteArrayOutputStream compressImage(Uri imageUri, Context context) {
        Bitmap bmpPic = BitmapFactory.decodeFile(FuncUtil.getPathFromURI(imageUri, context));
        int compressQuality = 70;
// 100 means no compression, the lower you go, the stronger the compression
        int newWidth = bmpPic.getWidth();

        // Keep the original aspect ratio: new height = (original height / original width) * new width
        double d_my_new_height = ((double) bmpPic.getHeight() / bmpPic.getWidth()) * newWidth;
        // newWidth equals the bitmap's own width, so a 1080×1920 bitmap gives 1920 / 1080 × 1080 =
        // 1920. The scaled bitmap keeps the same size, up to truncation of the double.
        int my_new_height = (int) d_my_new_height;

        Bitmap bmpPic2 = Bitmap.createScaledBitmap(bmpPic, newWidth, my_new_height, false);

        // Compression code
        ByteArrayOutputStream bmpStream = new ByteArrayOutputStream();
        bmpPic2.compress(Bitmap.CompressFormat.JPEG, compressQuality, bmpStream);
        bos = bmpStream;
        return bmpStream;
    }

}
