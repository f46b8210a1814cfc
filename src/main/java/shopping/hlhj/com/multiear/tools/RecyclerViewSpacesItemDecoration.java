/*
 * Gives every item the same spacing. For each child, getItemOffsets fills all four sides of the
 * offset rectangle from the map, whatever the item's position.
 */
package shopping.hlhj.com.multiear.tools;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * 列表条目间距
 * Pixels per side, keyed "top_decoration", "bottom_decoration", "left_decoration" and
 * "right_decoration"; a missing key means no space on that side.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";

    /**
     * The map is held by reference, so later changes to the caller's map take effect on the next
     * layout pass.
     */
    private HashMap<String, Integer> spaces;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space(TOP_DECORATION);
        outRect.bottom = space(BOTTOM_DECORATION);
        outRect.left = space(LEFT_DECORATION);
        outRect.right = space(RIGHT_DECORATION);
    }

    private int space(String key) {
        Integer value = spaces.get(key);
        // Unboxing a null would throw, so a missing key becomes 0. For example, {top_decoration=8}
        // gives a top offset of 8 and 0 on the other three sides.
        return value == null ? 0 : value;
    }
}
