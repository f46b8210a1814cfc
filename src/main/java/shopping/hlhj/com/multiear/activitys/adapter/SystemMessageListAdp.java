/*
 * Adapter for a list of strings that binds no data, so each system_message_item row shows the
 * layout as inflated and the list only sets the row count.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;

public class SystemMessageListAdp extends BaseQuickAdapter<String, BaseViewHolder> {
    public SystemMessageListAdp(@Nullable List<String> data) {
        super(R.layout.system_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}
