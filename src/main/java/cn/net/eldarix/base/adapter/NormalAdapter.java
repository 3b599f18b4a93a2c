/*
 * Thin base over BaseQuickAdapter that uses one item layout for every row and leaves binding to
 * subclasses.
 */
package cn.net.eldarix.base.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Single-layout list adapter; subclasses bind each item in convert.
 */
public abstract class NormalAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public NormalAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Passes the initial item list straight to the base adapter.
     */
    public NormalAdapter(@LayoutRes int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
