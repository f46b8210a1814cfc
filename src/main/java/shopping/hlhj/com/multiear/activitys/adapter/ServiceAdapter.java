/*
 * Presents service tags as a multi-select list capped at 12 choices. Chosen tags are kept as
 * string ids in lableIds, which decides each row's colours on every bind. seededIds makes a
 * server-side selected flag count only once, so a later deselection survives rebinding. Each
 * accepted tap toggles the tag and passes lableIds to the AndStrins listener; a tap refused at the
 * limit shows a toast and does not notify.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.AllItemTagBean;

public class ServiceAdapter extends BaseAdapter {
    private Context context;
    private List<AllItemTagBean.DataBean> stringList;
    public ServiceAdapter(Context context,List<AllItemTagBean.DataBean> stringList) {
      this.context=context;
      this.stringList=stringList;
    }

    @Override
    public int getCount() {
        return stringList.size()==0?0:stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not tag ids.
        return position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        // Rows are reused through the view's tag, so every bind must set the text and one of the
        // two colour states.
        final  ServiceViewHolder holder;
        if (contentView==null){
             holder = new ServiceViewHolder();
            contentView =    View.inflate(context, R.layout.adapter_servicetype,null);
            holder.rl_service_content=contentView.findViewById(R.id.rl_service_content);
            holder.tv_service_content=contentView.findViewById(R.id.tv_service_content);
            holder.img_service_select=contentView.findViewById(R.id.img_service_select);
            contentView.setTag(holder);
        }else {
            holder=(ServiceViewHolder)contentView.getTag();
        }


        holder.tv_service_content.setText(stringList.get(position).getCate_name());

        // A row flagged selected adds its id once, on its first bind; after that the row is drawn
        // from lableIds.
        final String id = String.valueOf(stringList.get(position).getId());
        // Only rows that have been bound are seeded, so the limit and the listener's list leave
        // out preselected tags whose rows have not yet appeared.
        if (stringList.get(position).getSelected()==1 && !seededIds.contains(id)){
            seededIds.add(id);
            lableIds.add(id);
        }
        if (lableIds.contains(id)){
            holder.tv_service_content.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_service_content.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_black_4));

        }else {
            holder.tv_service_content.setTextColor(Color.parseColor("#999999"));
            holder.tv_service_content.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.service_item_gray));

        }

        final ServiceViewHolder finalHolder1 = holder;
        holder.rl_service_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The limit counts the ids in lableIds. At 12 or more, only a row already
               // chosen can continue; any other row shows the toast and stops.
               final boolean selected = lableIds.contains(id);
               if (lableIds.size() >= 12){
                   // selected was read before this removal, so the toggle below still takes its
                   // deselect branch. Its remove finds nothing, and its grey drawable replaces the
                   // colours set here. For example, with 12 chosen, tapping a chosen row leaves 11
                   // and notifies; tapping any other row shows the toast.
                   if (selected) {
                       finalHolder1.tv_service_content.setTextColor(context.getResources().getColor(R.color.tv_black));
                       finalHolder1.tv_service_content.setBackgroundColor(context.getResources().getColor(R.color.service_grey));
                       lableIds.remove(String.valueOf(stringList.get(position).getId()));
                   }else {
                       Toast.makeText(context, "最多只能选择12个服务标签", Toast.LENGTH_SHORT).show();
                       return;

                   }
               }
                // The branch follows whether the row's id is in lableIds, so each tap toggles it.
                if (selected) {
                    finalHolder1.tv_service_content.setTextColor(Color.parseColor("#999999"));
                    finalHolder1.tv_service_content.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.service_item_gray));
                    lableIds.remove(String.valueOf(stringList.get(position).getId()));

                }else {
                       finalHolder1.tv_service_content.setTextColor(context.getResources().getColor(R.color.white));
                       finalHolder1.tv_service_content.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_black_4));
                       lableIds.add(String.valueOf(stringList.get(position).getId()));

                }
                if (lisenter!=null){
                // The listener gets the adapter's own list, not a copy, so later taps change what
                // it holds.
                lisenter.adstring(lableIds);
                }
            }
        });


        return contentView;
    }

    /**
     * String ids of the chosen tags, in the order they were added.
     */
    private List<String> lableIds=new ArrayList<>();
    /**
     * Ids already seeded from getSelected()==1. It is never cleared, so a tag the user deselected
     * is not re-added when its row binds again.
     */
    private List<String> seededIds=new ArrayList<>();

    class ServiceViewHolder {
        public RelativeLayout rl_service_content;
        public TextView tv_service_content;
        public ImageView img_service_select;
    }
    public AndStrins lisenter;
    public interface AndStrins{
        void  adstring(List<String> lableIds);
    }

    public void setLisenter(AndStrins lisenter) {
        this.lisenter = lisenter;
    }
}
