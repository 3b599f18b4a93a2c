/*
 * Lists topics by showing each TopicBean's name in one text view per row. Rows slide in from the
 * right as they appear, because the constructor turns on that load animation.
 */
package com.belrotro.hrq.tribe.publish.publishposts.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.TopicBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;

public class TopicAdapter extends NormalAdapter<TopicBean, BaseViewHolder> {

    public TopicAdapter(List<TopicBean> data) {
        super(R.layout.item_topic, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
    }

    @Override
    public void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.tv_topic_item, item.getName());
    }
}
