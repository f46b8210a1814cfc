/*
 * Binds one tutor card for a horizontal category row: avatar, nickname, sex label, hours sold,
 * comment count, starting price and a star row driven by StartAdp. The star count comes from
 * matching the tutor against the level bands given at construction. Tapping the card opens a
 * RongIM private chat, unless isTearch is set, and then only a toast shows.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.LevelBean;
import shopping.hlhj.com.multiear.bean.ZiXunTypeBean;

public class CatItemAdp  extends BaseQuickAdapter<ZiXunTypeBean.DataBeanX.DataBean,BaseViewHolder>{

    /**
     * When true the viewer is a tutor, and tapping a card shows a toast instead of opening a chat.
     */
    private boolean isTearch;

    private List<LevelBean.DataBean> levelbeans;
    /**
     * Working value recomputed on every bind, so it holds only the last bound row's level.
     */
    private int level;
    public CatItemAdp(@Nullable List<ZiXunTypeBean.DataBeanX.DataBean> data, List<LevelBean.DataBean> levelbeans, boolean isTearch) {
        super(R.layout.cat_item_item, data);
        this.levelbeans=levelbeans;
        this.isTearch=isTearch;

    }

    @Override
    protected void convert(BaseViewHolder helper, final ZiXunTypeBean.DataBeanX.DataBean item) {
        RelativeLayout loItem=helper.getView(R.id.lo);
        CircleImageView icon=helper.getView(R.id.itemIcon);
        TextView name=helper.getView(R.id.itemName);
        TextView sex=helper.getView(R.id.itemSex);
        RecyclerView loLevel=helper.getView(R.id.loLevel);

        TextView sell=helper.getView(R.id.itemSell);
        TextView count=helper.getView(R.id.itemCount);
        TextView money=helper.getView(R.id.itemMoney);


        Glide.with(mContext).load(item.getHead_pic()).into(icon);
        name.setText(item.getNick_name());

        // Only sex 1 gets the male label and blue style; any other value, 0 included, gets the
        // female label and pink style. Both branches set all four attributes so recycled cards
        // lose their old styling.
        if (item.getSex()==1){
            sex.setText("男");
            loItem.setBackground(mContext.getResources().getDrawable(R.drawable.cat_item_border_1));
            money.setBackground(mContext.getResources().getDrawable(R.drawable.cat_item_border_j));
            sex.setTextColor(mContext.getResources().getColor(R.color.bule));
        }else{
            sex.setText("女");
            loItem.setBackground(mContext.getResources().getDrawable(R.drawable.cat_item_border_o));
            money.setBackground(mContext.getResources().getDrawable(R.drawable.cat_item_border_i));
            sex.setTextColor(mContext.getResources().getColor(R.color.pink));
        }

        sell.setText("月售"+item.getOrder_score()+"小时");
        count.setText("收到"+item.getComment_num()+"条评论");
        money.setText("￥"+item.getMoney()+"起");

        // Each band whose condition holds overwrites level, so the last matching band in list
        // order wins, and with no match level stays 0. getOrder_score() must parse as an integer,
        // or Integer.valueOf throws NumberFormatException.
        this.level=0;
        for (int i = 0; i < levelbeans.size(); i++) {
            if (levelbeans.get(i).getLow()<=Integer.valueOf(item.getOrder_score()) && item.getScore()<=levelbeans.get(i).getHigh())
                this.level=levelbeans.get(i).getLevel();
        }

        StartAdp starAdp=new StartAdp(mContext, level);
        loLevel.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        loLevel.setAdapter(starAdp);


        loItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTearch){
                    Toast.makeText(mContext,"导师之间不能聊天哦",Toast.LENGTH_SHORT).show();
                }else{
                    // The tutor's id, turned into a string, is the chat target id, and the
                    // nickname is the chat title.
                    RongIM.getInstance().startPrivateChat(mContext, String.valueOf(item.getId()), item.getNick_name());

                }

            }
        });
    }
}
