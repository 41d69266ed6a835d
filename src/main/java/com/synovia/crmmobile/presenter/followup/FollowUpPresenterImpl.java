/*
 * Sends follow-up submissions through FollowUpInteractor and reports the outcome to FollowUpView.
 * Every call shows progress first and passes an InteractorListener whose callbacks update the
 * view. On error, each path dismisses progress, shows the message with " err" appended and shows
 * the failure message. On success, the typed posts dismiss progress and stay on screen, while the
 * two complete submissions call goList instead.
 */
package com.synovia.crmmobile.presenter.followup;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.followup.FollowUpInteractor;
import com.synovia.crmmobile.interactor.followup.FollowUpInteractorImpl;
import com.synovia.crmmobile.model.PostTLResponse;
import com.synovia.crmmobile.model.SendReport;
import com.synovia.crmmobile.presenter.followup.view.FollowUpView;
import com.synovia.crmmobile.utils.SessionHandler;

public class FollowUpPresenterImpl implements FollowUpPresenter {

    private final Context context;
    private final FollowUpView vView;
    FollowUpInteractor interactor;
    SessionHandler sessionHandler;
    Uri uri;

    /**
     * Builds its own FollowUpInteractorImpl from the given context, so the interactor cannot be
     * supplied from outside.
     */
    public FollowUpPresenterImpl(FollowUpView vView, Context context) {
        this.context = context;
        this.vView = vView;

        interactor = new FollowUpInteractorImpl(this.context);
        sessionHandler = SessionHandler.getInstance(this.context);
    }

    @Override
    public void submitData(String token, String sumber, String type, JsonObject json) {
        // Types are matched exactly and case-sensitively; any other value, such as "Process",
        // returns without showing progress or sending anything.
        if (type.equals("process")) {
            postProcess(token, sumber, type, json);
        } else if (type.equals("dispatch")) {
            postDispatch(token, sumber, type, json);
        } else if (type.equals("coordination")){
            postCoordination(token, sumber, type, json);
        }
    }

    @Override
    public void submitComplete(SendReport s, String sumber, String token) {
        vView.showProgress();
        interactor.postComplete(context, s, sumber, token, new InteractorListener<PostTLResponse>() {
            @Override
            public void onSuccess(PostTLResponse data) {
                // Success leaves for the list screen via goList and does not call dismissProgress
                // here.
                vView.goList();
                vView.showSnackBarMessage("Data berhasil disimpan");
                vView.showSuccessMessage();
            }

            @Override
            public void onError(String message) {
                vView.dismissProgress();
                // Example: the error message "timeout" shows as "timeout err" in the snackbar,
                // while showFailedMessage gets the bare text.
                vView.showSnackBarMessage(message + " err");
                vView.showFailedMessage(message);
            }
        });
    }

    /**
     * The interface's type argument arrives here as subMenuId and is passed on in the same
     * position, with the image sent both as a Uri and as bytes.
     */
    @Override
    public void submitDataComplete(String token, String sumber, String subMenuId, String idReport, String comment, double latitude, double longitude, Uri uri, byte[] imageBytes, int labelID, String labelOther, String updatedAt) {
        vView.showProgress();
        interactor.postDataComplete(context, token, sumber, subMenuId, idReport, comment, latitude, longitude, uri, imageBytes, labelID, labelOther, updatedAt, new InteractorListener<PostTLResponse>() {
            @Override
            public void onSuccess(PostTLResponse data) {
                vView.goList();
                vView.showSnackBarMessage("Data berhasil disimpan");
                vView.showSuccessMessage();
            }

            @Override
            public void onError(String message) {
                vView.dismissProgress();
                vView.showSnackBarMessage(message + " err");
                vView.showFailedMessage(message);
            }
        });
    }

    /**
     * process, dispatch and coordination each make the same postData call with the type passed
     * through; they differ only in message order and, for coordination, an extra error log.
     */
    private void postProcess(String token, String sumber, String type, JsonObject json) {
        vView.showProgress();
        interactor.postData(context, token, sumber, type, json, new InteractorListener<PostTLResponse>() {
            @Override
            public void onSuccess(PostTLResponse data) {
                vView.dismissProgress();
                vView.showSuccessMessage();
                vView.showSnackBarMessage("Data berhasil disimpan");
            }

            @Override
            public void onError(String message) {
                vView.dismissProgress();
                vView.showFailedMessage(message);
                vView.showSnackBarMessage(message + " err");
            }
        });
    }

    private void postDispatch(String token, String sumber, String type, JsonObject json) {
        vView.showProgress();
        interactor.postData(context, token, sumber, type, json, new InteractorListener<PostTLResponse>() {
            @Override
            public void onSuccess(PostTLResponse data) {
                vView.dismissProgress();
                vView.showSuccessMessage();
                vView.showSnackBarMessage("Data berhasil disimpan");
            }

            @Override
            public void onError(String message) {
                vView.dismissProgress();
                vView.showFailedMessage(message);
                vView.showSnackBarMessage(message + " err");
            }
        });
    }

    private void postCoordination(String token, String sumber, String type, JsonObject json) {
        vView.showProgress();
        interactor.postData(context, token, sumber, type, json, new InteractorListener<PostTLResponse>() {
            @Override
            public void onSuccess(PostTLResponse data) {
                vView.dismissProgress();
                vView.showSnackBarMessage("Data berhasil disimpan");
                vView.showSuccessMessage();
            }

            @Override
            public void onError(String message) {
                // Logged under the tag "Error" before the view is updated.
                Log.e("Error", message);
                vView.dismissProgress();
                vView.showSnackBarMessage(message + " err");
                vView.showFailedMessage(message);
            }
        });
    }
}
