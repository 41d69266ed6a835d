/*
 * Sends follow-up actions for location-based and non-location-based reports and reports each
 * result through an InteractorListener. postData posts a JSON step chosen from a type and a step
 * name. postComplete first compresses the image on a background executor, and then sendReport
 * builds a multipart request with a generated file name. postDataComplete builds a similar request
 * from caller-supplied bytes and names the file part through its map key. Every path shares the
 * constructor's error-code map, and every non-success HTTP response goes through
 * onHttResponseNot200.
 */
package com.synovia.crmmobile.interactor.followup;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;
import com.synovia.crmmobile.model.PostTLResponse;
import com.synovia.crmmobile.model.SendReport;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.ResizeWorker;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.network.ErrorMessageDecoder;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class FollowUpInteractorImpl implements FollowUpInteractor {

    /**
     * Turns error bodies of non-success HTTP responses into text, via onHttResponseNot200.
     */
    private ErrorMessageDecoder messageDecoder;
    /**
     * Turns thrown request failures into text in every onFailure of this class.
     */
    private final ErrorResponseDecoder responseDecoder;
    private Context context;
    SessionHandler sessionHandler;
    /**
     * Media type of every plain form field in the multipart requests.
     */
    private static final String TEXT_PLAIN = "text/plain";

    public FollowUpInteractorImpl(Context context) {
        this.context = context;
        // Server error codes mapped to user messages; both decoders below are built from this one
        // map, so adding a code here affects both.
        Map<String, String> errorCodesMap = new HashMap<>();
        errorCodesMap.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        errorCodesMap.put("UserNotFound", context.getString(R.string.error_user_not_found));
        errorCodesMap.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));
        errorCodesMap.put("FlowError", "Maaf Laporan Anda sudah pernah di-proses/koordinasi/complete. Mohon refresh halaman Anda!");
        errorCodesMap.put("DuplicateError", "Maaf, Data sudah pernah diproses!");
        errorCodesMap.put("StatusFalse", "Maaf, laporan Anda sudah berganti status, mohon refresh halaman Anda!");
        sessionHandler = SessionHandler.getInstance(context);
        this.messageDecoder = new ErrorMessageDecoder(context, errorCodesMap);
        this.responseDecoder = new ErrorResponseDecoder(context, errorCodesMap);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void postData(Context context, String token, String type, String value,JsonObject newValue,
                         InteractorListener<PostTLResponse> listener) {
        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);
        Call<PostTLResponse> call = null;
        // type and value pick one of six endpoints; for example, type "non-location-based" with
        // value "dispatch" calls postDisposisiROP. Both strings must be non-null, since equals is
        // called on them.
        if (type.equals("location-based")) {

            if (value.equals("process"))
                call = services.postProcess(token, newValue);
            else if (value.equals("dispatch"))
                call = services.postDisposisi(token, newValue);
            else if (value.equals("coordination"))
                call = services.postKoordinasi(token, newValue);

        } else if (type.equals("non-location-based")) {

            if (value.equals("process"))
                call = services.postProcessROP(token, newValue);
            else if (value.equals("dispatch"))
                call = services.postDisposisiROP(token, newValue);
            else if (value.equals("coordination"))
                call = services.postKoordinasiROP(token, newValue);
        }

        call.enqueue(new SimpleCallback<PostTLResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<PostTLResponse> call, Response<PostTLResponse> response) {
                PostTLResponse postTLResponse = response.body();
                // A null body is turned into an error, so onSuccess gets a parsed response.
                if (postTLResponse != null ) {
                    listener.onSuccess(response.body());
                    Log.d("Get list report sukses", response.body().toString());
                } else {
                    Log.d("null", "report list response is null!");
                    listener.onError("Error response tidak dikenali ! ");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<PostTLResponse> call, Response<PostTLResponse> response) {
                onHttResponseNot200(response, listener);
            }

            @Override
            public void onFailure(Call<PostTLResponse> call, Throwable t) {
                // Thrown failures use the response decoder instead of the status-based format of
                // onHttResponseNot200.
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void postComplete(Context context, SendReport sendReport, String value, String token,
                             InteractorListener<PostTLResponse> listener) {
        // The image at the SendReport's URI is resized by ResizeWorker on the shared AsyncTask
        // thread pool, and its result callback then calls sendReport with the bytes. Here value is
        // the location type, not a step name, and is passed on to sendReport unchanged.
        new ResizeWorker(context, sendReport.getImageUri(),
                image -> sendReport(sendReport, value, token, image, listener))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void sendReport(SendReport sendReport, String value, String token, byte[] compressedImage,
                            InteractorListener<PostTLResponse> listener) {
        // A null image from the resize step stops the send before any request is built and reports
        // a fixed error.
        if (compressedImage == null) {
            listener.onError("Gagal mengirim, periksa kembali gambar yang anda kirim !");
            return;
        }
        // A new service proxy is requested on every send; the instance keeps no network objects
        // between calls.
        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);
        Call<PostTLResponse> call = null;
        HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody reportId = RequestBody.create(MediaType.parse(TEXT_PLAIN),
                String.valueOf(sendReport.getReportId()));
        RequestBody latitude = RequestBody.create(MediaType.parse(TEXT_PLAIN), String.valueOf(sendReport.getLat()));
        RequestBody longitude = RequestBody.create(MediaType.parse(TEXT_PLAIN), String.valueOf(sendReport.getLon()));
        RequestBody comment = RequestBody.create(MediaType.parse(TEXT_PLAIN), sendReport.getDescription());
        RequestBody labelID = RequestBody.create(MediaType.parse(TEXT_PLAIN),
                String.valueOf(sendReport.getCategoryId()));
        RequestBody updatedAt = RequestBody.create(MediaType.parse(TEXT_PLAIN), sendReport.getUpdatedAt());
        // label_others is sent only when the free-text category label is non-empty; null and ""
        // both leave the part out.
        if (!TextUtils.isEmpty(sendReport.getCategoryLabelOther())) {
            RequestBody labelOther = RequestBody.create(MediaType.parse(TEXT_PLAIN),
                    sendReport.getCategoryLabelOther());
            map.put("label_others", labelOther);
        }
        map.put("id_report", reportId);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("comment", comment);
        map.put("label_id", labelID);
        map.put("updated_at", updatedAt);
        // The compressed bytes become a part named "file" whose file name is a random UUID ending
        // in .jpg, so each upload gets a fresh name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), compressedImage);
        String fileName = UUID.randomUUID().toString() + ".jpg";
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileName, requestFile);
        // Exactly "location-based" selects postCompleteNew, and exactly "non-location-based"
        // selects postCompleteROPNew.
        if (value.equals("location-based")) {
            call = services.postCompleteNew(token, map, body);
        } else if (value.equals("non-location-based")) {
            call = services.postCompleteROPNew(token, map, body);
        }
        call.enqueue(new SimpleCallback<PostTLResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<PostTLResponse> call, Response<PostTLResponse> response) {
                // Unlike postData, this passes the body to onSuccess without a null check.
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<PostTLResponse> call, Response<PostTLResponse> response) {
                onHttResponseNot200(response, listener);
            }

            @Override
            public void onFailure(Call<PostTLResponse> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }

        });
    }

    @Override
    public void postDataComplete(Context context, String token, String value, String type, String idReport,  String comment,
                                 double latitude, double longitude, Uri imageUri, byte[] image, int labelID,
                                 String labelOther, String updatedAt, InteractorListener<PostTLResponse> listener) {

        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);
        Call<PostTLResponse> call = null;
        HashMap<String, RequestBody> map = new HashMap<>();
        // The file is used only for its name; the uploaded content is the image byte array, not
        // the file at imageUri.
        File file = new File(FuncUtil.getPathFromURI(imageUri, context));
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), image);

        RequestBody sourceID = RequestBody.create(MediaType.parse(TEXT_PLAIN), String.valueOf(idReport));
        RequestBody lat = RequestBody.create(MediaType.parse(TEXT_PLAIN), String.valueOf(latitude));
        RequestBody lon = RequestBody.create(MediaType.parse(TEXT_PLAIN), String.valueOf(longitude));
        RequestBody comm = RequestBody.create(MediaType.parse(TEXT_PLAIN), comment);
        RequestBody label = RequestBody.create(MediaType.parse(TEXT_PLAIN), String.valueOf(labelID));
        RequestBody updated = RequestBody.create(MediaType.parse(TEXT_PLAIN), updatedAt);
        if (!TextUtils.isEmpty(labelOther)) {
            RequestBody oth = RequestBody.create(MediaType.parse(TEXT_PLAIN), labelOther);
            map.put("label_others", oth);
        }

        map.put("id_report", sourceID);
        // The file part travels in the same map, so its filename is carried in the key. If the
        // service writes the key inside name="...", the quotes close the name and add a filename:
        // a file photo.jpg gives name="file"; filename="photo.jpg".
        map.put("file\"; filename=\"" + file.getName(), requestFile);
        map.put("latitude", lat);
        map.put("longitude", lon);
        map.put("comment", comm);
        map.put("label_id", label);
        map.put("updated_at", updated);

        // Same type selection as sendReport, but these endpoints take only the map.
        if (value.equals("location-based")) {
            call = services.postComplete(token, map);
        } else if (value.equals("non-location-based")) {
            call = services.postCompleteROP(token, map);
        }

        call.enqueue(new SimpleCallback<PostTLResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<PostTLResponse> call, Response<PostTLResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<PostTLResponse> call, Response<PostTLResponse> response) {
                onHttResponseNot200(response, listener);
            }

            @Override
            public void onFailure(Call<PostTLResponse> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }

        });

    }

    /**
     * Shared by all three HTTP-failure hooks, it builds the message from the status code, a line
     * break and a space, then the text the message decoder derives from the response. For status
     * 409 and decoded text T, the message is "409", a line break, then " T".
     */
    private void onHttResponseNot200(Response<?> response, InteractorListener<?> listener) {
        String errorDecript = messageDecoder.getErrorCodeMap(response);
        listener.onError(response.code() + "\n " + errorDecript);
    }

}
