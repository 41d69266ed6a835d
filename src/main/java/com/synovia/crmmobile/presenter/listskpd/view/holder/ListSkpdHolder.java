/*
 * Displays one SKPD or kelurahan row and returns the chosen entry to the calling screen when it is
 * tapped. bindData fills the text view and two fields from whichever response object is non-null,
 * and code picks the getters. The click listener reads those fields at tap time, sets them as the
 * Activity result and then finishes the Activity.
 */
package com.synovia.crmmobile.presenter.listskpd.view.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.synovia.crmmobile.model.ListSkpdKoordinasiDataResponse;
import com.synovia.crmmobile.model.SkpdResponse;

public class ListSkpdHolder extends RecyclerView.ViewHolder {


    // Bound in ListSkpdHolder_ViewBinding
    TextView skpdName;
    /**
     * These hold the id and name from the latest bind; a recycled holder overwrites them when it
     * is bound again, so a tap reports the row it now shows.
     */
    private String idskpd;
    private String namaskpd;

    public ListSkpdHolder(@NonNull View itemView) {
        super(itemView);
        // Fills skpdName through the generated binding. It must run before bindData, which writes
        // to that view.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Exactly one of item or data is expected non-null; code picks which name and id fields are
     * read.
     */
    public void bindData(ListSkpdKoordinasiDataResponse item, SkpdResponse data, int position, final String code) {
        Context context = itemView.getContext();
        if(item != null){
           // A "kelurahan" selection returns the kelurahan code as its id, while code "10" returns
           // the SKPD id together with the kelurahan name.
           if(code.equals("kelurahan")){
               skpdName.setText(item.getNamaKelurahan());
               idskpd = String.valueOf(item.getKodeKelurahan());
               namaskpd = item.getNamaKelurahan();
           }else if(code.equals("10")){
               skpdName.setText(item.getNamaKelurahan());
               idskpd = String.valueOf(item.getIdSkpd());
               namaskpd = item.getNamaKelurahan();
           }else {
               skpdName.setText(item.getSkpdName());
               idskpd = String.valueOf(item.getId());
               namaskpd = item.getSkpdName();
           }
        }else{
            if(code.equals("9")){
                skpdName.setText(data.getSkpdName());
                idskpd = String.valueOf(data.getId());
                namaskpd = data.getSkpdName();
            }else if(code.equals("10")){
                skpdName.setText(data.getNamaKelurahan());
                idskpd = String.valueOf(data.getId());
                namaskpd = data.getNamaKelurahan();
            }else if(code.equals("2")){
                skpdName.setText(data.getNamaKelurahan());
                idskpd = String.valueOf(data.getKodeKelurahan());
                namaskpd = data.getNamaKelurahan();
            }
        }
        // A new listener is set on each bind. The cast needs the row to have been inflated with an
        // Activity context; setResult hands back the id, name and code with result code 1 before
        // the screen closes.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent retIntent = new Intent();
                retIntent.putExtra("skpd_id", idskpd);
                retIntent.putExtra("skpd_name", namaskpd);
                retIntent.putExtra("code", code);
                ((Activity) context).setResult(1, retIntent);
                ((Activity) context).finish();
            }
        });

    }

}
