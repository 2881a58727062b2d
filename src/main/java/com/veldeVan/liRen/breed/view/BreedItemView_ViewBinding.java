/*
 * Looks up the item's three child views under a source view and stores them in its fields. unbind
 * clears them again, and it may run only once.
 */
package com.veldeVan.liRen.breed.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldeVan.liRen.R;

public class BreedItemView_ViewBinding implements Unbinder {
    private BreedItemView target;

    @UiThread
    public BreedItemView_ViewBinding(BreedItemView target) {
        // With one argument the view itself is the root that is searched.
        this(target, target);
    }

    @UiThread
    public BreedItemView_ViewBinding(BreedItemView target, View source) {
        this.target = target;

        // The required lookup throws if the id is missing or the view has another type, so the
        // layout must hold all three.
        target.content = Utils.findRequiredViewAsType(source, R.id.view_breed_item_content, "field 'content'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.view_breed_item_img, "field 'img'", ImageView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.view_breed_item_type, "field 'type'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BreedItemView target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.img = null;
        target.type = null;
    }
}
