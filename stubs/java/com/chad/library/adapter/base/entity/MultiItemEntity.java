// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served by a registry): an item
// that tells BaseMultiItemQuickAdapter which of its layouts to use.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
