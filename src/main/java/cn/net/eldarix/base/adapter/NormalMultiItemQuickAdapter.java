package cn.net.eldarix.base.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

/**
 * Multi-layout list adapter; subclasses give each item's view type and register one provider per
 * type, then call finishInitialize().
 */
public abstract class NormalMultiItemQuickAdapter<T, V extends BaseViewHolder> extends MultipleItemRvAdapter<T, V> {

    public NormalMultiItemQuickAdapter(List<T> data) {
        super(data);
    }
}
