// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves in a support-library
// version: only the members that the app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** The bar a refresh layout shows above its content while it refreshes. */
public interface RefreshHeader {
    View getView();

    /** Background colour first, then the wheel's. */
    void setPrimaryColors(int... colors);
}
