package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.BlackListBean;

/**
 * Lists blocked users with avatar and nickname, and its button passes the entry's uid and to_uid
 * to the onClick listener's remove callback.
 */
public class BlacklistAdapter extends BaseQuickAdapter<BlackListBean.DataBean,BaseViewHolder> {

    public onClick onClick;

    public BlacklistAdapter(@Nullable List<BlackListBean.DataBean> data) {
        super(R.layout.adapter_blacklist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BlackListBean.DataBean item) {
        CircleImageView img = helper.getView(R.id.black_item_img);
        TextView name=helper.getView(R.id.black_item_name);
        TextView btn=helper.getView(R.id.black_item_btn);



        Glide.with(mContext).load(item.getHead_pic()).into(img);
        name.setText(item.getNick_name());

        // The handler reads the public onClick field at tap time, so it works once setOnClick or a
        // direct assignment has run, and taps before that do nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null)
                    onClick.remove(item.getUid(),item.getTo_uid());
            }
        });
    }

    public  void setOnClick(onClick onClick){
        this.onClick=onClick;
    }

    public interface onClick{
        void remove(int uid,int to_uid);
    }



}
