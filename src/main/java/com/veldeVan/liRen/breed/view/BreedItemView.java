/*
 * A compound list item that inflates its own layout, binds an image and two text views, and fills
 * them from XML attributes. The setters below can replace the two texts later.
 */
package com.veldeVan.liRen.breed.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldeVan.liRen.R;

public class BreedItemView extends LinearLayout {

    @BindView(R.id.view_breed_item_img)
    ImageView img;

    @BindView(R.id.view_breed_item_content)
    TextView content;

    @BindView(R.id.view_breed_item_type)
    TextView type;

    public BreedItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent attaches the layout's children here, so binding against
        // the inflated root finds all three views.
        ButterKnife.bind(this, inflate(context, R.layout.view_breed_item, this));

        // An attribute left out of the XML gives null here, so setText(null) shows empty text and
        // setImageDrawable(null) leaves no image.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.view);
        CharSequence typeText = array.getString(R.styleable.view_typeText);
        CharSequence contentText = array.getString(R.styleable.view_contentText);
        Drawable imgSrc = array.getDrawable(R.styleable.view_image);
        // Must follow the three reads, since the array goes back to a shared pool and can't be
        // read after this.
        array.recycle();

        type.setText(typeText);
        content.setText(contentText);
        img.setImageDrawable(imgSrc);
    }

    /**
     * Overwrites whatever content text came from XML; the type text works the same way through
     * setType.
     */
    public void setContent(String text) {
        content.setText(text);
    }

    public void setType(String text) {
        type.setText(text);
    }
}
