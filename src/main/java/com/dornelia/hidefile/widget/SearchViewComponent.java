/*
 * Compound search bar inflated into this LinearLayout. Each change in edt_search sends the field's
 * full text to the registered listener, and the close button calls onCloseSearchView. Both
 * callbacks are skipped while no listener is set.
 */
package com.dornelia.hidefile.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dornelia.hidefile.R;

/**
 * Search bar: im_back_search (its click is the host's), the search field, whose text goes to
 * the listener as the user types, and a close button.
 */
public class SearchViewComponent extends LinearLayout {
    private final EditText edtSearch;
    private SearchViewListener mSearchViewListener;

    public SearchViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this view, so the ids below are found among its own children.
        LayoutInflater.from(context).inflate(R.layout.view_search_component, this, true);
        edtSearch = findViewById(R.id.edt_search);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the whole current text, not the changed range, so clearing the field
                // delivers an empty string.
                if (mSearchViewListener != null) mSearchViewListener.onTextChangeListener(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.im_close_search).setOnClickListener(v -> {
            if (mSearchViewListener != null) mSearchViewListener.onCloseSearchView();
        });
    }

    public void setmSearchViewListener(SearchViewListener mSearchViewListener) {
        this.mSearchViewListener = mSearchViewListener;
    }

    public void setEdtSearch(String text) {
        // Setting text from code runs the watcher too, so the listener is called as if the user
        // had typed.
        edtSearch.setText(text);
    }

    public interface SearchViewListener {
        void onTextChangeListener(String searchContent);

        void onCloseSearchView();
    }
}
