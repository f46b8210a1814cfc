/*
 * Binds top-level comments on a help post into rows with avatar, name, time, text, a like icon, a
 * report icon, an adopt button and a nested list of replies. Every click other than the avatar,
 * the chat button for other users and the send button is forwarded through the adpotOK callback
 * set by setOnClick, and nothing happens on those clicks while it is null. The caller supplies
 * isPub and identity at construction and isadpot through setIsadpot; these three values, with the
 * logged-in uid in MainActivity.uid, decide which buttons show and what the talk button does.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MySpaceActivity;
import shopping.hlhj.com.multiear.bean.BBWListBean;

public class CommentAdapter extends BaseQuickAdapter<BBWListBean.DataBean.CommentBean,BaseViewHolder> {
    /**
     * Receives the adopt, reply, like, report and delete requests; it is public and may also be
     * set through setOnClick.
     */
    public adpotOK onClick;
    /**
     * Read on every bind, so setIsadpot only affects rows bound after the call; rows already on
     * screen keep the state they were drawn with.
     */
    boolean isadpot;
    boolean isPub;
    int status;
    int identity;
    /**
     * Binds each row to R.layout.comment_list; the stored status is not read anywhere in this
     * adapter.
     */
    public CommentAdapter(@Nullable List<BBWListBean.DataBean.CommentBean> data,int status,boolean isPub,int identity) {
        super(R.layout.comment_list, data);
        this.status=status;
        this.isPub=isPub;
        this.identity=identity;
    }
    public void setIsadpot(boolean isadpot){
        this.isadpot=isadpot;
    }
    @Override
    protected void convert(BaseViewHolder helper, BBWListBean.DataBean.CommentBean item) {

        CircleImageView iconcRl = (CircleImageView) helper.getView(R.id.itemIcon);
        TextView itemName = (TextView) helper.getView(R.id.itemName);
        TextView itemTime = (TextView) helper.getView(R.id.itemTime);
        TextView itemOk = (TextView) helper.getView(R.id.btn_ok);
        SuperTextView tv_cn = (SuperTextView) helper.getView(R.id.tv_cn);
        SuperTextView loSend = (SuperTextView) helper.getView(R.id.loSend);
        ImageView is_dz_iv = (ImageView) helper.getView(R.id.is_dz_iv);
        ImageView report_iv = (ImageView) helper.getView(R.id.report_iv);
        TextView btn_talk = (TextView) helper.getView(R.id.btn_talk);
        LinearLayout ok_ll = (LinearLayout) helper.getView(R.id.ok_ll);
        TextView comment = (TextView) helper.getView(R.id.item_tv_comment_content);
        TextView btnOk = helper.getView(R.id.itemOk);
        LinearLayout itemLl = helper.getView(R.id.itemLL);
        RecyclerView listview = (RecyclerView) helper.getView(R.id.listview);

        // A positive is_good shows the liked icon; zero or a negative value shows the plain one.
        is_dz_iv.setImageResource(item.getIs_good()>0?R.mipmap.icon_dz_xz:R.mipmap.icon_dz_show);
        // getSon() must not be null, since size() is called on it; an empty reply list hides the
        // nested RecyclerView.
        listview.setVisibility(item.getSon().size()>0?View.VISIBLE:View.GONE);
        // A fresh reply adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous comment's replies.
        HelpCommentListItemAdapter commentListItemAdapter = new HelpCommentListItemAdapter(item.getSon());
        listview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listview.setAdapter(commentListItemAdapter);
        commentListItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        // The label chosen here is also the state the click handler reads: the author's own
        // comment gets the delete text, anyone else's gets the chat text.
        if (MainActivity.uid==item.getUid()){
            btn_talk.setText("删除");
        }else {
            btn_talk.setText("和TA聊聊");
        }

        // The adopt button shows only on a post flagged isPub where no answer has been adopted
        // yet; all other cases hide it.
        if (isPub){
            if (isadpot){
                tv_cn.setVisibility(View.GONE);
            }else {
                tv_cn.setVisibility(View.VISIBLE);
            }
        }else {
            tv_cn.setVisibility(View.GONE);
        }
        // An adopted comment (best == 1) always shows the button with the adopted label,
        // overriding the rule above.
        if (item.getBest()==1){
            tv_cn.setVisibility(View.VISIBLE);
            tv_cn.setCenterString("已采纳");
            tv_cn.useShape();
        }

            btn_talk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        Log.e("zy","asdasdadsa-------"+identity);
                    // The action is chosen by comparing the current label text, so changing either
                    // string at the top of the bind also requires changing the matching comparison
                    // here.
                    if (btn_talk.getText().toString().equals("和TA聊聊")){
                            // Only identity 0 may open a private chat; any other identity gets a
                            // toast instead.
                            if (identity==0) {
                                    RongIM.getInstance().startPrivateChat(mContext, String.valueOf(item.getUid()), item.getNick_name());
                                } else {
                                    Toast.makeText(mContext, "请切换到子角色", Toast.LENGTH_SHORT).show();
                                }
                    }else if (btn_talk.getText().toString().equals("删除")) {
                            if (onClick!=null){
                                onClick.delComment(item.getUid(),item.getId(),item.getHelp_id());
                            }
                    }

                }
            });
        Glide.with(mContext).load(item.getHead_pic()).into(iconcRl);
        itemName.setText(item.getNick_name());
        // created_time is in seconds; the 1000L multiplier makes the product a long number of
        // milliseconds, so large second values do not overflow int.
        itemTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.getCreated_time() * 1000L)));
        comment.setText(item.getComment());

        tv_cn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // A comment that is already adopted ignores further taps, so adopt is only
                    // requested for rows still showing the plain button.
                    if (tv_cn.getCenterString().equals("已采纳")){
                          return;
                    }
                    if (onClick!=null){
                        onClick.adpot(item.getId());
                    }
            }
        });

        is_dz_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   if (null!=onClick){
                       // Sends the opposite of the current state: is_good 1 (or any positive
                       // value) sends 0 to unlike, and is_good 0 sends 1 to like.
                       onClick.doLike(item.getId(),item.getIs_good()>0?0:1);
                   }
            }
        });
        report_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick!=null){
                    onClick.reprot(item.getId());
                }
            }
        });
        iconcRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(mContext, MySpaceActivity.class);
                    intent.putExtra("to_uid", item.getUid());
                    mContext.startActivity(intent);
            }
        });
        itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (null!=onClick){
                        // Tapping the row body asks the host to open a reply input aimed at this
                        // comment's author.
                        onClick.showComment(item.getUid(),item.getId(),item.getId(),item.getNick_name());
                    }
            }
        });
        loSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the talk button, this opens the chat without checking identity.
                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(item.getUid()), item.getNick_name());

            }
        });
    }

    public offBtnOk lisenter;

    public void setLisenter(offBtnOk lisenter) {
        this.lisenter = lisenter;
    }

    public interface offBtnOk {
        void offbtn();
    }

    /**
     * Setting null disables every forwarded click, because each handler checks for null first.
     */
    public void setOnClick(adpotOK onClick){
        this.onClick=onClick;
    }
    public interface adpotOK{
        void adpot(int id);
        /**
         * Parameters are the target user id, the comment id, a help post id and the display name
         * shown in the reply prompt.
         */
        void showComment(int touid,int comid,int help_id,String name);
        void doLike(int comment_id,int is_good);
        void reprot(int comment_id);
        void delComment(int touid,int comid,int mood_id);
    }

}
