/*
 * CoordinatorLayout behavior that ties a bottom view to an AppBarLayout. Layout pins the view to
 * the parent's bottom edge through its top margin. Each move of the app bar then shifts the view
 * down by the same distance the bar has scrolled up, so the two leave and return together.
 */
package com.privetia.tsinghuaeclass.config;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomNavigationViewBehavior(){
        super();
    }

    public BottomNavigationViewBehavior(Context context,AttributeSet attrs){
        super(context,attrs);
    }

    /**
     * 当布局中，有依赖视图的子空间发生改变的时候，onDependentViewChanged 方法就会被调用。
     * 当你需要去更新底部导航控件 Y 轴方向的位置的时候，就需要实现这个方法。
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The app bar's offset is zero when the bar is fully shown and negative as it scrolls
        // away. Negating it, so that -56 becomes 56, pushes the child down by that many pixels.
        // The cast fails if the AppBarLayout's behavior is not an AppBarLayout.Behavior.
        float translationY = -((AppBarLayout.Behavior) (((CoordinatorLayout.LayoutParams) dependency
                .getLayoutParams()).getBehavior())).getTopAndBottomOffset();
        ViewCompat.setTranslationY(child, translationY);
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    /**
     * 这个方法就是去自定义该布局的 topMargin 的值，
     * 注意当有依赖视图的时候，它的父布局必须是  CoordinatorLayout
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // For example, a 1920 px parent and a 168 px child give a top margin of 1752, which places
        // the child flush with the bottom.
        lp.topMargin = parent.getMeasuredHeight() - child.getMeasuredHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
