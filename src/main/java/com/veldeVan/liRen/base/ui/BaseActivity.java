/*
 * Base for activities. A subclass supplies its layout id and four init hooks, which onCreate calls
 * after the content view is set, so every hook can reach the layout's views. It also offers
 * starting an activity by class, short toasts, and a click listener that closes the hosting
 * activity.
 */
package com.veldeVan.liRen.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate sets the layout, binds the checked-in *_ViewBinding of the
 * subclass, then runs the hooks in the order initData, initView, initListener, initAdapter.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before binding, because ButterKnife looks views up in the content view
        // set here.
        setContentView(onSetContentView());
        // Bound before initData, because some screens write their bound views there. The binding
        // is not unbound in onDestroy: subclasses still use bound views after super.onDestroy().
        ButterKnife.bind(this);
        // savedInstanceState is non-null only when the activity is being recreated, so initData
        // can tell a first start from a restore.
        initData(savedInstanceState);
        initView();
        initListener();
        initAdapter();
    }

    @LayoutRes
    protected abstract int onSetContentView();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initAdapter();

    public void openActivity(Class<?> cls) {
        // This is an explicit intent with no extras or flags; a screen that needs arguments has to
        // build its own intent.
        startActivity(new Intent(this, cls));
    }

    public void showToast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Finishes the activity that shows the clicked view.
     */
    public static class FinishClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A view's context may be a theme wrapper around the activity.
            Context context = v.getContext();
            // Each pass goes one wrapper down. For a theme wrapper around the activity, one step
            // reaches the activity and the loop ends. The loop also ends at any context that is
            // not a ContextWrapper.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            ((Activity) context).finish();
        }
    }
}
