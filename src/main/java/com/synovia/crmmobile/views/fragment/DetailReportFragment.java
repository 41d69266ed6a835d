/*
 * Shows one report's details. onCreateView binds the layout's views, reads an id and a source
 * string from the fragment arguments and asks a DetailReportPresenter to fetch the report with the
 * session token. The presenter calls back through the DetailReportView methods, toggling the
 * progress bar and finally passing the Retrofit response to updateView. updateView fills the date,
 * category and content fields and loads the media when its format is an image. Views must be bound
 * before the request starts, since the callbacks write to them.
 */
package com.synovia.crmmobile.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.DetailReportResponse;
import com.synovia.crmmobile.presenter.detailreport.DetailReportPresenter;
import com.synovia.crmmobile.presenter.detailreport.DetailReportPresenterImpl;
import com.synovia.crmmobile.presenter.detailreport.view.DetailReportView;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;

import retrofit2.Response;

public class DetailReportFragment extends Fragment implements DetailReportView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.kelurahan)
    TextView kelurahan;
    @BindView(R.id.kategori)
    TextView kategori;
    @BindView(R.id.userreporter)
    TextView userreporter;
    @BindView(R.id.idreport)
    TextView idreport;
    @BindView(R.id.sumber)
    TextView sumber;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.content)
    TextView content;
    SessionHandler sessionHandler;
    @BindView(R.id.progress)
    ProgressBar progress;
    DetailReportPresenter presenter;
    @BindView(R.id.imgreport)
    ImageView imgreport;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_report, container, false);
        ButterKnife.bind(this, view);



        sessionHandler = SessionHandler.getInstance(getActivity());
        // The fragment must be created with an arguments Bundle holding "id" and "sumber"; without
        // a Bundle this line throws a NullPointerException.
        String id = getArguments().getString("id");
        String sumber = getArguments().getString("sumber");

        // The fragment passes itself as the view, so the presenter's callbacks land in the methods
        // below.
        presenter = new DetailReportPresenterImpl(this, getActivity());
        presenter.getDetailReport(sessionHandler.getToken(),sumber,id,false);



        return view;
    }


    @Override
    public void showProgres() {
        // The progress bar is shown while the presenter's request runs.
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismisProgres() {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showSnackbarMessage(String message) {

    }

    @Override
    public void updateView(Response<DetailReportResponse> response) {

        Toast.makeText(getActivity(),"updateview",Toast.LENGTH_LONG).show();

            // Only a media format exactly equal to "image" loads the media into imgreport; any
            // other format leaves that view as the layout defines it. Body, data and media format
            // must all be non-null here.
            if(response.body().getData().getMediaFormat().equals("image")) {
                FuncUtil.loadImageUrl(response.body().getData().getMedia(), getActivity(), imgreport);
            }
            // Only date, category and content are filled; the other bound text views keep whatever
            // text the layout gives them.
            date.setText(response.body().getData().getDate());
            kategori.setText(response.body().getData().getCategory());
            content.setText(response.body().getData().getContent());
    }
}
