/*
 * Builds the bar from view_search_bar as its own children and keeps the keyword field. The two
 * buttons are looked up only when a listener is set, so callers wire up back and search after the
 * view exists.
 */
package com.veldeVan.liRen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veldeVan.liRen.R;

/**
 * The search screens' bar: a back button on the left, the keyword field and a search button on the
 * right (view_search_bar).
 */
public class SearchBar extends LinearLayout {

    private final EditText keyword;

    /**
     * The only constructor takes attributes, so the bar is created from layout XML; there is no
     * code-only constructor.
     */
    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate adds the layout's views under this bar, which is why findViewById below finds
        // them.
        inflate(context, R.layout.view_search_bar, this);
        keyword = findViewById(R.id.view_searchBar_keyword);
    }

    public CharSequence getKeyword() {
        return keyword.getText();
    }

    public void setKeyword(CharSequence text) {
        keyword.setText(text);
    }

    /**
     * Looked up on each call; setting again replaces the earlier listener.
     */
    public void setLeftOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.view_searchBar_left).setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.view_searchBar_right).setOnClickListener(listener);
    }
}
