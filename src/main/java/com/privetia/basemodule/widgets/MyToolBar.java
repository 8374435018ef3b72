/*
 * A Toolbar subclass that, once its layout is inflated, caches five child views by id and offers
 * setters for their visibility, click listeners, image, text and background. Every setter works
 * through a cached field, so none may be called before onFinishInflate has run.
 */
package com.privetia.basemodule.widgets;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetia.basemodule.R;

public class MyToolBar extends Toolbar {

    private ImageView mTvLeft;
    private TextView mTitle;
    private TextView mTvRight, mTvupdate, mLeave;

    public MyToolBar(Context context) {
        super(context);
    }

    public MyToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        // Children are looked up only after the superclass finishes inflation; if the layout lacks
        // one of these ids, that field stays null and its setters throw NullPointerException.
        super.onFinishInflate();
        mTvLeft = (ImageView) this.findViewById(R.id.tv_left);
        mTitle = (TextView) this.findViewById(R.id.tv_center);
        mTvRight = (TextView) this.findViewById(R.id.tv_right);
        mTvupdate = (TextView) this.findViewById(R.id.toolbar_update_notify);
        mLeave = (TextView) this.findViewById(R.id.tv_leave);
    }

    public void setRedSportShow(boolean show) {
        // INVISIBLE rather than GONE keeps the view's layout space, so the other toolbar items do
        // not shift; the other visibility setters behave the same way.
        this.mTvupdate.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setLeaveBtnAction(OnClickListener l) {
        this.mLeave.setOnClickListener(l);
    }

    public void setLeftBtnAction(OnClickListener onClickListener) {
        mTvLeft.setOnClickListener(onClickListener);
    }

    public void setLeftBtnRes(int leftBtnRes) {
        mTvLeft.setImageResource(leftBtnRes);
    }

    public void setLeaveBtnShow(boolean show) {
        this.mLeave.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setLeftButtonVisible(boolean show) {
        mTvLeft.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setRightBtnAction(OnClickListener onClickListener) {
        mTvRight.setOnClickListener(onClickListener);
    }

    public void setRightBtnText(String content) {
        mTvRight.setText(content);
    }

    public void setRightIcon(int resid) {
        // This sets the background, so any text from setRightBtnText is still drawn over the
        // image.
        this.mTvRight.setBackgroundResource(resid);
    }

    public void setRightButtonVisible(boolean show) {
        mTvRight.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置标题文字颜色
     */
    public void setTitleColor(int res_id) {
        mTitle.setTextColor(res_id);
    }

    public void setTitleText(String title) {
        // Titles longer than 13 characters become the first 12 plus "...": a 14-character title
        // shows as 12 characters then "...", while a 13-character title is shown whole. A null
        // title throws here.
        if (title.length() > 13) {
            title = title.substring(0, 12).concat("...");
        }
        mTitle.setText(title);
    }

}
