/*
 * Shows service labels as chips that toggle on tap, and keeps the ids of the selected labels as
 * strings. Binding a label already flagged as selected adds its id to that list. A tap flips the
 * item's selected flag and colours, adds or removes its id, and passes the whole list to the
 * AndStrins listener. A tap cannot add an id once 12 are held.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.LabelBean;

public class LabelAdp extends BaseQuickAdapter<LabelBean.DataBean, BaseViewHolder> {

    /**
     * The same list object is handed to the listener after every change.
     */
    private List<String> strings = new ArrayList<>();

    public LabelAdp(@Nullable List<LabelBean.DataBean> data) {
        super(R.layout.adapter_servicetype, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LabelBean.DataBean item) {
        final TextView text = helper.getView(R.id.tv_service_content);
        text.setText(item.getCate_name());

        if (item.getSelected() == 1) {
            text.setTextColor(mContext.getResources().getColor(R.color.white));
            text.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_black_4));
            // A row can be bound many times, and the contains check stops its id from being added
            // twice.
            if (!strings.contains(String.valueOf(item.getId()))) strings.add(String.valueOf(item.getId()));
        } else {
            text.setTextColor(Color.parseColor("#999999"));
            text.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.service_item_gray));
        }
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getSelected() == 1) {
                    text.setTextColor(Color.parseColor("#999999"));
                    text.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.service_item_gray));

                    // The argument is a String, so remove(Object) drops the matching id rather
                    // than an index.
                    strings.remove(String.valueOf(item.getId()));
                    item.setSelected(0);
                } else {
                    // The cap is checked before selecting. With 12 ids held, a 13th tap only shows
                    // the toast, leaves the label unselected and does not call the listener.
                    if (strings.size() >= 12) {
                        Toast.makeText(mContext, "最多只能选择12个服务标签", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    text.setTextColor(mContext.getResources().getColor(R.color.white));
                    text.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_black_4));
                    strings.add(String.valueOf(item.getId()));
                    item.setSelected(1);
                }

                // The listener is optional, and when set it receives the current id list after
                // each toggle.
                if (lisenter != null) {
                    lisenter.adstring(strings);
                }

            }
        });
    }

    public void setLisenter(AndStrins lisenter) {
        this.lisenter = lisenter;
    }

    public AndStrins lisenter;

    public interface AndStrins {
        void adstring(List<String> strings);
    }

}
