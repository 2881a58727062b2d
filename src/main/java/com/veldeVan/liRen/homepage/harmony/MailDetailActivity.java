package com.veldeVan.liRen.homepage.harmony;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.view.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows one mail with an avatar, a name and the text. Only the back action is wired in this class.
 */
public class MailDetailActivity extends BaseActivity {

    @BindView(R.id.activity_mailDetail_actionBar) ActionBar actionBar;
    @BindView(R.id.item_mailDetail_avatar) CircleImageView avatar;
    @BindView(R.id.item_mailDetail_name) TextView name;
    @BindView(R.id.item_mailDetail_description) TextView description;

    @Override
    protected int onSetContentView() {
        return R.layout.activity_mail_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        // The back button only finishes this screen.
        actionBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
