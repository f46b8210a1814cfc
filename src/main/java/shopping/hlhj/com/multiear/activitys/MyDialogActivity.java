/*
 * Builds an ordering screen with three fragment pages in a ViewPager tied to a custom tab layout.
 * Above the pages is a header whose portrait, name and badge visibility are read from static
 * fields on MainActivity. All views are found in initDialog, which runs from initData because
 * initView is empty. Selecting a page shows only the matching one of three indicator views. The
 * activity is registered on EventBus from onCreate to onDestroy and closes itself when either of
 * two specific string events arrives. Its presenter is an anonymous BasePresenter with no module.
 */
package shopping.hlhj.com.multiear.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mymvp.mvp.BaseModule;
import com.example.mymvp.mvp.BasePresenter;
import com.example.mymvp.mvp.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.OrderPagerAdp;
import shopping.hlhj.com.multiear.activitys.fragment.Packageordfgm;
import shopping.hlhj.com.multiear.activitys.fragment.Phonetalkordfgm;
import shopping.hlhj.com.multiear.activitys.fragment.Texttalkordfgm;
import shopping.hlhj.com.multiear.custom.MyTabLayout;

public class MyDialogActivity extends BaseActivity<BaseView, BasePresenter<BaseModule, BaseView>> implements BaseView,View.OnClickListener,ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private OrderPagerAdp ordAdp;
    /**
     * List order sets page order: indexes 0, 1 and 2 match view_1, view_2 and view_3 in
     * initViewType.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private TextView tvTittle,tv_name,loDv;
    private ImageView btLeft,is_zhiz_iv;
    private CircleImageView img_icon;
    private MyTabLayout tabLayout;
    private View view,view_1,view_2,view_3;
    @Override
    protected int getContentId() {
        return R.layout.im_order;
    }

    @Override
    public void initView() {

    }

    /**
     * Every lookup for this screen happens here, so no view field is usable before initData has
     * run.
     */
    private void initDialog(){
        viewPager= (ViewPager) findViewById(R.id.order_viewpager);
        tabLayout= (MyTabLayout) findViewById(R.id.order_tabLayout);
        tv_name= (TextView) findViewById(R.id.tv_name);
        img_icon= (CircleImageView) findViewById(R.id.img_icon);
        btLeft= (ImageView) findViewById(R.id.bt_left);
        is_zhiz_iv= (ImageView) findViewById(R.id.is_zhiz_iv);
        tvTittle= (TextView) findViewById(R.id.tv_tittle);
        view_1= findViewById(R.id.view_1);
        view_2= findViewById(R.id.view_2);
        view_3= findViewById(R.id.view_3);
        loDv= (TextView) findViewById(R.id.loDv);
        // The MainActivity statics are read once while the screen is built, so later changes to
        // them do not show here.
        Glide.with(mActivity).load(MainActivity.portraitUri).into(img_icon);
        tv_name.setText(MainActivity.titleName);
        is_zhiz_iv.setVisibility(MainActivity.isZhiz ?View.VISIBLE:View.GONE);
        // Clearing first stops pages from being duplicated if this method runs again on the same
        // instance.
        fragments.clear();
        Fragment fgm1=new Texttalkordfgm();
        Fragment fgm2=new Packageordfgm();
        Fragment fgm3=new Phonetalkordfgm();
        fragments.add(fgm1);
        fragments.add(fgm2);
        fragments.add(fgm3);

        FragmentManager fgmManager=getSupportFragmentManager();
        ordAdp=new OrderPagerAdp(fgmManager,fragments);
        viewPager.setAdapter(ordAdp);
        tabLayout.setupWithViewPager(viewPager);
        btLeft.setOnClickListener(this);
        tvTittle.setText("下单");
        // The listener is added after the adapter is set, and adding it does not fire
        // onPageSelected for the current page, so the indicators start in their layout state.
        viewPager.addOnPageChangeListener(this);

    }

    @Override
    public void logicStart() {

    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_left) {
            finish();
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        initViewType(position);
    }

    // show only the indicator under the selected tab
    private void initViewType(int location){
        view_1.setVisibility(location==0?View.VISIBLE:View.INVISIBLE);
        view_2.setVisibility(location==1?View.VISIBLE:View.INVISIBLE);
        view_3.setVisibility(location==2?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * POSTING runs this on the thread that posted the event, so finish is called from that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshTime(String refresh) {
        // Any other string event is ignored.
        if (refresh.equals("微信支付成功")||refresh.equals("关闭下单窗口")) {
            finish();
        }
    }

    @NotNull
    @Override
    public BaseView bindView() {
        return this;
    }

    @NotNull
    @Override
    public BasePresenter<BaseModule, BaseView> createPresenter() {
        // The presenter's module creation is empty, and nothing in this screen calls the
        // presenter.
        return new BasePresenter<BaseModule, BaseView>() {
            @Override
            public void createModule() {

            }
        };
    }

    @Override
    public void setListener() {

    }
    @Override
    protected void initData() {
        initDialog();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so that the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
