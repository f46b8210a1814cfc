// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves in a support-library
// version: only the members that the app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its header and footer creators see it. */
public interface RefreshLayout {
    /** Colours (resource ids) of the header and footer: background first, then the wheel. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);
}
