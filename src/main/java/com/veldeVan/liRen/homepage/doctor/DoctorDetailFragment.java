/*
 * Renders the doctor-introduction tab from a DoctorInfo passed in through the fragment's
 * arguments. newInstance stores the object under DATA_DOCTOR_KEY, initData reads it back, and
 * initView fills the rating, latest comment, comment count, skill and summary views, so initData
 * must run before initView. A tap on the all-comments view opens AllCommentActivity with this
 * doctor's id.
 */
package com.veldeVan.liRen.homepage.doctor;

import android.content.Context;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.base.ui.BaseFragment;
import com.veldeVan.liRen.common.pojo.DoctorInfo;

import java.util.Locale;

public class DoctorDetailFragment extends BaseFragment {
    private static final String DATA_DOCTOR_KEY = "DATA_DOCTOR";
    private DoctorInfo doctorInfo;

    @BindView(R.id.fragment_doctor_profile_detail_skill)
    TextView skill;
    @BindView(R.id.fragment_doctor_profile_detail_summary)
    TextView summary;
    @BindView(R.id.fragment_doctor_profile_detail_ratingBar) RatingBar ratingBar;
    @BindView(R.id.fragment_doctor_profile_detail_ratingBarScore) TextView ratingBarScore;
    @BindView(R.id.fragment_doctor_profile_detail_lastComment) TextView lastComment;
    @BindView(R.id.fragment_doctor_profile_detail_commentsCount) TextView commentsCounts;

    public static DoctorDetailFragment newInstance(DoctorInfo doctorInfo) {
        DoctorDetailFragment fragment = new DoctorDetailFragment();
        Bundle args = new Bundle();
        // putSerializable requires DoctorInfo to be Serializable; because the object is held in
        // the arguments, it is restored when the fragment is recreated.
        args.putSerializable(DATA_DOCTOR_KEY, doctorInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onInflate() {
        return R.layout.fragment_doctor_profile_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        doctorInfo = (DoctorInfo) args.getSerializable(DATA_DOCTOR_KEY);
    }

    @Override
    protected void initView() {
        ratingBar.setRating(doctorInfo.getScore());
        ratingBarScore.setText(String.format(Locale.CHINESE, "%.1f",
                doctorInfo.getScore()));
        // 最新评论显示，无评论则显示暂无评论
        String lastCmt = doctorInfo.getLastComment();
        // Only null is replaced by the placeholder text; an empty string is shown as is.
        if (lastCmt == null) {
            lastCmt = getString(R.string.noLastComment);
        }
        lastComment.setText(lastCmt);
        // Example: 8 comments show as "评价(8)".
        commentsCounts.setText("评价(" + doctorInfo.getCommentCounts() + ")");
        // 专业擅长显示
        skill.setText(doctorInfo.getSkill());
        summary.setText(doctorInfo.getSummary());
    }

    @Override
    protected void initAdapter(Context context) {

    }

    @Override
    protected void initListener(Context context) {

    }

    @OnClick(R.id.fragment_doctor_profile_detail_allComments)
    public void onAllCommentsClick() {
        AllCommentActivity.start(getContext(), doctorInfo.getId());
    }
}
