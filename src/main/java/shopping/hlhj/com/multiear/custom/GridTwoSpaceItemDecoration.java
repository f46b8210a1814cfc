/*
 * Spaces items in a two-column grid. Each item gets the full space on top and on its outer edge
 * and half of it on the inner edge, so two halves meet between the columns. For example, with
 * space 20 the left item gets left 20 and right 10, and the right item gets left 10 and right 20,
 * leaving a 20 gap.
 */
package shopping.hlhj.com.multiear.custom;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridTwoSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public GridTwoSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes the RecyclerView uses a GridLayoutManager; other layout params throw
        // ClassCastException here.
        GridLayoutManager.LayoutParams layoutParams= (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spacex=space;
        outRect.left = spacex;
        outRect.right = spacex;
        outRect.top = spacex;
        // Any span index other than 0 is treated as the right column, so a third column would get
        // the right column's offsets.
        if (layoutParams.getSpanIndex() == 0) {
            outRect.right = spacex / 2;

        } else{
            outRect.left = space / 2;
        }

    }
}
