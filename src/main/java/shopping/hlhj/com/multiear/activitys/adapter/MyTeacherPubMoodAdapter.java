/*
 * Binds each published mood post into a card. The card shows the avatar and the cover image, both
 * loaded with Glide, along with the author name, the time, the text and a view count. It also
 * holds a delete icon, whose visibility is first matched against the stored user's uid and then
 * set again from the isMine flag, so the flag given to the constructor decides. Tapping the icon
 * hands the post id to the DelMood listener, if one is set.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.MoodCircleBean;
import shopping.hlhj.com.multiear.tools.SPUtils;

public class MyTeacherPubMoodAdapter extends BaseQuickAdapter<MoodCircleBean.DataBean, BaseViewHolder> {
    private boolean isMine;
    public  DelMood listener;


    public MyTeacherPubMoodAdapter(@Nullable List<MoodCircleBean.DataBean> data, boolean isMine) {
        super(R.layout.my_pub_mood_circle_item, data);
        this.isMine=isMine;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MoodCircleBean.DataBean item) {

        CircleImageView  head_img=helper.getView(R.id.head_img);
        ImageView  itemImg=helper.getView(R.id.itemImg);
        ImageView del_iv=helper.getView(R.id.del_iv);
        Glide.with(mContext).load(item.getHead_pic()).into(head_img);
        Glide.with(mContext).load(item.getBack_pic()).apply(new RequestOptions().error(R.drawable.test)).into(itemImg);
        helper.setText(R.id.name_tv,item.getNick_name());
        helper.setText(R.id.time_tv,item.getCreate_time());
        helper.setText(R.id.itemDes,item.getContent());
        helper.setText(R.id.look_num,"浏览"+item.getPage_view()+"次");
        // The cast requires mContext to be an Activity, or it throws ClassCastException; the uid
        // compared comes from the user stored through SPUtils.
        helper.setVisible(R.id.del_iv,item.getUid()== SPUtils.getUser((((Activity)mContext).getApplication())).getUid());

        del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored; the id passed belongs to the item
                // captured for this bind.
                if (listener!=null){
                listener.showResult(mContext,item.getId());
                }
            }
        });

        // This runs after the uid check above, so isMine alone settles whether the delete icon is
        // shown.
        if (isMine){
            del_iv.setVisibility(View.VISIBLE);
        }else {
            del_iv.setVisibility(View.GONE);
        }

    }

    public void setListener(DelMood listener) {
        this.listener = listener;
    }

    public interface DelMood{
        void showResult(Context mContext, int id);
    }
}
