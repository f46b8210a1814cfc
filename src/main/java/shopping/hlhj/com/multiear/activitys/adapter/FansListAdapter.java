/*
 * Binds a fans or following list for a given user, showing avatar, name, id number and a follow
 * button. The type flag picks which side of each relation record is shown: type 1 uses the item's
 * own user fields, any other value uses the to_ fields. The uid passed in is compared with the
 * logged-in user read through SPUtils; only for the logged-in user's own list do the follow button
 * and avatar chat work, while other users' lists get masked names. Follow taps go to the
 * OnChatClickListener set through setListener.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.RongIM;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.FansListBean;
import shopping.hlhj.com.multiear.tools.SPUtils;

public class FansListAdapter extends BaseQuickAdapter<FansListBean.DataBean, BaseViewHolder> {
    /**
     * 1 selects the item's uid, nick_name and head_pic; anything else selects to_uid, to_nick_name
     * and to_head_pic.
     */
    private int type = 0;
    /**
     * Owner of the list being shown, checked against the logged-in user on each bind and each
     * avatar tap.
     */
    private int uid = 0;
    public FansListAdapter(@Nullable List<FansListBean.DataBean> data, int type, int uid) {
        super(R.layout.item_user_fans_attention_rv, data);
        this.type = type;
        this.uid = uid;
    }

    @Override
    protected void convert(BaseViewHolder holder, FansListBean.DataBean item) {
        TextView title = holder.getView(R.id.item_title);
        TextView number = holder.getView(R.id.item_number);
        TextView tv_chat = holder.getView(R.id.item_ygz_tv);
        SuperTextView chat = holder.getView(R.id.item_chat);
        CircleImageView photo = holder.getView(R.id.item_photo);
        Glide.with(mContext).load(type == 1? item.getHead_pic():item.getTo_head_pic()).into(photo);
        String s = type == 1 ? item.getNick_name() : item.getTo_nick_name();
        // mContext must be an Activity for this cast. The first and last characters are kept, so
        // "Alice" shows "A**e" and a one-character name "A" shows "A**A". An empty name is
        // shown as it is.
        if (SPUtils.getUser(((Activity) mContext).getApplication()).getUid() != uid) {//非当前登录用户的列表：隐藏按钮并隐去昵称中间部分
            chat.setVisibility(View.GONE);
            if (s.length() > 0) {
                s = s.substring(0, 1) + "**" + s.substring(s.length() - 1, s.length());
            }
        }
        title.setText(s);
        // The number shown is the same id that is passed to the chat or follow callbacks for this
        // row.
        number.setText("多耳号："  + (type == 1? item.getUid() + "" : item.getTo_uid() + ""));
        // is_relation 1 shows the followed label; any other value shows the follow prompt.
        chat.setCenterString(item.getIs_relation() == 1 ? "已关注" : "+ 关注");
        chat.setShapeStrokeColor(Color.parseColor("#999999"));
        chat.useShape();
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The last argument is the row's index found with indexOf, which returns the
                    // first equal element or -1 if the item is no longer in the data.
                    listener.onChat(type == 1? item.getUid() + "":item.getTo_uid() + ""
                            , type == 1? item.getNick_name():item.getTo_nick_name()
                            , item.getIs_relation(), getData().indexOf(item));
                }
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the logged-in user on every tap, so the check follows the current login
                // rather than the state at bind time.
                if (uid == SPUtils.getUser(((Activity) mContext).getApplication()).getUid()) {//只有在个人中心的列表点击头像才可发起融云聊天
                    RongIM.getInstance().startPrivateChat(mContext, type == 1? item.getUid() + "":item.getTo_uid() + ""
                            , type == 1? item.getNick_name():item.getTo_nick_name());
                }
            }
        });
    }

    private OnChatClickListener listener;
    public void setListener(OnChatClickListener listener) {
        this.listener = listener;
    }

    public interface OnChatClickListener{
        /**
         * Receives the shown user's id as a string, the shown name, the current is_relation value
         * and the row index.
         */
        void onChat(String id, String s, int isRelation, int i);
    }
}
