/*
 * Reuses NoticeActivity's screen and list-building code but fills it with FAQ entries. initData
 * requests them, and accept gives every entry the question icon before adding its view.
 */
package com.veldeVan.liRen.homepage.hospital.summary;

import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.api.ApiClient;
import com.veldeVan.liRen.homepage.hospital.summary.pojo.NoticeInfo;
import com.veldeVan.liRen.net.ErrorHandler;
import com.veldeVan.liRen.net.ResponseDataMapper;

import java.util.List;

public class FAQActivity extends NoticeActivity {
    private static final String TAG = "FAQActivity";

    @Override
    protected void initView() {
        actionBar.setTitle("常见问答");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Writes the inherited disposable field. Results come back on the main scheduler to the
        // accept override below, and failures go to ErrorHandler under TAG.
        disposable = ApiClient.noticeService().getFaq().subscribeOn(Schedulers.io()).observeOn(ApiClient.mainScheduler)
                .map(new ResponseDataMapper())
                .subscribe(this, new ErrorHandler(this, TAG));
    }

    @Override
    public void accept(List<NoticeInfo> notices) throws Exception {
        Log.d(TAG, "accept: " + notices);
        //创建内容
        LayoutInflater inflater = getLayoutInflater();
        for (NoticeInfo notice : notices) {
            // The icon is set before addNoticeView so the created view shows it, and an empty list
            // adds nothing.
            notice.setIconRes(R.mipmap.item_hospital_question);
            addNoticeView(inflater, notice);
        }
    }
}
