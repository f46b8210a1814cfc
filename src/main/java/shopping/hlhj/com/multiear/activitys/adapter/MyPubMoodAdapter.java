/*
 * Binds mood-circle entries into my_pub_mood_circle_item rows with avatar, shared picture,
 * nickname, time, content and view count. R.drawable.test stands in when the picture fails to
 * load. The delete icon shows only when the entry's uid equals the uid of the user stored through
 * SPUtils. Tapping it passes the context and entry id to the DelMood listener set through
 * setListener, which carries out the removal.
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

public class MyPubMoodAdapter extends BaseQuickAdapter<MoodCircleBean.DataBean,BaseViewHolder> {

    public MyPubMoodAdapter(@Nullable List<MoodCircleBean.DataBean> data) {
        super(R.layout.my_pub_mood_circle_item,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final MoodCircleBean.DataBean item) {
        CircleImageView head_img=helper.getView(R.id.head_img);
        ImageView itemImg=helper.getView(R.id.itemImg);
        ImageView del_iv=helper.getView(R.id.del_iv);
        Glide.with(mContext).load(item.getHead_pic()).into(head_img);//头像
        Glide.with(mContext)//分享图片
                .load(item.getBack_pic())
                .apply(new RequestOptions()
                .error(R.drawable.test))
                .into(itemImg);

        helper.setText(R.id.name_tv,item.getNick_name());//昵称
        helper.setText(R.id.time_tv,item.getCreate_time());//时间
        helper.setText(R.id.itemDes,item.getContent());//内容
        helper.setText(R.id.look_num,"浏览"+item.getPage_view()+"次");//浏览次数

        // mContext must be an Activity, because it is cast to reach the Application for
        // SPUtils.getUser. intValue unboxes the stored uid for an int comparison: entry uid 7
        // against stored uid 7 shows the icon, and any other value hides it.
        helper.setVisible(R.id.del_iv,item.getUid()== SPUtils.getUser(((Activity)mContext).getApplication()).getUid().intValue());

        del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除
                if(listener!=null){
                    listener.showResult(mContext,item.getId());
                }
            }
        });
        
    }

    public DelMood listener;

    public void setListener(DelMood listener) {
        this.listener = listener;
    }

    public interface DelMood{
        void showResult(Context context, final int id);
    }
}
