/*
 * Assigns ProfileDetailActivity's eight view fields from its layout and makes the avatar view call
 * onAvatarClicked through a debounced listener. unbind clears those fields and the avatar
 * listener, and throws if called a second time.
 */
package com.veldeVan.liRen.me;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileDetailActivity_ViewBinding implements Unbinder {
    private ProfileDetailActivity target;
    private View avatarView;

    @UiThread
    public ProfileDetailActivity_ViewBinding(ProfileDetailActivity target) {
        // Uses the window's decor view as the root, which holds the activity's content once it has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfileDetailActivity_ViewBinding(final ProfileDetailActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_profile_detail_actionBar, "field 'actionBar'", ActionBar.class);
        target.age = Utils.findRequiredViewAsType(source, R.id.activity_profile_detail_age, "field 'age'", TextView.class);
        // The avatar is looked up once, cast to CircleImageView for the field, and kept in
        // avatarView for unbind. A missing id or a different view class throws
        // IllegalStateException.
        view = Utils.findRequiredView(source, R.id.activity_profile_detail_avatar, "field 'avatar' and method 'onAvatarClicked'");
        target.avatar = Utils.castView(view, R.id.activity_profile_detail_avatar, "field 'avatar'", CircleImageView.class);
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAvatarClicked();
            }
        });
        target.citizenIdNumber = Utils.findRequiredViewAsType(source, R.id.activity_profile_detail_citizenIdNumber, "field 'citizenIdNumber'", TextView.class);
        target.id = Utils.findRequiredViewAsType(source, R.id.activity_profile_detail_id, "field 'id'", TextView.class);
        // Only the view is bound here; the activity itself sets and clears the click on inviteId
        // in accept.
        target.inviteId = Utils.findRequiredViewAsType(source, R.id.activity_profile_detail_inviteId, "field 'inviteId'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.activity_profile_detail_name, "field 'name'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_profile_detail_phoneNumber, "field 'phoneNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran. The local copy is used to clear the activity's
        // fields after this.target is nulled.
        ProfileDetailActivity target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.actionBar = null;
        target.age = null;
        target.avatar = null;
        target.citizenIdNumber = null;
        target.id = null;
        target.inviteId = null;
        target.name = null;
        target.phoneNumber = null;

        // Detaching the listener drops the reference it holds to the activity.
        avatarView.setOnClickListener(null);
        avatarView = null;
    }
}
