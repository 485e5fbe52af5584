/*
 * Shows one string, taken from the launching intent under the key "data", in a text view after the
 * layout is inflated and the view field is bound.
 */
package com.dranevex.assistant.myt.module.enter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevex.assistant.myt.R;

public class DataActivity extends AppCompatActivity {


    @Bind(R.id.tv)
    TextView mTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);

        // Must follow setContentView so the tv view exists; until this runs mTv is null.
        ButterKnife.bind(this);

        String data = getIntent().getStringExtra("data");

        mTv.setText(data);
    }
}
