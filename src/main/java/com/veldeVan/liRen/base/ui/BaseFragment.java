/*
 * Base for fragments. The view is inflated and bound in onCreateView, the hooks run in
 * onViewCreated, and the binding is released in onDestroyView, so bound fields are valid only
 * between those calls. The fragment is its own click listener, with empty defaults for subclasses
 * to override. It also offers starting an activity and short toasts.
 */
package com.veldeVan.liRen.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every tab and page. onCreateView inflates the layout and binds the checked-in
 * *_ViewBinding; once the view is set, onViewCreated runs the hooks in the order initData,
 * initView, initAdapter, initListener.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Replaced on each onCreateView, so a fragment whose view is rebuilt gets a fresh binding each
     * time.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(onInflate(), container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run here rather than in onCreateView: the Kotlin pages reach their views
        // through getView(), which is set only after onCreateView returns.
        initData(savedInstanceState);
        initView();
        // The fragment is attached during onViewCreated, so getContext() gives the host's context
        // here.
        initAdapter(getContext());
        initListener(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are cleared, so anything that runs later, such as a
        // late callback, must not touch them.
        unbinder.unbind();
    }

    @LayoutRes
    protected abstract int onInflate();

    protected abstract void initData(@Nullable Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initAdapter(Context context);

    protected abstract void initListener(Context context);

    @Override
    public void onClick(View v) {
    }

    public void onClick() {
    }

    public void openActivity(Class<?> cls) {
        // getContext() is null once the fragment is detached, so these helpers hold only while it
        // is attached.
        startActivity(new Intent(getContext(), cls));
    }

    public void showToast(CharSequence msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
