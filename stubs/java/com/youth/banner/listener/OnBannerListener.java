/*
 * Positions count from 0, as pages do in Banner's pager.
 */
package com.youth.banner.listener;

/**
 * Stand-in for youth Banner 1.x (com.youth.banner), which no registry here serves: told the
 * position of a tapped image.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
