/*
 * Shows a list of family entries passed in through the starting intent, using a shared refreshable
 * layout with pull-to-refresh switched off. start puts the list into the intent as a serializable
 * extra, and initData reads it back. initView shows the empty marker and substitutes an empty list
 * when none arrived. initListener hands the list to FamilyAdapter.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.homepage.harmony.adapter.FamilyAdapter;
import com.veldeVan.liRen.homepage.harmony.pojo.FamilyInfo;
import com.veldeVan.liRen.view.ActionBar;

import java.util.ArrayList;

public class FamilyActivity extends BaseActivity {

    private static final String TAG = "FamilyActivity";

    /**
     * Intent key used both to write the list in start and to read it in initData.
     */
    private static final String EXTRA_DATA_FAMILY_INFOS = "DATA_FAMILY_INFOS";

    @BindView(2131558522) ActionBar actionBar;
    @BindView(R.id.activity_refreshable_swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_refreshable_recyclerView) RecyclerView recyclerView;

    /**
     * initView replaces a missing list with an empty one, so the adapter is given a list rather
     * than null.
     */
    private ArrayList<FamilyInfo> familyInfos;

    public static void start(Context context, ArrayList<FamilyInfo> familyInfos) {
        Intent intent = new Intent(context, FamilyActivity.class);
        // ArrayList is Serializable, so the list travels as a serializable extra; the FamilyInfo
        // elements must be serializable as well.
        intent.putExtra(EXTRA_DATA_FAMILY_INFOS, familyInfos);
        context.startActivity(intent);
        Log.i(TAG, "start: ");
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_refreshable;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        familyInfos = (ArrayList<FamilyInfo>) getIntent().getSerializableExtra(EXTRA_DATA_FAMILY_INFOS);
    }

    @Override
    protected void initView() {
        actionBar.setTitle("安和大家庭");
        // The list here is fixed for the life of the screen, so swipe refresh is disabled on the
        // shared layout.
        swipeRefreshLayout.setEnabled(false);
        if (familyInfos == null) {
            familyInfos = new ArrayList<>();
            // Only a missing extra shows the empty marker; a list that is present but empty does
            // not.
            findViewById(R.id.activity_refreshable_empty).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        recyclerView.setAdapter(new FamilyAdapter(familyInfos, this));
    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new FinishClickListener());
    }
}
