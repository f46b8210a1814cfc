/*
 * Lists chat conversations in swipeable rows of adapter_msg_list. generateView inflates a row and
 * sets up its SwipeLayout. fillValues then binds the avatar, name, time, unread badge and
 * latest-message preview, and wires the delete and open actions. The target id picks the row kind:
 * "system", ids containing "KEFU", "browseNotifications", or else a numeric friend id looked up in
 * FriendDao. A delete removes the conversation through RongIMClient and, only on success, from the
 * shared list. Opening a row stores the target id and portrait in MainActivity's static fields,
 * then starts SystemMsgAty with a type extra, a customer-service chat or a private chat.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.calllib.message.CallSummaryMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.MainActivity;
import shopping.hlhj.com.multiear.activitys.SystemMsgAty;
import shopping.hlhj.com.multiear.activitys.fragment.MsgFragment;
import shopping.hlhj.com.multiear.constant.Constans;
import shopping.hlhj.com.multiear.sql.FriendDao;
import shopping.hlhj.com.multiear.tools.JavaUtils;

public class MsgAdapter extends BaseSwipeAdapter {
    private Context context;
    /**
     * Held by reference rather than copied, so a successful delete also shrinks the list the
     * caller passed in.
     */
    private List<Conversation> userInfoBeans;
    /**
     * Assigned again on every fillValues call and read later by the row click handlers.
     */
    private FriendDao friendDao;

    public MsgAdapter(Context context, List<Conversation> userInfoBeans) {
        this.context = context;
        this.userInfoBeans = userInfoBeans;
    }

    /**
     * Swaps in the given list as a whole; the previous contents are dropped, not merged.
     */
    public void addData(List<Conversation> userInfoBeans) {
        this.userInfoBeans = userInfoBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (userInfoBeans.size() == 0) {
            return 0;
        } else {
            return userInfoBeans.size();
        }

    }

    @Override
    public Object getItem(int i) {
        return userInfoBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift for later rows whenever a conversation is
        // removed.
        return i;
    }

    /**
     * Only inflates the row and sets swipe behaviour; the swipe adapter base calls fillValues to
     * bind the content.
     */
    @Override
    public View generateView(final int i, ViewGroup viewGroup) {
        // With a null parent, the layout_ attributes on the root of adapter_msg_list are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_msg_list, null);
        // Found through getSwipeLayoutResourceId so it is the same view the base adapter tracks
        // when opening and closing rows.
        SwipeLayout swipeLayout = view.findViewById(getSwipeLayoutResourceId(i));
        swipeLayout.setSwipeEnabled(true);
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
        // Tapping the surface of an open row closes it.
        swipeLayout.setClickToClose(true);
        swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //空的点击监听
            }
        });

        return view;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public void fillValues(final int i, View view) {
        // Created fresh for each bind; the stored instance is the one the click handlers below
        // use.
        friendDao = new FriendDao(context, 1);

        CircleImageView msg_img = (CircleImageView) view.findViewById(R.id.msg_img);
        TextView msg_name = (TextView) view.findViewById(R.id.msg_name);
        TextView msg_time = (TextView) view.findViewById(R.id.msg_time);
        TextView msg_num = (TextView) view.findViewById(R.id.msg_num);
        TextView msg_content = (TextView) view.findViewById(R.id.msg_content);
        TextView delete = (TextView) view.findViewById(R.id.delete);
        LinearLayout msg_rl = (LinearLayout) view.findViewById(R.id.msg_rl);
        // Captured at bind time and reused by the click handlers, while other fields are read
        // again from the list by position when the tap happens.
        final String userId = userInfoBeans.get(i).getTargetId();
        // Reset on every bind because a reused view may still carry the red colour of a system
        // row.
        msg_name.setTextColor(Color.parseColor("#222222"));
        // "system" and "browseNotifications" need an exact match and "KEFU" only a substring. Any
        // other id reaches parseInt, so the id "12" loads friend 12 from FriendDao.
        if (userId.equals("system")) {
            Glide.with(context).load(R.mipmap.icon_xtxx).into(msg_img);
            msg_name.setText("系统消息");
            msg_name.setTextColor(Color.parseColor("#FF3B30"));
        } else if (userId.contains("KEFU")) {
            Glide.with(context).load(R.mipmap.icon_fw).into(msg_img);
            msg_name.setText("客服消息");
        } else if (userId.equals("browseNotifications")) {//浏览消息
            Glide.with(context).load(R.mipmap.icon_liulan).into(msg_img);
            msg_name.setText("浏览消息");
        } else {
            UserInfo userInfo = friendDao.queryById(Integer.parseInt(userId));
            // With no local friend record, the default drawable and the raw target id are shown.
            if (userInfo == null) {
                Glide.with(context).load(R.drawable.der_1024).into(msg_img);
                msg_name.setText(userInfoBeans.get(i).getTargetId());
            } else {
                Glide.with(context).load(userInfo.getPortraitUri()).into(msg_img);
                msg_name.setText(userInfo.getName());
            }

        }
        // The sent time is turned into text because numberDateFormat takes a string, together with
        // the "yyyy-MM-dd HH:mm" pattern.
        String sentTime = userInfoBeans.get(i).getSentTime() + "";
        msg_time.setText(JavaUtils.numberDateFormat(sentTime, "yyyy-MM-dd HH:mm"));
        if (userInfoBeans.get(i).getUnreadMessageCount() == 0) {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift.
            msg_num.setVisibility(View.INVISIBLE);
        } else {
            msg_num.setVisibility(View.VISIBLE);
            msg_num.setText("" + userInfoBeans.get(i).getUnreadMessageCount());
        }
        MessageContent messageContent = userInfoBeans.get(i).getLatestMessage();
        // Cleared first so a reused row never keeps an old preview when the latest message is null
        // or of a type not handled below.
        msg_content.setText("");
        if (messageContent instanceof TextMessage) {
            TextMessage testMessage = (TextMessage) messageContent;
            // Text longer than 23 characters is cut to its first 23 plus "...". A 30-character
            // message shows 23 characters and the ellipsis, and one of exactly 23 characters is
            // shown whole.
            if (testMessage.getContent().length() > 23) {
                msg_content.setText(testMessage.getContent().substring(0, 23) + "...");
            } else {
                msg_content.setText(testMessage.getContent());
            }
        }
        if (messageContent instanceof ImageMessage) {
            msg_content.setText("[图片]");
        }
        if (messageContent instanceof InformationNotificationMessage) {
            InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) messageContent;
            // Null or empty notification text is skipped, and msg_content stays empty.
            if (!TextUtils.isEmpty(informationNotificationMessage.getMessage())) {
                if (informationNotificationMessage.getMessage().length() > 23) {
                    msg_content.setText(informationNotificationMessage.getMessage().substring(0, 23) + "...");
                } else {
                    msg_content.setText(informationNotificationMessage.getMessage());
                }

            }
        }
        if (messageContent instanceof CallSummaryMessage) {
            msg_content.setText("[语音通话]");
        }
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The conversation is captured when delete is tapped. The row leaves the local list
                // only after the server confirms removal; on error the list stays unchanged and
                // open swipes close.
                final Conversation conversation = userInfoBeans.get(i);
                RongIMClient.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        // Removes by equality with the captured conversation, not by position.
                        userInfoBeans.remove(conversation);
                        // Runs before the refresh so no row stays swiped open at positions that
                        // have just shifted.
                        closeAllItems();
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                        closeAllItems();

                    }
                });

            }
        });

        msg_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both outcomes route the same way. Only the non-empty path also logs and writes
                // MainActivity's static fields.
                if (userInfoBeans != null && userInfoBeans.size() > 0) {
                    Log.e("zy", userInfoBeans.get(i).getTargetId());
                    Log.e("zy", String.valueOf(userInfoBeans.get(i).getPortraitUrl()));
                    // Set before any branch runs, so these fields hold this row's values even for
                    // system and service rows.
                    MainActivity.titleName = userInfoBeans.get(i).getTargetId();
                    MainActivity.targetId = userInfoBeans.get(i).getTargetId();
                    MainActivity.portraitUri = userInfoBeans.get(i).getPortraitUrl();
                    // Unread status is cleared under the SYSTEM type, and the activity starts
                    // without waiting for that asynchronous callback. System rows pass type 0 and
                    // browse rows type 3.
                    if (userId.equals("system")) {
                        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, userInfoBeans.get(i).getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                Log.e("zy", "清除消息成功");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.e("zy", "清除消息成功");

                            }
                        });
                        Intent intent = new Intent(context, SystemMsgAty.class);
                        intent.putExtra("type", 0);
                        context.startActivity(intent);

                    } else if (userInfoBeans.get(i).getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                        // Routing here uses the conversation type rather than the "KEFU" id test
                        // used for display. The chat always opens with the fixed service id, not
                        // the row's target id, after MsgFragment.isKf is set.
                        MsgFragment.isKf = true;
                        RongIM.getInstance().startCustomerServiceChat(context, "KEFU000000000000000", "在线客服", null);
                    } else if (userInfoBeans.get(i).getTargetId().contains("browseNotifications")) {//浏览消息
                        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, userInfoBeans.get(i).getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                Log.e("zy", "清除消息成功");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.e("zy", "清除消息成功");

                            }
                        });
                        Intent intent = new Intent(context, SystemMsgAty.class);
                        intent.putExtra("type", 3);
                        context.startActivity(intent);

                    } else {
                        UserInfo userInfo = friendDao.queryById(Integer.parseInt(userId));
                        // The name is looked up again at tap time, with an empty string when no
                        // friend record exists.
                        RongIM.getInstance().startPrivateChat(context, userId, userInfo != null ? userInfo.getName() : "");
                    }
                } else {
                    if (userId.equals("system")) {
                        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, userInfoBeans.get(i).getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                Log.e("zy", "清除消息成功");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.e("zy", "清除消息成功");

                            }
                        });
                        Intent intent = new Intent(context, SystemMsgAty.class);
                        intent.putExtra("type", 0);
                        context.startActivity(intent);
                    } else if (userInfoBeans.get(i).getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                        MsgFragment.isKf = true;
                        RongIM.getInstance().startCustomerServiceChat(context, "KEFU000000000000000", "在线客服", null);
                    } else if (userInfoBeans.get(i).getTargetId().contains("browseNotifications")) {//浏览消息
                        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, userInfoBeans.get(i).getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                Log.e("zy", "清除消息成功");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.e("zy", "清除消息成功");

                            }
                        });
                        Intent intent = new Intent(context, SystemMsgAty.class);
                        intent.putExtra("type", 3);
                        context.startActivity(intent);
                    } else {
                        UserInfo userInfo = friendDao.queryById(Integer.parseInt(userId));
                        RongIM.getInstance().startPrivateChat(context, userId, userInfo != null ? userInfo.getName() : "");
                    }

                }

            }
        });

    }


    /**
     * Posts to_uid to Constans.AddScan. The parsed response body is neither stored nor returned,
     * so callers get no result.
     */
    public void AddScan(int to_uid) {
        OkGo.<String>post(Constans.AddScan)
                .params("to_uid", to_uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSON.parseObject(response.body());
                    }
                });
    }

}
