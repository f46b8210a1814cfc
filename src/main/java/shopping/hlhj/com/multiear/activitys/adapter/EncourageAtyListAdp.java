/*
 * Lists encouragement entries with avatar, name, time, text and a row of label tags. Each entry's
 * is_show flag decides whether its row is drawn at all.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.EncourageBean;

public class EncourageAtyListAdp extends BaseQuickAdapter<EncourageBean.DataBean, BaseViewHolder>{
    public EncourageAtyListAdp(@Nullable List<EncourageBean.DataBean> data) {
        super(R.layout.aty_encourage_item, data);
    }

    /**
     * setNestedScrollingEnabled on a plain view needs API 21, which is why the method carries this
     * requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, EncourageBean.DataBean item) {
        TextView itemName=helper.getView(R.id.itemName);
        TagContainerLayout tags=helper.getView(R.id.tags);
        CircleImageView itemIcon=helper.getView(R.id.itemIcon);
        TextView itemContent=helper.getView(R.id.itemContent);
        TextView itemTime=helper.getView(R.id.itemTime);
        // Only rows with is_show equal to 1 are filled. Any other value hides the row.
        if (item.getIs_show()==1){//判断是否显示
            helper.itemView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getHead_pic()).into(itemIcon);
            itemName.setText(item.getNick_name());
            itemTime.setText(item.getCreate_time());
            itemContent.setText(item.getContent());
            // The tag container is kept from taking scroll gestures or focus so it does not
            // interfere with the surrounding list.
            tags.setNestedScrollingEnabled(false);
            tags.setFocusable(false);
            tags.setTags(item.getLabel());
        }else {
            // A hidden row is set to GONE but still holds its position in the adapter's data.
            helper.itemView.setVisibility(View.GONE);
        }

    }
}
