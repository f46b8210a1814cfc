/*
 * Binds mood-circle entries into rows of adapter_moodlist, showing each entry's picture, content,
 * view count and comment count. Tapping a row opens MoodListAty with the entry id as the "id"
 * extra. When the adapter is built with isMine true, every row also shows a delete area. Tapping
 * it hands the entry id to the GetDelResult listener given through setListener; the adapter itself
 * removes nothing from its data.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.MoodListAty;
import shopping.hlhj.com.multiear.bean.MoodCircleBean;

public class MoodListAdapter extends BaseQuickAdapter<MoodCircleBean.DataBean,BaseViewHolder> {
    /**
     * Fixed at construction, so it decides the delete area for every row alike.
     */
    private boolean isMine;
    public MoodListAdapter(@Nullable List<MoodCircleBean.DataBean> data, boolean isMine) {
        super(R.layout.adapter_moodlist,data);
        this.isMine=isMine;
    }
    @Override
    protected void convert(BaseViewHolder helper, final MoodCircleBean.DataBean item) {
        View view=helper.getView(R.id.rl_mooditem);
        RoundedImageView itemIcon=helper.getView(R.id.itemIcon);
        TextView tv_title=helper.getView(R.id.tv_title);
        TextView look_num=helper.getView(R.id.look_num);
        TextView comment_num=helper.getView(R.id.comment_num);
        LinearLayout loDeL=helper.getView(R.id.loDeL);
        Glide.with(mContext).load(item.getBack_pic()).into(itemIcon);
        tv_title.setText(item.getContent());
        look_num.setText("浏览"+item.getPage_view()+"次");
        // Building a String here keeps setText on its text overload; a bare int argument would be
        // read as a resource id.
        comment_num.setText(""+item.getComment_num());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //移动圈详情页
                Intent intent=new Intent(mContext, MoodListAty.class);
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
        if(isMine){
            //是我的
            loDeL.setVisibility(View.VISIBLE);
            loDeL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read when the tap happens, so one set after binding still
                    // receives it; with none set the tap is ignored.
                    if(listener!=null){
                        listener.getResult(item.getId());
                    }
                }
            });
        }else {
            loDeL.setVisibility(View.GONE);
        }
    }

    /**
     * Stays null until setListener is called.
     */
    public GetDelResult listener;

    public void setListener(GetDelResult listener) {
        this.listener = listener;
    }

    public interface GetDelResult {
        void getResult(int id);
    }
}
