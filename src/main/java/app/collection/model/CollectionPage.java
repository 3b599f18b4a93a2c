/*
 * Holds one page of collection entries with the page size and page number it was loaded with.
 */
package app.collection.model;

import cn.net.eldarix.base.model.CollectionDataModel;

import java.util.List;

public class CollectionPage {
    public List<CollectionDataModel> list;
    public int pageSize, pageNum;
}
