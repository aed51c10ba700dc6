/*
 * Supplies the multi-line list with rows inflated from the horizontal-recyclerview layout and
 * driven by DoubleLiveViewHolder. The multitype adapter calls onCreateViewHolder once per new row
 * and onBindViewHolder for each LineDataMultiType shown. The attach, detach and recycle hooks
 * forward to the holder's methods of the same name.
 */
package com.yy.mobile.ui.viewholder.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.data.mainbean.LineDataMultiType;
import com.yy.mobile.plugin.homeapi.ui.multiline.BaseViewBinder;
import com.yy.mobile.plugin.homeapi.ui.multiline.IMultiLinePresenter;
import com.yy.mobile.plugin.pluginunionhomepage.R;
import com.yy.mobile.ui.viewholder.DoubleLiveViewHolder;

public class DoubleLiveViewHolderBinder extends BaseViewBinder<LineDataMultiType, DoubleLiveViewHolder> {
    public DoubleLiveViewHolderBinder(IMultiLinePresenter callback) {
        super(callback);
    }

    @Override
    public DoubleLiveViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        final View itemView = getCreateView(inflater, parent);

        return new DoubleLiveViewHolder(itemView,getMultiLinePresenter());
    }

    @Override
    public void onBindViewHolder(DoubleLiveViewHolder holder, LineDataMultiType item) {
        holder.onBindViewHolder(item);
    }

    /**
     * Passing parent with attachToRoot false gives the view the list's layout params without
     * adding it to the list, because RecyclerView adds item views itself. With true, inflate would
     * return the parent instead of the row.
     */
    private View getCreateView(LayoutInflater inflater, ViewGroup parent) {
        return LayoutInflater.from(inflater.getContext()).inflate(R.layout.hp_item_living_horizontal_recyclerview, parent, false);
    }

    @Override
    public void onViewAttachedToWindow(DoubleLiveViewHolder holder) {
        holder.onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(DoubleLiveViewHolder holder) {
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(DoubleLiveViewHolder holder) {
        holder.onViewRecycled();
    }
}
