/*
 * A search bar inflated from search_layout, made of an input field, a search icon and a clear
 * icon. A search is passed to the registered SearchListener when the user taps the icon or presses
 * the keyboard's search action, but only if the field is not empty; the keyboard path also toggles
 * the soft keyboard. A text watcher shows the clear icon while the field has text. When the text
 * becomes empty it hides the icon and calls onTextCleared, so clearing through the icon or through
 * setSearchText("") both raise that callback. In jump mode the layout intercepts every touch, so
 * its children receive none.
 */
package com.privetia.tsinghuaeclass.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetia.tsinghuaeclass.R;

/**
 * 自定义搜索栏组件
 */

public class SearchView extends LinearLayout implements View.OnClickListener {

    private EditText searchEditText; //输入框
    private ImageView searchIcon; //搜索键
    private ImageView deleteIcon; //清除键
    private Context context;
    private SearchListener searchListener; //搜索监听器
    /**
     * When true, onInterceptTouchEvent claims every touch, so the input field and icons stop
     * responding and the layout itself handles the touch.
     */
    private boolean jumpMode;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.search_layout, this);
        initViews();
    }

    private void initViews() {
        searchIcon = (ImageView) findViewById(R.id.search_iv);
        searchEditText = (EditText) findViewById(R.id.search_et_input);
        deleteIcon = (ImageView) findViewById(R.id.search_iv_delete);
        searchIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        searchEditText.addTextChangedListener(new SearchTextWatcher());
        searchEditText.setOnClickListener(this);
        //软键盘搜索键（actionId 3）监听器
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 3) {
                    submitSearch(searchEditText.getText().toString());
                }
                // Returning false lets the editor's default action handling still run after the
                // search is submitted.
                return false;
            }
        });
    }

    /**
     * 搜索
     *
     * @param text 搜索内容
     */
    private void submitSearch(String text) {
        // The empty check reads the field rather than the argument; the only caller passes the
        // field text, so the two match. The keyboard toggle below runs even when no search is
        // sent.
        if (searchListener != null && !TextUtils.isEmpty(searchEditText.getText().toString())) {
            searchListener.onSearch(text);
        }
        //输入法
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state instead of hiding it outright, so
        // what it does depends on whether the keyboard is showing.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_iv:
                // Unlike the keyboard path, tapping the icon leaves the soft keyboard alone.
                if (searchListener != null && !TextUtils.isEmpty(searchEditText.getText().toString())) {
                    searchListener.onSearch(searchEditText.getText().toString());
                }
                break;
            case R.id.search_iv_delete:
                // Setting empty text fires the watcher, which also hides the icon and calls
                // onTextCleared.
                searchEditText.setText("");
                deleteIcon.setVisibility(GONE);
                break;
            case R.id.search_et_input:
                searchEditText.setFocusable(true);
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (jumpMode) { //跳转模式下拦截所有触摸事件，子控件不再接收
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This runs on every edit, including programmatic setText calls. For example, deleting
            // the only character of "a" leaves "", which hides the icon and triggers
            // onTextCleared.
            if (!"".equals(s.toString())) { //编辑内容非空，显示清除按钮
                deleteIcon.setVisibility(VISIBLE);
            } else {
                deleteIcon.setVisibility(GONE);
                if (searchListener != null) {
                    searchListener.onTextCleared();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public void setHintText(String hint) {
        if (searchEditText != null) {
            searchEditText.setHint(hint);
        }
    }

    public void setJumpMode(boolean jump) {
        this.jumpMode = jump;
    }

    public void setSearchText(String text) {
        if (searchEditText != null) {
            searchEditText.setText(text);
        }
    }

    /**
     * The listener may be null; every place that uses it checks for null first.
     */
    public void setSearchViewListener(SearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * 搜索动作监听器
     */
    public interface SearchListener {
        void onSearch(String text);

        void onTextCleared();
    }


}
