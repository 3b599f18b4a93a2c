/*
 * Section entry for the choice list: one constructor makes a titled header row, the other an item
 * row holding a ChoiceModel.
 */
package com.belrotro.hrq.choice.adapter;

import cn.net.eldarix.base.model.ChoiceModel;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ChoiceGroup extends SectionEntity<ChoiceModel> {

    public ChoiceGroup(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ChoiceGroup(ChoiceModel model) {
        super(model);
    }
}
