/*
 * Attaches debounced click handlers for share, favourite and comment, found under the activity's
 * decor view, to the activity's methods. No view fields are stored on the activity. unbind removes
 * the three listeners and may run only once.
 */
package com.veldeVan.liRen.common;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public final class ArticleDetailActivity_ViewBinding implements Unbinder {
    private ArticleDetailActivity target;

    private View shareView;
    private View favView;
    private View commentView;

    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
        // The decor view must already hold the activity's content, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
        this.target = target;

        // One local is reused for each lookup. Each view is also kept in a field so that unbind
        // can reach it.
        View view;
        view = Utils.findRequiredView(source, R.id.commentBar_share, "method 'onShareClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.isFav, "method 'onSetFavClicked'");
        favView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSetFavClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.postComment, "method 'onCommentClicked'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommentClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target right after the check makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener drops its anonymous class's reference to the activity.
        shareView.setOnClickListener(null);
        shareView = null;
        favView.setOnClickListener(null);
        favView = null;
        commentView.setOnClickListener(null);
        commentView = null;
    }
}
