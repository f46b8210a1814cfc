/*
 * Backs a ListView of accounts with a swipe-to-reveal delete action. getView reuses row views
 * through a holder kept in the view tag and fills in the avatar, the login-state icon and the role
 * label. It wires the delete and select taps to an OnClick listener, passing the account id.
 * setData refills the adapter's list in place and refreshes the view.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.AccountListBean;

public class UserListAdapter extends BaseAdapter {
    public OnClick lisenter;
    private Context context;
    /**
     * The list passed to the constructor, kept by reference. setData clears and refills this same
     * object, so the caller's list changes with it.
     */
    private List<AccountListBean.DataBean> stringList;

    public UserListAdapter(Context context, List<AccountListBean.DataBean> list) {
        this.context = context;
        this.stringList = list;
    }

    /**
     * Passing the adapter's own list here would clear it before copying, leaving it empty.
     */
    public void setData(List<AccountListBean.DataBean> list) {
        stringList.clear();
        stringList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // Both arms return the size, so an empty list gives 0 rows.
        return stringList.size() == 0 ? 0 : stringList.size();

    }

    @Override
    public Object getItem(int i) {
        return stringList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        UserListViewHolder viewHolder = null;
        // A new row is inflated and its views are looked up once; a recycled row gets them back
        // from the tag.
        if (view == null) {
            viewHolder = new UserListViewHolder();
            view = View.inflate(context, R.layout.adapter_userlist, null);
            viewHolder.userName = view.findViewById(R.id.tv_item_userlistname);
            viewHolder.swipe = view.findViewById(R.id.swipe);
            viewHolder.userNameLead = view.findViewById(R.id.tv_item_userlistlead);
            viewHolder.userTx = view.findViewById(R.id.img_item_userlist);
            viewHolder.rlItemUserlist = view.findViewById(R.id.rl_item_userlist);
            viewHolder.img_item_userlist_check = view.findViewById(R.id.img_item_userlist_check);
            viewHolder.img_item_userlist_btn = view.findViewById(R.id.img_item_userlist_btn);
            viewHolder.tv_del = view.findViewById(R.id.tv_del);
            view.setTag(viewHolder);
        } else {
            viewHolder = (UserListViewHolder) view.getTag();
        }
        AccountListBean.DataBean userListBean = stringList.get(position);

        Glide.with(context).load(userListBean.getHead_pic()).into(viewHolder.userTx);
        // Only statuses 1 and 0 set an icon. Any other value leaves whatever icon a recycled row
        // showed last.
        if (userListBean.getLogin_status() == 1) {
            viewHolder.img_item_userlist_btn.setImageResource(R.mipmap.icon_xuan_play);
        } else if (userListBean.getLogin_status() == 0) {
            viewHolder.img_item_userlist_btn.setImageResource(R.mipmap.icon_xuan);
        }
        // is_parent 1 marks the main role and any other value the sub role, shown as a suffix on
        // the nickname.
        if (userListBean.getIs_parent() == 1) {
            viewHolder.userName.setText(userListBean.getNick_name() + "(主角色)");

        } else {
            viewHolder.userName.setText(userListBean.getNick_name() + "(子角色)");

        }
        // Listeners are replaced on every bind, so they always use this row's current position to
        // look up the account id.
        viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisenter != null) {
                    lisenter.delItem(stringList.get(position).getId());
                }

            }
        });
        viewHolder.img_item_userlist_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the delete tap, this call does not check for null, so setLisenter must be
                // called before the select button can be tapped.
                lisenter.checkUser(stringList.get(position).getId());


            }
        });


        viewHolder.swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        //设置监听器
        if (!viewHolder.swipeListenerAdded) {
        viewHolder.swipeListenerAdded = true;
        viewHolder.swipe.addSwipeListener(new SwipeLayout.SwipeListener() {

            @Override
            public void onStartOpen(com.daimajia.swipe.SwipeLayout swipeLayout) {

            }

            @Override
            public void onOpen(com.daimajia.swipe.SwipeLayout swipeLayout) {

            }

            @Override
            public void onStartClose(com.daimajia.swipe.SwipeLayout swipeLayout) {

            }


            @Override
            public void onHandRelease(com.daimajia.swipe.SwipeLayout swipeLayout, float v, float v1) {

            }

            @Override
            public void onClose(com.daimajia.swipe.SwipeLayout swipeLayout) {

            }

            @Override
            public void onUpdate(com.daimajia.swipe.SwipeLayout swipeLayout, int i, int i1) {

            }
        });
        }

        return view;
    }

    public void setLisenter(OnClick lisenter) {
        this.lisenter = lisenter;
    }

    public interface OnClick {

        void delItem(int uid);

        void checkUser(int uid);

    }

    class UserListViewHolder {
        ImageView userTx, img_item_userlist_btn, userCheck;
        TextView userName, userNameLead, tv_del;
        SwipeLayout swipe;
        CheckBox img_item_userlist_check;
        RelativeLayout rlItemUserlist;
        /**
         * Set once the swipe listener has been added to this row's SwipeLayout.
         */
        boolean swipeListenerAdded;
    }
}
