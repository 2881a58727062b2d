/*
 * A static screen that shows the inside-navigation layout with an action bar whose left button
 * gets BaseActivity.FinishClickListener; it loads no data and registers no other listeners.
 */
package com.veldeVan.liRen.homepage.hospital.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import butterknife.BindView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.view.ActionBar;

public class InsideNavActivity extends BaseActivity {
    private static final String TAG = "InsideNavActivity";
    @BindView(R.id.activity_nav_inside_actionBar)
    ActionBar actionBar;

    /**
     * Builds an explicit intent for this activity with no extras, starts it from the given context
     * and logs the start under TAG.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, InsideNavActivity.class);
        context.startActivity(intent);
        Log.i(TAG, "start: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_nav_inside;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new BaseActivity.FinishClickListener());
    }

}
