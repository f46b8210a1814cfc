/*
 * Shows label strings and gives each one the selected look (black background, white text) when it
 * equals an entry of the second constructor list, or the plain look otherwise. Taps are not
 * handled here. They go to the OnClick callback with the row's adapter position and its text view.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;

public class LableAdp extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> mSelectItems;

    public OnClick onClick;

    public LableAdp(@Nullable List<String> data, List<String> stringList) {
        super(R.layout.adp_lable, data);
        this.mSelectItems = stringList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String s) {
        final TextView tabel = helper.getView(R.id.tv_tabel);
        tabel.setText(s.toString());

        // A linear scan with equals, where any single match marks the label as selected.
        boolean flag = false;
        for (int i = 0; i < mSelectItems.size(); i++) {
            if (s.equals(mSelectItems.get(i))) {
                flag = true;
            }
        }

        if (flag) {
            tabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_black_4));
            tabel.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tabel.setTextColor(mContext.getResources().getColor(R.color.tv_black));
            tabel.setBackground(mContext.getResources().getDrawable(R.drawable.label_text));
        }

        tabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects where the row is now.
                // setOnClick must have been called before any tap.
                onClick.onclickItem(helper.getAdapterPosition(), tabel);
            }
        });

    }

    public interface OnClick {
        void onclickItem(int position, TextView textView);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
