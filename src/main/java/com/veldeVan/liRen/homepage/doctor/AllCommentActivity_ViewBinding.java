package com.veldeVan.liRen.homepage.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

public class AllCommentActivity_ViewBinding implements Unbinder {
  private AllCommentActivity target;

  @UiThread
  public AllCommentActivity_ViewBinding(AllCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommentActivity_ViewBinding(AllCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The string names the field in that message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.view_action_bar, "field 'actionBar'", ActionBar.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.activity_refreshable_list_noData, "field 'noData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_refreshable_list_list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_refreshable_list_darwer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    AllCommentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.actionBar = null;
    target.noData = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
