/*
 * Binds visitor records into the rows of a visitor list and masks visitors' names when the list
 * belongs to someone other than the logged-in user. The constructor fixes the list owner's uid,
 * and each row compares it with the uid stored through SPUtils. A tap on the chat button is handed
 * to an OnChatClickListener registered with setListener. A tap on the avatar opens a RongIM
 * private chat, but only on the owner's own list.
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
import shopping.hlhj.com.multiear.bean.VisitorListBean;
import shopping.hlhj.com.multiear.tools.SPUtils;

public class VisitorListAdapter extends BaseQuickAdapter<VisitorListBean.DataBean, BaseViewHolder> {
    private int type = 0;
    /**
     * Uid of the list's owner; each row compares it with the logged-in uid to decide masking,
     * chat-button visibility and avatar taps.
     */
    private int uid = 0;

    public VisitorListAdapter(@Nullable List<VisitorListBean.DataBean> data, int type, int uid) {
        super(R.layout.item_user_fans_attention_rv, data);
        this.type = type;
        this.uid = uid;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VisitorListBean.DataBean item) {
        TextView title = helper.getView(R.id.item_title);
        TextView number = helper.getView(R.id.item_number);
        TextView item_ygz_tv = helper.getView(R.id.item_ygz_tv);
        SuperTextView item_chat = helper.getView(R.id.item_chat);
        CircleImageView item_photo = helper.getView(R.id.item_photo);
        Glide.with(mContext).load(type == 0 ? item.getHead_pic() : item.getHead_pic()).into(item_photo);

        String name = type == 0 ? item.getNick_name() : item.getNick_name();
        // Visitors of someone else's list are shown masked and without the chat button
        if (SPUtils.getUser(((Activity) mContext).getApplication()).getUid() != uid) {
            item_chat.setVisibility(View.GONE);
            // Keeps the first and last character around "**". "Alice" becomes "A**e" and a
            // one-letter "A" becomes "A**A". An empty name is shown as it is.
            if (name.length() > 0) {
                name = name.substring(0, 1) + "**" + name.substring(name.length() - 1, name.length());
            }
        }
        title.setText(name);
        // The visit time is put in front of a fixed text that says the visitor visited you.
        number.setText(item.getAdd_time() + "访问了你");
        // A relation of exactly "1" shows the followed label; any other value shows the follow
        // label.
        item_chat.setCenterString(item.getRelation().equals("1") ? "已关注" : "+ 关注");
        item_chat.setShapeStrokeColor(Color.parseColor("#999999"));
        item_chat.useShape();
        item_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from indexOf, so it is the first equal item in the data list,
                // or -1 if the item is no longer there.
                if (listener != null)
                    listener.onChat(item.getUid() + "", item.getNick_name(), item.getRelation(), getData().indexOf(item));
            }
        });
        item_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On someone else's list the avatar tap does nothing.
                if (uid == SPUtils.getUser(((Activity) mContext).getApplication()).getUid()) {
                    RongIM.getInstance().startPrivateChat(mContext, item.getUid() + "", item.getNick_name());
                }
            }
        });
    }

    public interface OnChatClickListener {
        void onChat(String id, String name, String relation, int pos);
    }

    /**
     * Stays null until setListener is called, and chat-button taps are ignored until then.
     */
    private OnChatClickListener listener;

    public void setListener(OnChatClickListener listener) {
        this.listener = listener;
    }
}
