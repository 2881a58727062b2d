package com.veldeVan.liRen.homepage.hospital.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.aa;
import android.util.Log;

import butterknife.BindView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.view.ActionBar;

/**
 * Static screen whose content comes entirely from its layout; only the back button is wired.
 */
public class InsideNavActivity extends BaseActivity {
    private static final String TAG = "InsideNavActivity";
    @BindView(a = R.id.activity_nav_inside_actionBar)
    ActionBar actionBar;

    /**
     * Starts the screen with a plain intent carrying no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, InsideNavActivity.class);
        context.startActivity(intent);
        Log.i(TAG, "start: ");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nav_inside;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(@aa Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        actionBar.setLeftOnClickListener(new BaseActivity.FinishClickListener());
    }

}
