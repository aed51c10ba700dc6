/*
 * Callbacks a pager page receives about its position, selection and scroll completion.
 */
package com.yy.mobile.ui.widget.hppager;

public interface IPagerPosition {
    void setPosition(int position);
 
    void onSelected(int currentPage);

    void onUnSelected(int currentPage);

    void onPageScrollComplete(int currentPage);
}
