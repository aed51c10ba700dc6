/*
 * Supplies the footer row shown at the end of the list, inflated from the broadcast-footer layout
 * and run by NoMoreViewHolder. The adapter creates the holder once per new row and binds a
 * LineDataMultiType to it on each display. Every lifecycle hook is passed to the holder's method
 * of the same name.
 */
package com.yy.mobile.ui.viewholder.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.data.mainbean.LineDataMultiType;
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewBinder;
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter;
import com.yy.mobile.plugin.pluginunionhomepage.R;
import com.yy.mobile.ui.viewholder.NoMoreViewHolder;

public class NoMoreViewHolderBinder extends BaseViewBinder<LineDataMultiType, NoMoreViewHolder> {
    public NoMoreViewHolderBinder(IMultiLinePresenter callback) {
        super(callback);
    }

    @Override
    public NoMoreViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View itemView = getCreateView(inflater, parent);
        return new NoMoreViewHolder(itemView,getMultiLinePresenter());
    }

    @Override
    public void onBindViewHolder(NoMoreViewHolder holder, LineDataMultiType item) {
        holder.onBindViewHolder(item);
    }

    /**
     * The view borrows the parent's layout params but stays unattached, because RecyclerView adds
     * item views itself.
     */
    private View getCreateView(LayoutInflater inflater, ViewGroup parent) {
        return LayoutInflater.from(inflater.getContext()).inflate(R.layout.hp_item_mobile_broadcast_footer, parent, false);
    }

    @Override
    public void onViewAttachedToWindow(NoMoreViewHolder holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(NoMoreViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(NoMoreViewHolder holder) {
        holder.onViewRecycled();
    }
}
