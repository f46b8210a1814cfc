/*
 * Lists price packages as single-choice rows, each showing the package's price_name. The
 * highlighted row is the one whose position equals selectedPosition, and that value changes only
 * through setCurrenPosition. A row tap does not highlight anything; it reports the package to the
 * getOrderPrice listener.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.bean.UserZoneBean;

public class PackageAdp extends BaseQuickAdapter<UserZoneBean.DataBean.UserInfoBean.PackageData.SetMealData, BaseViewHolder> {

    /**
     * The value -1 matches no row, so nothing is highlighted until setCurrenPosition is called.
     */
    private   int selectedPosition=-1;
    public PackageAdp(@Nullable List<UserZoneBean.DataBean.UserInfoBean.PackageData.SetMealData> data) {
        super(R.layout.adp_package, data);
    }
   public void setCurrenPosition(int currenPosition){

       this.selectedPosition=currenPosition;
        // Every row is redrawn so that the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
   }
    @Override
    protected void convert(final BaseViewHolder helper, final UserZoneBean.DataBean.UserInfoBean.PackageData.SetMealData item) {
        TextView tv_package=(TextView)helper.getView(R.id.tv_package);
        ImageView img_package_select=helper.getView(R.id.img_package_select);
        LinearLayout rl_item=helper.getView(R.id.rl_item);
        tv_package.setText(item.getPrice_name());
        if (selectedPosition == helper.getPosition()){
            rl_item.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.package_select));
        }else {
            rl_item.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.package_selected));
        }
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisenter!=null){
                    // The time parameter receives price_type. getAdapterPosition is read at tap
                    // time, so it reflects the row's current place.
                    lisenter.getPrice(item.getPrice(),item.getPrice_name(),item.getPrice_type(),helper.getAdapterPosition());
                }
            }
        });


    }


    public getOrderPrice lisenter;
    public interface getOrderPrice{
        void getPrice(String price,String name,String time,int position);

    }

    public void setLisenter(getOrderPrice lisenter) {
        this.lisenter = lisenter;
    }
}
