/*
 * Binds one comment per row, with avatar, nickname, time, text, a like icon and a nested vertical
 * list of child replies built on CommentListItemAdapter. Taps on a row, a child reply, the like
 * icon or the delete button go out through the CLick listener, which the host registers with
 * setcLickListener before the user interacts. A tap on the avatar opens MySpaceActivity directly.
 * Each bind rebuilds the nested adapter and every click handler, so recycled rows never keep an
 * earlier item's callbacks.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.MySpaceActivity;
import shopping.hlhj.com.multiear.bean.CommentListBean;
import shopping.hlhj.com.multiear.tools.SPUtils;

public class ArticleDetailAdapter  extends BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder>{
    /**
     * Null until setcLickListener runs; the delete, like and row handlers check for null, so their
     * taps are dropped until it is set.
     */
    private CLick cLickListener;
    public ArticleDetailAdapter(@Nullable List<CommentListBean.DataBean> data) {
        super(R.layout.adapter_articledetail, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentListBean.DataBean item) {
        CircleImageView img=helper.getView(R.id.article_detail_img);
        TextView name=helper.getView(R.id.article_detail_name);
        TextView time=helper.getView(R.id.article_detail_time);
        ImageView pl=helper.getView(R.id.article_detail_pl);
        TextView content=helper.getView(R.id.article_detail_content);
        TextView delBtn=helper.getView(R.id.del_btn);
        RecyclerView listview=helper.getView(R.id.listview);
        LinearLayout all_ll=helper.getView(R.id.all_ll);


        // getChild() must not be null; an empty list collapses the nested list so it takes no
        // space.
        if (item.getChild().size()>0){
            listview.setVisibility(View.VISIBLE);
        }else{
            listview.setVisibility(View.GONE);
        }

        CommentListItemAdapter adapterItem=new CommentListItemAdapter(item.getChild());

        Glide.with(mContext).load(item.getHead_pic()).into(img);
        name.setText(item.getNick_name());
        content.setText(item.getComment());
        time.setText(item.getCreate_time());

        // A zan_id above zero counts as already liked and picks the selected icon.
        pl.setImageResource(item.getZan_id()>0?R.mipmap.icon_dz_xz:R.mipmap.icon_dz_comment);
        listview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        listview.setAdapter(adapterItem);


        // A tap on a child reply sends the child's mood_id and id but the parent comment's
        // nickname, then resets that child's pid to 0.
        adapterItem.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("zy","pid:"+item.getChild().get(position).getPid());
                cLickListener.clickItem(item.getChild().get(position).getMood_id(),item.getChild().get(position).getId(),item.getNick_name());
                item.getChild().get(position).setPid(0);
            }
        });

        // mContext must be an Activity, because the cast reaches the Application to read the
        // stored user; delete shows only on the current user's own comments.
        if (SPUtils.getUser(((Activity) mContext).getApplication()).getUid()==item.getUid()){
            delBtn.setVisibility(View.VISIBLE);
        }else{
            delBtn.setVisibility(View.GONE);
        }

        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cLickListener!=null)
                cLickListener.DelComment(item.getUid(),item.getId(),item.getMood_id());
            }
        });

        pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state argument toggles the like: for example, zan_id 5 sends 0 (unlike) and
                // zan_id 0 sends 1 (like).
                if (cLickListener!=null)
                    cLickListener.doLike(item.getUid(),item.getId(),item.getZan_id()>0?0:1);
            }
        });

        all_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cLickListener!=null) {
                    Log.e("zy","pid:"+item.getPid());
                    // The comment's own id goes in the second slot, the one named pic in CLick.
                    cLickListener.clickItem(item.getMood_id(), item.getId(), item.getNick_name());
                    item.setPid(0);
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

    }

    public void setcLickListener(CLick cLickListener){
        this.cLickListener=cLickListener;
    }

    /**
     * doLike receives the comment's id as its second argument, as the like handler above passes
     * it.
     */
    public interface CLick{
        void clickItem(int mood_id,int pic,String nickName);

        void DelComment(int uid,int coment_id,int mood_id);

        void doLike(int uid,int mood_id,int state);
    }




}
