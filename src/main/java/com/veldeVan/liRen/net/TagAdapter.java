/*
 * Feeds TagView through its Callback. TagView asks getItemCount and creates each view with
 * getItemView. It adds each view to a row and then calls updateItemView. getWidthLimit and
 * getTextSpace are reported to it as pixel sizes.
 */
package com.veldeVan.liRen.net;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldeVan.liRen.R;
import com.veldeVan.liRen.view.TagView;

import java.util.List;

/**
 * Shows a list of strings as tags in a TagView. Each tag is an item_tag text view with 8dp side
 * padding and a 4dp margin; a row may fill the screen width less 16dp on each side.
 */
public class TagAdapter implements TagView.Callback {

    private final LayoutInflater inflater;
    private final List<String> tags;
    /**
     * Computed once, in pixels, at construction.
     */
    private final int margin = DisplayUtil.dp2px(4);

    public TagAdapter(LayoutInflater inflater, @Nullable List<String> tags) {
        this.inflater = inflater;
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no tags, so nothing is shown.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public TextView getItemView(int position) {
        // Inflated with no parent, so the view has no layout params until TagView adds it to a
        // row.
        return (TextView) inflater.inflate(R.layout.item_tag, null, false);
    }

    @Override
    public void updateItemView(TextView itemView, int position) {
        // TagView has added the item to a LinearLayout row, so its params are LinearLayout's.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        itemView.setLayoutParams(params);
        itemView.setText(tags.get(position));
    }

    @Override
    public int getWidthLimit() {
        // For example, on a screen 720 px wide where dp2px(16) is 32, the limit is 720 - 64 = 656
        // px.
        return inflater.getContext().getResources().getDisplayMetrics().widthPixels
                - DisplayUtil.dp2px(16) * 2;
    }

    /**
     * This comes to 8*2 + 4*2 = 24 dp, for example 48 px where one dp is two pixels.
     */
    @Override
    public int getTextSpace() {
        // Side padding plus side margin, on both sides.
        return DisplayUtil.dp2px(8) * 2 + margin * 2;
    }
}
