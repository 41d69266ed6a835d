/*
 * Shows the signed-in user's profile details. onCreateView inflates the layout and prepares a
 * title-less loading dialog. onActivityCreated then creates the presenter and requests the details
 * with the session token. The presenter calls back updateViewUserDetail, the progress methods and
 * the snackbar methods, and the fields are filled only from the response body.
 */
package com.synovia.crmmobile.views.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.UserDetailResponse;
import com.synovia.crmmobile.model.UserResponse;
import com.synovia.crmmobile.presenter.user.UserPresenter;
import com.synovia.crmmobile.presenter.user.UserPresenterImpl;
import com.synovia.crmmobile.presenter.user.view.UserView;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;

import retrofit2.Response;

public class ProfilFragment extends Fragment implements UserView {

    /**
     * Has no binding annotation here, but the binding class assigns it from R.id.parent_view; both
     * snackbar methods use it as their anchor.
     */
    View parent_view;

    @BindView(R.id.tv_fullname)
    TextView tvFullname;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_nama_skpd)
    TextView tvNamaSkpd;
    @BindView(R.id.tv_nik)
    TextView tvNik;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_alamat)
    TextView tvAlamat;

    /**
     * A single dialog is shown and removed for every load.
     */
    public Dialog dialog;

    UserPresenter presenter;

    SessionHandler sessionHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profil, container, false);
        ButterKnife.bind(this, view);

        sessionHandler = SessionHandler.getInstance(getActivity());

        // Built once per view creation, before any request can call showProgres.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, after onCreateView has bound the views and built the dialog, so the first
        // callbacks can use them.
        presenter = new UserPresenterImpl(this, getActivity());
        presenter.getUserDetail(sessionHandler.getToken());
    }

    @Override
    public void updateViewUserDetail(Response<UserDetailResponse> response) {
        // response.body() must be non-null. For the optional fields, a null or empty value
        // (TextUtils.isEmpty is true for both) leaves whatever text the layout already had.
        if (!TextUtils.isEmpty(response.body().getFullName())) {
            tvFullname.setText(response.body().getFullName());
        }
        if (!TextUtils.isEmpty(response.body().getNirNik())) {
            tvNik.setText(response.body().getNirNik());
        }
        if (!TextUtils.isEmpty(response.body().getEmail())) {
            tvEmail.setText(response.body().getEmail());
        }
        if (!TextUtils.isEmpty(response.body().getPhone())) {
            tvPhone.setText(response.body().getPhone());
        }
        if (!TextUtils.isEmpty(response.body().getAlamat())) {
            tvAlamat.setText(response.body().getAlamat());
        }
        // Username and SKPD name are set without a check, so a null value shows an empty text.
        tvUsername.setText(response.body().getUsername());
        tvNamaSkpd.setText(response.body().getSkpdName());
    }

    @Override
    public void showProgres() {
        FuncUtil.showLoading(dialog);
    }

    @Override
    public void dismisProgres() {
        FuncUtil.removeLoading(dialog);
    }

    @Override
    public void showSnackbarSuccess(String s) {
        FuncUtil.showSnackbarSuccess(getActivity(), parent_view, s);
    }

    @Override
    public void showSnackbarError(String s) {
        FuncUtil.showSnackbarError(getActivity(), parent_view, s);
    }

    @Override
    public void updateViewUser(Response<UserResponse> response) {

    }

}
