/*
 * Maps home-teacher entries onto recommend_item rows, one row per entry in the list.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.HomeTeacherBean;

public class SearchAdp extends BaseQuickAdapter<HomeTeacherBean.DataBean,BaseViewHolder> {

    public SearchAdp(@Nullable List<HomeTeacherBean.DataBean> data) {
        super(R.layout.recommend_item, data);
    }

    /**
     * Each row's views are looked up but none is filled, so every row shows only what
     * recommend_item itself contains, and the item's data is never read.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeTeacherBean.DataBean item) {
       RecyclerView mRcyView = (RecyclerView)helper.getView(R.id.typeRcy);
       TextView nameTv = (TextView)helper .getView(R.id.itemName);
       TextView priceTv = (TextView)helper.getView(R.id.itemPrice);
       TextView desTv = (TextView) helper.getView(R.id.itemDes);
        TextView  age_tv=helper.getView(R.id.item_age);
        CircleImageView  head_img=helper.getView(R.id.itemIcon);
        TextView  xingzuo=helper.getView(R.id.zodiac);
        TextView  xueli=helper.getView(R.id.education);
        TextView  city=helper.getView(R.id.city);

    }
}
