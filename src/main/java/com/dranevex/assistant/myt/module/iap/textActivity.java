/*
 * Shows the string passed in its starting Intent's "data" extra in a single TextView.
 */
package com.dranevex.assistant.myt.module.iap;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevex.assistant.myt.R;

public class textActivity extends AppCompatActivity {

    @Bind(R.id.activity_text)
    TextView mActivityText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // Must come after setContentView, because the required view lookup needs the layout to be
        // in place.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra gives null, which TextView shows as empty text.
        String goodsdetail = intent.getStringExtra("data");
        mActivityText.setText(goodsdetail);
    }
}
