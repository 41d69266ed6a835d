/*
 * Shows one image full screen under a toolbar that has only a back arrow. The "image" extra is
 * either the marker "noimage", which loads FuncUtil's placeholder, or a URI string that FuncUtil
 * loads into the view.
 */
package com.synovia.crmmobile.views.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.utils.FuncUtil;

public class FullImageActivity extends AppCompatActivity{

    Bundle bundle;
    Toolbar appbar;
    private Uri uri;
    private String uriimage;

    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        ButterKnife.bind(this, this);

        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        bundle=getIntent().getExtras();
        // The extra must be present, since a null string would throw at equals.
        uriimage=bundle.getString("image");
        if(uriimage.equals("noimage")){
            FuncUtil.loadFullNoImage(this, image);
        }else{
            uri= Uri.parse(uriimage);
            FuncUtil.loadFullImage(uri, FullImageActivity.this, image);
        }

    }

    @Override
    public boolean onSupportNavigateUp(){
        // Up navigation finishes this activity and returns to whichever screen opened it.
        this.finish();
        return true;
    }

}
