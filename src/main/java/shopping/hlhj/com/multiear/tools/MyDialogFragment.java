/*
 * Shows a bottom-anchored dialog with the current conversation's avatar and title above a tabbed
 * pager of three order fragments. onCreateView inflates the layout and calls initDialog, which
 * builds the header and the pager. onStart runs after the view exists and resizes the window to
 * full screen width at the bottom.
 */
package shopping.hlhj.com.multiear.tools;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.ConversationActivity;
import shopping.hlhj.com.multiear.activitys.adapter.OrderPagerAdp;
import shopping.hlhj.com.multiear.activitys.fragment.Packageordfgm;
import shopping.hlhj.com.multiear.activitys.fragment.Phonetalkordfgm;
import shopping.hlhj.com.multiear.activitys.fragment.Texttalkordfgm;

public class MyDialogFragment extends DialogFragment {


    //布局
    private View view;
    private ViewPager viewPager;
    /**
     * Holds the pages in tab order. The list is a field, so it outlives each view creation.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private OrderPagerAdp ordAdp;
    private TabLayout tabLayout;
    private TextView tv_name;
    private CircleImageView img_icon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar so only the inflated layout is shown. It must run before
        // the content is displayed.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.im_order, container);
        initDialog();
        return view;
    }

    private void initDialog() {
        viewPager = (ViewPager) view.findViewById(R.id.order_viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.order_tabLayout);

        //会话标题
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        img_icon = (CircleImageView)view.findViewById(R.id.img_icon);

        // Reads static fields on ConversationActivity, so these must be set before this dialog is
        // shown.
        Glide.with(getActivity()).load(ConversationActivity.portraitUri).into(img_icon);
        tv_name.setText(ConversationActivity.titleName);


        //填装Fragment
        fragments.clear();
        fragments.add(new Phonetalkordfgm());
        fragments.add(new Packageordfgm());
        fragments.add(new Texttalkordfgm());
        // The child manager ties the page fragments' lifecycle to this dialog rather than to the
        // host activity.
        FragmentManager fm = getChildFragmentManager();
        ordAdp = new OrderPagerAdp(fm, fragments);
        viewPager.setAdapter(ordAdp);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = this.getDialog().getWindow();
        if (dialogWindow != null) {
            //windowManager要获取窗口宽度
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //设置Dialog的宽度
            getDialog().getWindow().setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
            WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
            attrs.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(attrs);
            // Color 0 is fully transparent and replaces the default dialog frame, so only the
            // layout's own background shows.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

}
