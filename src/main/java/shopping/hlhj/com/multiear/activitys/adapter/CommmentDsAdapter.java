package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RatingBar;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.OrderCommentBean;

/**
 * Adapter for order reviews: reviewer name with its middle hidden, tags parsed from the label
 * string, and a star score.
 */
public class CommmentDsAdapter extends BaseQuickAdapter<OrderCommentBean.DataBean, BaseViewHolder>{

    public CommmentDsAdapter(@Nullable List<OrderCommentBean.DataBean> data) {
        super(R.layout.adpter_comment_ds_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderCommentBean.DataBean item) {
        CircleImageView imageView = holder.getView(R.id.comment_ds_img);
        TextView name = holder.getView(R.id.comment_ds_name);
        TextView time = holder.getView(R.id.comment_ds_time);
        TextView comment_ds_content = holder.getView(R.id.comment_ds_content);
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        TagContainerLayout tagContainerLayout_ne = holder.getView(R.id.tagContainer);
        Glide.with(mContext).load(item.getHead_pic()).into(imageView);
        // The first and last characters are kept, so "Alice" shows "A**e". Names shorter than
        // three characters keep only the first, so "Al" shows "A**". An empty name clears the name
        // view.
        if (!"".equals(item.getNick_name())){
            String replace_name = "";
            if (item.getNick_name().length() >= 3){
                 replace_name = item.getNick_name().substring(0,1)+"**"+
                         item.getNick_name().substring(item.getNick_name().length()-1,item.getNick_name().length());
            }else {
                 replace_name= item.getNick_name().substring(0,1)+"**";
            }
            name.setText(replace_name);
        } else {
            name.setText("");
        }
        // The brackets are stripped and the rest is split on commas, so "[fast,polite]" gives the
        // tags "fast" and "polite". An empty result clears the tags.
        String label = item.getLabel();
        label = label.replace("[","");
        label = label.replace("]","");
        if (!TextUtils.isEmpty(label)){
            tagContainerLayout_ne.setTags(label.split(","));
        } else {
            tagContainerLayout_ne.removeAllTags();
        }
        time.setText(item.getCreate_time());
        comment_ds_content.setText(item.getComment());
        float score = item.getScore();
        Log.e("zy","评分"+score);
        // The number of stars is the score truncated to int, so a score of 4.0 shows four filled
        // stars and no empty ones.
        ratingBar.setNumStars((int) score);
        ratingBar.setRating(score);
    }
}
