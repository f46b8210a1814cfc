/*
 * Lists system messages and turns each message type into an action. Every row shows time, title
 * and content; msg_type then decides whether a chat/detail button (tv_toIM) and a done button
 * (tv_toDone) appear and what they do. The done button hands the message's ids to a getResult
 * listener set by the host. The other button starts a chat or an activity directly from the
 * adapter's context.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.RongIM;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.AboutCommentAty;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.MessageDetailActivity;
import shopping.hlhj.com.multiear.bean.SysMsgBean;
import shopping.hlhj.com.multiear.tools.SPUtils;

public class SysMsgAdapter extends BaseQuickAdapter<SysMsgBean.DataBean, BaseViewHolder> {
    /**
     * Receives done-button taps. It is public and optional; set it with setListener before the
     * list is shown, because taps while it is null do nothing.
     */
    public getResult listener;

    public SysMsgAdapter(@Nullable List<SysMsgBean.DataBean> data) {
        super(R.layout.adp_sysmsg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgBean.DataBean item) {
        TextView itemTime = helper.getView(R.id.msg_item_time);
        TextView itemTitle = helper.getView(R.id.msg_item_title);
        TextView itemContent = helper.getView(R.id.mgs_item_content);
        TextView toIm = helper.getView(R.id.tv_toIM);
        TextView toDone = helper.getView(R.id.tv_toDone);
        itemTime.setText(item.getCreate_time());
        itemTitle.setText(item.getTitle());
        itemContent.setText(item.getContent());
        // Both buttons get an explicit visibility on every bind because rows are recycled;
        // otherwise a row could keep a button from a message of another type. Types 3, 11 and 18
        // get the chat label, types 1, 16 and 19 get the details label, and all others hide the
        // button.
        if (item.getMsg_type() == 3 || item.getMsg_type() == 11 || item.getMsg_type() == 18) {
            toIm.setText("和TA聊聊");
            toIm.setVisibility(View.VISIBLE);
        } else if (item.getMsg_type() == 1) {
            toIm.setText("查看详情");
            toIm.setVisibility(View.VISIBLE);
        } else if (item.getMsg_type() == 19) {
            toIm.setText("查看详情");
            toIm.setVisibility(View.VISIBLE);
        } else if (item.getMsg_type() == 16) {
            toIm.setText("查看详情");
            toIm.setVisibility(View.VISIBLE);
        } else {
            toIm.setVisibility(View.GONE);
        }
        // Only type 10 shows the done button, and its callback passes the bound item's uid, to_uid
        // and order_id.
        if (item.getMsg_type() == 10) {
            toDone.setVisibility(View.VISIBLE);
            toDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.showResult(item.getUid(), item.getTo_uid(), item.getOrder_id());
                    }
                }
            });
        } else {
            toDone.setVisibility(View.GONE);

        }

        // The listener is set on every row but can only be tapped when the button is visible. It
        // branches on the same msg_type values as the label above, so a new type needs changes in
        // both places.
        toIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getMsg_type() == 3 || item.getMsg_type() == 11 || item.getMsg_type() == 18) {
                    // to_uid is used as both the chat target id and the chat title.
                    RongIM.getInstance().startPrivateChat(mContext, String.valueOf(item.getTo_uid()), String.valueOf(item.getTo_uid()));

                } else if (item.getMsg_type() == 19) {
                    mContext.startActivity(new Intent(mContext, MainActivity.class));

                } else if (item.getMsg_type() == 16) {
                    Intent intent = new Intent(mContext, AboutCommentAty.class);
                    // Casts mContext to Activity, so this adapter must be created with an Activity
                    // context. The extra is the signed-in user's uid, not a field of the message.
                    intent.putExtra("to_uid", SPUtils.getUser(((Activity) mContext).getApplication()).getUid());
                    mContext.startActivity(intent);

                } else if (item.getMsg_type() == 1) {
                    Intent intent = new Intent(mContext, MessageDetailActivity.class);
                    // Passing the whole bean as an extra requires SysMsgBean.DataBean to be
                    // Serializable or Parcelable.
                    intent.putExtra("bean", item);
                    mContext.startActivity(intent);
                }
            }
        });
    }


    public void setListener(getResult listener) {
        this.listener = listener;
    }

    /**
     * Callback for the done button of type-10 messages.
     */
    public interface getResult {
        void showResult(int uid, int to_uid, String order_id);
    }
}
