/*
 * Static UI helpers. One resolves a color through the Resources.getColor overload that suits the
 * running API level. The other sets a GridView's layout height to the summed height of its rows
 * and returns that height in pixels.
 */
package shopping.hlhj.com.multiear.tools;

import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.lang.reflect.Field;

public class UiCompat {

    /**
     * Resolves a color resource, using the theme-aware overload on API 23+.
     */
    public static int getColor(Resources res, @ColorRes int id) {
        if (Build.VERSION.SDK_INT >= 23) {
            return res.getColor(id, null);
        } else {
            return res.getColor(id);
        }
    }

    /**
     * Rows are the ceiling of item count over columns: 7 items in 3 columns gives 7 % 3 = 1 > 0,
     * so row = 7 / 3 + 1 = 3.
     */
    public static int setGridViewHeightBasedOnChildren(GridView gridView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }

        int col = 0;// GridView的列数
        int totalHeight = 0;// GridView的总高度
        int itemHeight = 0;
        int horizontalSpacing = 0;
        try {
            // 通过反射读取GridView的列数和水平间距
            Class<?> clazz = GridView.class;
            // Column count and horizontal spacing are read from GridView's private fields by name
            // through reflection; on failure the exception is printed and col keeps 0.
            Field columnField = clazz.getDeclaredField("mRequestedNumColumns");
            columnField.setAccessible(true);
            col = columnField.getInt(gridView);
            Field spaceField = clazz
                    .getDeclaredField("mRequestedHorizontalSpacing");
            spaceField.setAccessible(true);
            horizontalSpacing = spaceField.getInt(gridView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int row;

        if (listAdapter.getCount() % col > 0) {
            row = listAdapter.getCount() / col + 1;
        } else {
            row = listAdapter.getCount() / col;
        }

        // One item is measured per row, using adapter positions 0 to row - 1 as the row heights.
        for (int i = 0; i < row; i++) {
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height.
            View listItem = listAdapter.getView(i, null, gridView);
            // 测量子View的宽高
            listItem.measure(0, 0);
            // 累加子View的高度
            totalHeight += listItem.getMeasuredHeight();
            itemHeight = listItem.getMeasuredHeight();
        }
        // Spacing is added between rows only: 3 rows of 100 px with 10 px spacing give 300 + 10 *
        // 2 = 320.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // 最后重新设定GridView的高度
        params.height = totalHeight
                + gridView.getVerticalSpacing() * (row - 1);

        gridView.setLayoutParams(params);
        return params.height;
    }

}
