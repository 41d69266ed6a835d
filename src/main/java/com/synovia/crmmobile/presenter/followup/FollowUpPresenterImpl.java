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

/**
 * Sends follow-up data through the interactor and shows each result on the view.
 */
public class FollowUpPresenterImpl implements FollowUpPresenter {

    private final Context context;
    private final FollowUpView vView;
    FollowUpInteractor interactor;
    SessionHandler sessionHandler;
    Uri uri;

    public FollowUpPresenterImpl(FollowUpView vView, Context context) {
        this.context = context;
        this.vView = vView;

        interactor = new FollowUpInteractorImpl(this.context);
        sessionHandler = SessionHandler.getInstance(this.context);
    }

    @Override
    public void submitData(String ajIdentifier, String spajCode, String type, JsonObject json) {
        // Type names are case-sensitive; an unknown type leaves the view untouched, with no
        // progress shown.
        if (type.equals("process")) {
            postProcess(ajIdentifier, spajCode, type, json);
        } else if (type.equals("dispatch")) {
            postDispatch(ajIdentifier, spajCode, type, json);
        } else if (type.equals("coordination")){
            postCoordination(ajIdentifier, spajCode, type, json);
        }
    }

    @Override
    public void submitComplete(SendReport s, String ajIdentifier, String spajCode) {
        vView.showProgress();
        interactor.postComplete(context, s, ajIdentifier, spajCode, new InteractorListener<PostTLResponse>() {
            @Override
            public void onSuccess(PostTLResponse data) {
                // On success the view is sent back to the list and progress is not dismissed here,
                // unlike postProcess.
                vView.goList();
                vView.showSnackBarMessage("Data berhasil disimpan");
                vView.showSuccessMessage();
            }

            @Override
            public void onError(String message) {
                vView.dismissProgress();
                // " err" is added to every failure message in the snackbar.
                vView.showSnackBarMessage(message + " err");
                vView.showFailedMessage(message);
            }
        });
    }

    /**
     * subMenuId takes the interface's type argument and is passed on to postDataComplete.
     */
    @Override
    public void submitDataComplete(String spaj, String ajIdentifier, String subMenuId, String choosen, String location, double latitude, double longitude, Uri uri, byte[] imageBytes, int REQUEST_CODE, String remarks, String status) {
        vView.showProgress();
        interactor.postDataComplete(context, spaj, ajIdentifier, subMenuId, choosen, location, latitude, longitude, uri, imageBytes, REQUEST_CODE, remarks, status, new InteractorListener<PostTLResponse>() {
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
     * postProcess, postDispatch and postCoordination send the same request; only the order of
     * success messages and the error log differ.
     */
    private void postProcess(String ajIdentifier, String spajCode, String type, JsonObject json) {
        vView.showProgress();
        interactor.postData(context, ajIdentifier, spajCode, type, json, new InteractorListener<PostTLResponse>() {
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

    private void postDispatch(String ajIdentifier, String spajCode, String type, JsonObject json) {
        vView.showProgress();
        interactor.postData(context, ajIdentifier, spajCode, type, json, new InteractorListener<PostTLResponse>() {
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

    private void postCoordination(String ajIdentifier, String spajCode, String type, JsonObject json) {
        vView.showProgress();
        interactor.postData(context, ajIdentifier, spajCode, type, json, new InteractorListener<PostTLResponse>() {
            @Override
            public void onSuccess(PostTLResponse data) {
                vView.dismissProgress();
                vView.showSnackBarMessage("Data berhasil disimpan");
                vView.showSuccessMessage();
            }

            @Override
            public void onError(String message) {
                // Only coordination failures are written to the error log.
                Log.e("Error", message);
                vView.dismissProgress();
                vView.showSnackBarMessage(message + " err");
                vView.showFailedMessage(message);
            }
        });
    }
}
