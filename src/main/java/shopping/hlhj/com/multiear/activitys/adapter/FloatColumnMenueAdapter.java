/*
 * Backs a ListView of text options in which each row toggles between a selected and an unselected
 * look when tapped. The selection lives only in each row's views, not in the list of strings, so
 * nothing outside the adapter can read which rows are selected. Rebinding a row, for example when
 * it is recycled while scrolling, redraws it unselected.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import shopping.hlhj.com.multiear.R;

public class FloatColumnMenueAdapter extends BaseAdapter {
    private Context context;
    /**
     * The option labels; the row count and each label come straight from this list.
     */
    private List<String> goodsBeans;

    public FloatColumnMenueAdapter(Context context, List<String> goodsBeans) {
        this.context = context;
        this.goodsBeans = goodsBeans;
    }

    @Override
    public int getCount() {
        return goodsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are only stable while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and caches the child views only when no recycled view is offered; otherwise the
        // holder stored in the view's tag is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_servicetype, null);
            holder = new ViewHolder();
            holder.tvServiceContent = convertView.findViewById(R.id.tv_service_content);
            holder.imgServiceSelect = convertView.findViewById(R.id.img_service_select);
            holder.rlServiceContent = convertView.findViewById(R.id.rl_service_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind resets the check icon, the background and the text colour to the unselected
        // look before setting the label.
        holder.imgServiceSelect.setVisibility(View.GONE);
        holder.tvServiceContent.setBackgroundResource(R.color.service_grey);
        holder.tvServiceContent.setTextColor(context.getResources().getColor(R.color.tv_black));
        holder.tvServiceContent.setText(goodsBeans.get(position));
        // A copy that the click listener can capture, since holder itself is reassigned above and
        // so cannot be used inside the anonymous class.
        ViewHolder finalHolder = holder;
        holder.rlServiceContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check icon's visibility is the selected flag: GONE means unselected, so a
                // tap selects the row, and any other state deselects it.
                if (finalHolder.imgServiceSelect.getVisibility() == View.GONE) {
                    finalHolder.imgServiceSelect.setVisibility(View.VISIBLE);
                    finalHolder.tvServiceContent.setBackgroundResource(R.color.bule_half);
                    finalHolder.tvServiceContent.setTextColor(context.getResources().getColor(R.color.bule));
                } else {
                    finalHolder.imgServiceSelect.setVisibility(View.GONE);
                    finalHolder.tvServiceContent.setBackgroundResource(R.color.service_grey);
                    finalHolder.tvServiceContent.setTextColor(context.getResources().getColor(R.color.tv_black));
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvServiceContent;
        RelativeLayout rlServiceContent;
        ImageView imgServiceSelect;
    }
}
