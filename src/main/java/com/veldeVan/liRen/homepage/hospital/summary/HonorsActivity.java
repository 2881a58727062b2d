/*
 * Shows a fixed list of four honors, each with a title and an image resource, as rows in a
 * vertical container; nothing is loaded from the network. initData builds the list, then initView
 * inflates one item per honor and fills it through HonorAdapter.Holder, and initAdapter wires the
 * back button. A call button dials the hospital number.
 */
package com.veldeVan.liRen.homepage.hospital.summary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.homepage.hospital.summary.adapter.HonorAdapter;
import com.veldeVan.liRen.homepage.hospital.summary.pojo.HonorInfo;
import com.veldeVan.liRen.net.DisplayUtil;
import com.veldeVan.liRen.net.IntentUtils;
import com.veldeVan.liRen.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

public class HonorsActivity extends BaseActivity{
    @BindView(R.id.activity_honors_actionBar)
    ActionBar actionBar;
    @BindView(R.id.activity_honors_container)
    LinearLayout container;
    private List<HonorInfo> honors;

    @Override
    protected int onSetContentView() {
        return R.layout.activity_honors;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The list is built here and read by initView, so this must run before it.
        honors = new ArrayList<>();

        honors.add(new HonorInfo("卫生部授牌\"爱婴医院\"", R.mipmap.hospital_honor1));
        honors.add(new HonorInfo("医疗执业先进单位", R.mipmap.hospital_honor2));
        honors.add(new HonorInfo("长沙市生育保险定点医院", R.mipmap.hospital_honor3));
        honors.add(new HonorInfo("全国最受欢迎妇幼医院", R.mipmap.hospital_honor4));

    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        LayoutInflater inflater = getLayoutInflater();
        // Converts 16 dp to pixels for this screen, about 32 px at a density of 2, and uses it as
        // the left and right margin of each row.
        int margin = DisplayUtil.dp2px(16.0F);
        for (HonorInfo honor : honors) {

            // Inflated with no parent, the view has no layout params. addView gives it default
            // LinearLayout params, so the cast below works only because addView runs first.
            View view = inflater.inflate(R.layout.item_honor,null,false);
            container.addView(view);
            new HonorAdapter.Holder(view).updateWith(honor,this,true);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.setMargins(margin,0,margin,0);
            view.setLayoutParams(params);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new BaseActivity.FinishClickListener());
    }

    @OnClick(R.id.activity_hospital_summary_connectUs)
    public void onClick() {
        IntentUtils.dial(this,getString(R.string.hospital_phoneNumber));
    }
}
