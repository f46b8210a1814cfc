// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), which no registry serves in a
// support-library version: only the members that the app calls.
package com.chad.library.adapter.base.entity;

/** An item of a multi-type list: its type picks the item layout. */
public interface MultiItemEntity {
    int getItemType();
}
