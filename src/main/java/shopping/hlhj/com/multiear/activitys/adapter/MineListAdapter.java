/*
 * Builds the rows of a personal menu from a list of titles, pairs each position with an icon from
 * a fixed array, and starts a screen when a row is tapped. The tutor status passed to the
 * constructor changes two rows. At position 1 it chooses between the tutor application screen,
 * with a hint shown, and tutor settings. At position 5 it chooses between the tutor dynamics
 * screen and the user's own posts. Row views are reused through a MineViewHolder kept as the
 * view's tag.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.SettingsAty;
import shopping.hlhj.com.multiear.activitys.AboutMeAty;
import shopping.hlhj.com.multiear.activitys.BeTeachersActivity;
import shopping.hlhj.com.multiear.activitys.EncourageAty;
import shopping.hlhj.com.multiear.activitys.MyPubAty;
import shopping.hlhj.com.multiear.activitys.MyWalletAty;
import shopping.hlhj.com.multiear.activitys.OrderAty;
import shopping.hlhj.com.multiear.activitys.TeacherSettingsAty;
import shopping.hlhj.com.multiear.activitys.TutorDynamicsAty;

public class MineListAdapter extends BaseAdapter {
    private Context context;
    private List<String> strings;//标题
    /**
     * Icons are picked by row position, so row i shows icon i next to title i, and the titles list
     * must not be longer than these eight entries.
     */
    private int[] mingImg = {
            R.drawable.ic_yqhy,
            R.drawable.ic_cwds,
            R.drawable.ic_qb,
            R.drawable.ic_wddd,
            R.drawable.ic_ywxg,
            R.drawable.ic_wdfb,
            R.drawable.ic_pjgl,
            R.drawable.ic_xtsz,

    };
    /**
     * Only 0 and 1 are acted on. Any other value leaves rows 1 and 5 with no screen to open.
     */
    private int status;//申请导师状态
    public MineListAdapter(Context context, List<String> strings, int status) {
        this.context = context;
        this.strings = strings;
        this.status = status;
    }

    @Override
    public int getCount() {
        return strings.size() == 0 ? 0 : strings.size();
    }

    @Override
    public Object getItem(int i) {
        return strings.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MineViewHolder holder;
        // A row is inflated and gets a holder tag only when no reused view is offered, because a
        // reused view already carries its holder.
        if (view == null) {
            view = View.inflate(context, R.layout.mine_item, null);
            holder = new MineViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MineViewHolder) view.getTag();
        }
        //申请成为导师显示提示
        if (position == 1 && status == 0) {
            // The hint is shown or hidden on every bind because a reused row may have shown it
            // before.
            holder.mineTv.setVisibility(View.VISIBLE);
        } else {
            holder.mineTv.setVisibility(View.GONE);
        }

        Glide.with(context).load(mingImg[position]).into(holder.mineImgItem);

        holder.mineTvItem.setText(strings.get(position));
        holder.mineRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Positions with no case (0 and anything above 7), and status values other than 0
                // or 1 on rows 1 and 5, leave intent null, so the tap does nothing.
                Intent intent = null;
                switch (position) {
                    case 1:
                        //申请成为导师
                        if (status == 0) {
                            intent = new Intent(context, BeTeachersActivity.class);
                            intent.putExtra("title", "申请成为导师");
                        }else if (status == 1) {
                            intent = new Intent(context, TeacherSettingsAty.class);
                        }
                        break;
                    case 2:
                        intent = new Intent(context, MyWalletAty.class);
                        break;
                    case 3:
                        intent = new Intent(context, OrderAty.class);
                        break;
                    case 4:
                        intent = new Intent(context, AboutMeAty.class);
                        break;
                    case 5:
                        if (status == 1){
                            intent = new Intent(context, TutorDynamicsAty.class);
                            intent.putExtra("type","2");
                            intent.putExtra("to_uid","0");
                        }
                        else if (status == 0){
                            intent = new Intent(context, MyPubAty.class);
                        }
                        break;
                    case 6:
                        intent = new Intent(context, EncourageAty.class);
                        break;
                    case 7:
                        intent = new Intent(context, SettingsAty.class);
                        break;
                }

                if (intent != null) {
                    context.startActivity(intent);
                }

            }
        });

        return view;
    }

    static class MineViewHolder {
        @BindView(R.id.mine_img_item)
        ImageView mineImgItem;
        @BindView(R.id.mine_tv_item)
        TextView mineTvItem;
        @BindView(R.id.mine_img_itemmore)
        ImageView mineImgItemmore;
        @BindView(R.id.mine_tv)
        TextView mineTv;
        @BindView(R.id.mine_rl_item)
        RelativeLayout mineRlItem;

        MineViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
