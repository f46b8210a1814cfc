/*
 * Binds top-level article comments, each with its own nested list of replies shown by
 * ArticleCommentItemAdapter. Each row shows the avatar, name, time and text. Tapping the avatar
 * opens that user's space, while reply and delete taps are handed to the CLick listener supplied
 * by the owner, which carries them out. The delete button appears only on the viewer's own
 * comments.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MySpaceActivity;
import shopping.hlhj.com.multiear.bean.ArticleCommentListBean;

public class ArticleCommentAdapter extends BaseQuickAdapter<ArticleCommentListBean.DataBean,BaseViewHolder> {
    /**
     * Stays null until setcLickListener is called; until then, reply and delete taps do nothing.
     */
    private  CLick cLickListener;

    //带小回复的
    public ArticleCommentAdapter(@Nullable List<ArticleCommentListBean.DataBean> data) {
        super(R.layout.adapter_articledetail,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ArticleCommentListBean.DataBean item) {
        CircleImageView img = (CircleImageView) helper.getView(R.id.article_detail_img);
        TextView nick_name = (TextView) helper.getView(R.id.article_detail_name);
        TextView time = (TextView) helper.getView(R.id.article_detail_time);
        TextView tv_del = (TextView) helper.getView(R.id.tv_del);
        ImageView pl = (ImageView) helper.getView(R.id.article_detail_pl);
        TextView content = (TextView) helper.getView(R.id.article_detail_content);
        RecyclerView listview = (RecyclerView) helper.getView(R.id.listview);

        // A new child adapter is built on every bind, so after recycling the nested list always
        // shows this item's own replies.
        ArticleCommentItemAdapter adapter = new ArticleCommentItemAdapter(item.getChild());

        Glide.with(mContext).load(item.getHead_pic()).into(img);
        nick_name.setText(item.getNick_name());
        time.setText(item.getCreate_time());
        content .setText(item.getComment());
        listview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        listview.setAdapter(adapter);
        //判断列表中 评论的用户id是否和自己一致，一致可以删除评论
        if(MainActivity.uid == item.getUid()){
            // Visibility is set in both branches because rows are reused for other users'
            // comments.
            tv_del.setVisibility(View.VISIBLE);
        }else{
            tv_del.setVisibility(View.GONE);
        }

        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cLickListener!=null){
                    // Passes uid, comment id and article id, in the order DelCommentResult
                    // declares them.
                    cLickListener.DelCommentResult(item.getUid(),item.getId(),item.getArticle_id());
                }
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MySpaceActivity.class);
                intent.putExtra("to_uid",item.getUid());
                mContext.startActivity(intent);
            }
        });


        pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cLickListener!=null){
                    // Passes article id, comment id and the commenter's nickname to the host.
                    cLickListener.clickItem(item.getArticle_id(),item.getId(),item.getNick_name());
                }
            }
        });
    }

    public void setcLickListener(CLick cLickListener){
        this.cLickListener = cLickListener;
    }

    /**
     * Callbacks the host implements. The two methods take article id and comment id in opposite
     * orders, so check the order when calling them.
     */
    public interface CLick{
        void clickItem(int article_id,int id, String name);
        void DelCommentResult(int uid,int id,int article_id);
    }
}
