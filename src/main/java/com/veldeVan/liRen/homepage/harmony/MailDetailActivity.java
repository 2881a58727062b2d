/*
 * Reads the mail back from the starting intent as a serializable extra in initData, then fills the
 * avatar, name and text from it in initView. Glide shows a default avatar while the image loads
 * and in place of a failed load. The left action bar button closes the screen.
 */
package com.veldeVan.liRen.homepage.harmony;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseActivity;
import com.veldeVan.liRen.homepage.harmony.pojo.MailInfo;
import com.veldeVan.liRen.view.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows one mail, handed in by start(), with the writer's avatar and name and the text.
 */
public class MailDetailActivity extends BaseActivity {
    /**
     * Key shared by start, which writes the mail, and initData, which reads it.
     */
    private static final String EXTRA_MAIL = "DATA_MAIL";

    @BindView(R.id.activity_mailDetail_actionBar) ActionBar actionBar;
    @BindView(R.id.item_mailDetail_avatar) CircleImageView avatar;
    @BindView(R.id.item_mailDetail_name) TextView name;
    @BindView(R.id.item_mailDetail_description) TextView description;
    private MailInfo mail;

    public static void start(Context context, MailInfo mail) {
        Intent starter = new Intent(context, MailDetailActivity.class);
        // MailInfo travels as a Serializable extra and is cast back in initData.
        starter.putExtra(EXTRA_MAIL, mail);
        context.startActivity(starter);
    }

    @Override
    protected int onSetContentView() {
        return R.layout.activity_mail_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mail = (MailInfo) getIntent().getSerializableExtra(EXTRA_MAIL);
    }

    @Override
    protected void initView() {
        // The default avatar shows while loading and replaces an image that fails to load.
        Glide.with(this).load(mail.getUser().getAvatar()).placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(avatar);
        name.setText(mail.getUser().getName());
        description.setText(mail.getContent());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initAdapter() {
        actionBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
