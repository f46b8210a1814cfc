/*
 * Lists the set-meal packages from ConversationActivity.dataBean in a two-column grid and tracks
 * which one is selected, so its price, name and type can be handed to PayAty. logicStart hides the
 * bottom bar when both conversation switches are 0. Otherwise it copies the packages, preselects
 * index 0 and installs a selection listener that updates the totals and the selected fields.
 * showPackageData is a second way in: it appends rows and also preselects the first one. The order
 * button sends the current selection, with clicks throttled by isFastClick.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mymvp.mvp.BaseFgm;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.ConversationActivity;
import shopping.hlhj.com.multiear.activitys.PayAty;
import shopping.hlhj.com.multiear.activitys.adapter.PackageAdp;
import shopping.hlhj.com.multiear.bean.UserZoneBean;
import shopping.hlhj.com.multiear.presenter.PackageordfgmPresenter;
import shopping.hlhj.com.multiear.tools.WaitDialog;
import shopping.hlhj.com.multiear.views.PackageordfgmView;

public class Packageordfgm extends BaseFgm<PackageordfgmView, PackageordfgmPresenter> implements PackageordfgmView {

    private RecyclerView package_recy;
    private TextView tv_allmoney;
    private TextView zk_money_tv;
    private TextView btn_order;
    /**
     * Rows shown by packageAdp; index 0 is the default selection, and positions reported by the
     * adapter listener index into this list.
     */
    private List<UserZoneBean.DataBean.UserInfoBean.PackageData.SetMealData> stringList = new ArrayList<>();
    private PackageAdp packageAdp;
    private WaitDialog dialog;
    private LinearLayout bottom_ll;
    /**
     * price, packageName and packageType hold the current selection; they stay null until a row is
     * selected and are sent unchanged as PayAty extras.
     */
    private String price;
    private String packageName;
    private String packageType;

    @NotNull
    @Override
    public PackageordfgmPresenter createPresenter() {
        return new PackageordfgmPresenter();
    }


    @Override
    public int getContentId() {
        return R.layout.fgm_packageord;
    }

    @Override
    public void doBeforInit() {

    }

    @Override
    public void initView() {
        package_recy = (RecyclerView) rootView.findViewById(R.id.package_recy);
        tv_allmoney = (TextView) rootView.findViewById(R.id.tv_allmoney);
        btn_order = (TextView) rootView.findViewById(R.id.btn_order);
        bottom_ll = (LinearLayout) rootView.findViewById(R.id.bottom_ll);
        zk_money_tv = (TextView) rootView.findViewById(R.id.zk_money_tv);
    }

    @Override
    public void logicStart() {
        package_recy.setLayoutManager(new GridLayoutManager(getContext(), 2));
        packageAdp = new PackageAdp(stringList);
        package_recy.setAdapter(packageAdp);
        // When both switches are 0, the bar is hidden and no packages are added on this path.
        if (ConversationActivity.words_switch == 0 && ConversationActivity.voice_switch == 0) {
            bottom_ll.setVisibility(View.GONE);
        } else {
            // Needs ConversationActivity.dataBean to be set already. With an empty set_meal list
            // nothing is preselected.
            List<UserZoneBean.DataBean.UserInfoBean.PackageData.SetMealData> mealDataList = ConversationActivity.dataBean.getUser_info().getPackages().getSet_meal();
            stringList.addAll(mealDataList);
            if (!stringList.isEmpty()) {
                packageAdp.setCurrenPosition(0);
                // The total shows the selected price, and the line below shows getMoney after the
                // "折扣前¥" prefix.
                tv_allmoney.setText(stringList.get(0).getPrice()+"");
                zk_money_tv.setText("折扣前¥"+stringList.get(0).getMoney());
                price = stringList.get(0).getPrice();
                packageName = stringList.get(0).getPrice_name();
                packageType = stringList.get(0).getPrice_type();
            }
            packageAdp.notifyDataSetChanged();
            // Gets the tapped row's price, name and type strings plus its position; the position
            // is also used to read that row's pre-discount amount and to mark it current.
            packageAdp.setLisenter(new PackageAdp.getOrderPrice() {
                @Override
                public void getPrice(String str, String str1,String str2, int position) {
                    tv_allmoney.setText(str+"");
                    zk_money_tv.setText("折扣前¥"+stringList.get(position).getMoney());
                    packageAdp.setCurrenPosition(position);
                    price = str;
                    packageName = str1;
                    packageType = str2;
                }
            });
        }
    }

    @Override
    public void setListener() {
        btn_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that comes less than 1000 ms after the previous one opens nothing.
                if (!isFastClick()) {
                    Intent intent = new Intent(getContext(), PayAty.class);
                    intent.putExtra("price", price);
                    intent.putExtra("packageType", packageType);
                    intent.putExtra("packageName", packageName);
                    // Packages always send a talk time of "0"; Phonetalkordfgm sends the chosen
                    // minutes instead.
                    intent.putExtra("talkTime", "0");
                    getContext().startActivity(intent);
                }
            }
        });
    }

    @NotNull
    @Override
    public PackageordfgmView bindView() {
        return this;
    }

    @Override
    public void showPackageData(List<UserZoneBean.DataBean.UserInfoBean.PackageData.SetMealData> setMealData) {
        // Appends without clearing; get(0) below needs at least one row in stringList.
        stringList.addAll(setMealData);
        packageAdp.setCurrenPosition(0);
        tv_allmoney.setText(stringList.get(0).getPrice()+"");
        zk_money_tv.setText("折扣前¥"+stringList.get(0).getMoney());
        price = stringList.get(0).getPrice();
        packageName = stringList.get(0).getPrice_name();
        packageType = stringList.get(0).getPrice_type();
        packageAdp.notifyDataSetChanged();
    }
    /**
     * Static, so it is shared by every instance of this class; it starts at 0, so the first click
     * passes.
     */
    private static long lastClickTime;
    private final static int MIN_DELAY_TIME = 1000;// 两次点击间隔不能少于1000ms
    /**
     * Returns true when the previous call came less than MIN_DELAY_TIME ms earlier, and every call
     * updates lastClickTime. Example: calls at 0, 600 and 1500 ms after a first accepted click
     * give false, true, true, since 1500 is only 900 ms after 600.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
}
