// Stand-in for SpringView 1.x (com.liaoinstan.springview), which no registry serves: only the members that the
// app calls.
package com.liaoinstan.springview.container;

import android.content.Context;

/** The plain header of a SpringView: a bar with a progress wheel. */
public class DefaultHeader extends BaseHeader {
    public DefaultHeader(Context context) {
        // The bar is made with the SpringView's own context when the header is set.
    }
}
