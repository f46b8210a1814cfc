/*
 * Shows the owner's mood posts as image tiles. Each row loads the entry's back_pic through Glide
 * with fixed placeholder, error and fallback images, and tapping the image opens TutorDynamicsAty
 * for the user id given to the constructor.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.TutorDynamicsAty;
import shopping.hlhj.com.multiear.bean.UserZoneBean;

public class SpacePubAdp extends BaseQuickAdapter<UserZoneBean.DataBean.OtherInfoBean.MoodDataBean, BaseViewHolder> {
    /**
     * Id of the space's owner, fixed at construction and shared by every row. It is the only value
     * passed on click, so every tile opens the same screen whichever entry was tapped.
     */
    private int to_uid;


    public SpacePubAdp(@Nullable List<UserZoneBean.DataBean.OtherInfoBean.MoodDataBean> data, int to_uid) {
        super(R.layout.spece_pub_item, data);
        this.to_uid = to_uid;

    }

    @Override
    protected void convert(BaseViewHolder helper, UserZoneBean.DataBean.OtherInfoBean.MoodDataBean item) {
        ImageView view = helper.getView(R.id.itemImg);
        //RequestOptions为加载图片做配置
        RequestOptions options = new RequestOptions()
                //加载成功之前占位图
                .placeholder(R.drawable.test)
                //加载错误之后的错误图
                .error(R.drawable.test)
                //图片地址为空时显示的颜色
                .fallback(new ColorDrawable(Color.RED));
        // The test drawable is shown while loading and after a failure; a null back_pic shows the
        // red fallback colour instead.
        Glide.with(mContext).load(item.getBack_pic()).apply(options).into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("zy", "发布的-0-------------------：" + to_uid);
                Intent intent = new Intent(mContext, TutorDynamicsAty.class);
                // Both extras are strings: type is "1" and to_uid is the int converted with
                // String.valueOf, so the receiving activity must read them as strings.
                intent.putExtra("type", "1");
                intent.putExtra("to_uid", String.valueOf(to_uid));
                mContext.startActivity(intent);
            }
        });


    }
}
