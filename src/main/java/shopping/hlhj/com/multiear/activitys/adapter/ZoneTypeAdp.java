/*
 * Shows each label entry of a user's zone as a row in adp_zoneitem, with the category name and its
 * sort value.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.UserZoneBean;

public class ZoneTypeAdp extends BaseQuickAdapter<UserZoneBean.DataBean.OtherInfoBean.LabelDataBean, BaseViewHolder> {
    public ZoneTypeAdp(@Nullable List<UserZoneBean.DataBean.OtherInfoBean.LabelDataBean> data) {
        super(R.layout.adp_zoneitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserZoneBean.DataBean.OtherInfoBean.LabelDataBean item) {
        TextView tv_typename=helper.getView(R.id.tv_typename);
        TextView tv_typesort=helper.getView(R.id.tv_typesort);
        tv_typename.setText(item.getCate_name());
        // Concatenating the sort value with an empty string turns it into text, so setText shows
        // it as characters. If getSort returns an int, passing it directly would be read as a
        // string resource id.
        tv_typesort.setText(item.getSort()+"");
    }
}
