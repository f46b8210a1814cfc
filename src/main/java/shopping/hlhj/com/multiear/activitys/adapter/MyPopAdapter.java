/*
 * Shows each string of the given list as one popitem row, set as the text of itemContent.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;

public class MyPopAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public MyPopAdapter(@Nullable List<String> data) {
        super(R.layout.popitem,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView itemContent=helper.getView(R.id.itemContent);
        itemContent.setText(item);
    }
}
