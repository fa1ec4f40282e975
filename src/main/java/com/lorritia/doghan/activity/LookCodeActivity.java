/*
 * Full-screen image viewer: it loads the image named by the "file" extra into showCode with Glide
 * and closes on a tap, through either onTouchEvent or the image's click handler.
 */
package com.lorritia.doghan.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseActivity;

public class LookCodeActivity extends BaseActivity {
    @BindView(R.id.showCode)
    ImageView showCode;
    String file;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // finish is called before the event is passed on, so a touch that no view consumes closes
        // the screen; super still receives the event.
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void initData() {

        file = getIntent().getStringExtra("file");


        Glide.with(this).load(file).into(showCode);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_look_code;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.showCode)
    public void onClick() {
        finish();
    }
}
