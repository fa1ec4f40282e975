/*
 * Shows two collection tabs, each a fragment placed in collection_content, under a header whose
 * back row and icon both close the screen. BaseActivity runs initData before initView, so the two
 * tab TextViews are found before initView passes them to TabFragmentManager, which pairs the view
 * and fragment arrays by index. The select listener recolours both tabs on each choice, and
 * showSelect(0) opens the first tab.
 */
package com.lorritia.doghan.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorritia.doghan.R;
import com.lorritia.doghan.base.BaseActivity;
import com.lorritia.doghan.fragment.Fragment_tow_yi;
import com.lorritia.doghan.fragment.Fragment_two_er;
import com.lorritia.doghan.utils.TabFragmentManager;

/**
 * My collection: two tabs, collected expressions and collected wallpapers.
 */
public class CollectionActivity extends BaseActivity {

    /**
     * Tab views found in initData and recoloured by the select listener in initView.
     */
    private TextView tabExpression;
    private TextView tabWallpaper;

    @Override
    public int initLayout() {
        return R.layout.activity_collection;
    }

    @Override
    public void initData() {
        tabExpression = findViewById(R.id.collection_tab_yi);
        tabWallpaper = findViewById(R.id.collection_tab_er);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_tv)).setText("我的收藏");
        // One listener serves both back views, so either one closes the screen.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.back_ll).setOnClickListener(back);
        findViewById(R.id.back_iv).setOnClickListener(back);

        TabFragmentManager tabFragmentManager = new TabFragmentManager(
                new View[]{tabExpression, tabWallpaper},
                new Fragment[]{new Fragment_tow_yi(), new Fragment_two_er()},
                getSupportFragmentManager(), R.id.collection_content);
        // The listener is used to mark the chosen tab, since the tabs have no colour selector.
        tabFragmentManager.setOnCanSelectTabListener(new TabFragmentManager.OnCanSelectTabListener() {
            @Override
            public boolean onCanSelectTab(int position) {
                // Position 0 makes the first tab orange (#FF8A3D) and the second grey (#666666);
                // position 1 does the reverse.
                tabExpression.setTextColor(position == 0 ? Color.parseColor("#FF8A3D") : Color.parseColor("#666666"));
                tabWallpaper.setTextColor(position == 1 ? Color.parseColor("#FF8A3D") : Color.parseColor("#666666"));
                return true;
            }
        });
        tabFragmentManager.showSelect(0);
    }
}
