/*
 * Adapter for the service category list. It shows each category name and marks the one selected
 * row with an icon and highlight colours.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.AllItemTagBean;

public class AllTypeAdapter extends BaseQuickAdapter<AllItemTagBean.DataBean, BaseViewHolder> {
    /**
     * Position of the selected row; -1 means no row is selected.
     */
    private int index = -1;
    public AllTypeAdapter(@Nullable List<AllItemTagBean.DataBean> data) {
        super(R.layout.adapter_servicetype,data);
    }
    /**
     * Only stores the index. Rows change their look only when they are next bound, so callers must
     * refresh the adapter after calling this.
     */
    public void setSelected(int index) {
        this.index = index;
    }
    @Override
    protected void convert(BaseViewHolder helper, AllItemTagBean.DataBean item) {
        TextView tv_service = helper.getView(R.id.tv_service_content);
        ImageView img_service = helper.getView(R.id.img_service_select);
        final int positon = helper.getAdapterPosition();
        tv_service.setText(item.getCate_name());
        // Both branches set every style, so a recycled row never keeps an earlier highlight.
        if(index == positon){
            img_service.setVisibility(View.VISIBLE);
            tv_service.setTextColor(mContext.getResources().getColor(R.color.bule));
            tv_service.setBackgroundColor(mContext.getResources().getColor(R.color.bule_half));
        }else {
            img_service.setVisibility(View.GONE);
            tv_service.setTextColor(mContext.getResources().getColor(R.color.tv_black));
            tv_service.setBackgroundColor(mContext.getResources().getColor(R.color.service_grey));
        }
    }
}
