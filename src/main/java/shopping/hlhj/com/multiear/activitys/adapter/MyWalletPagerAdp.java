/*
 * Supplies wallet tabs to a ViewPager: the pages come from the given fragment list, and the titles
 * come from status and position.
 */
package shopping.hlhj.com.multiear.activitys.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyWalletPagerAdp extends FragmentPagerAdapter {
    private ArrayList<Fragment> fgmLists;
    private int status;

    public MyWalletPagerAdp(ArrayList<Fragment> fgmLists , FragmentManager fm,int status) {
        super(fm);
        this.fgmLists=fgmLists;
        this.status=status;
    }

    @Override
    public Fragment getItem(int position) {

        return fgmLists.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Status 1 gives three titles in order: earnings, balance, coins; any other status gives
        // two: balance, then coins. For example, status 2 at position 1 yields 多耳币. Titles never
        // read the list, so its order must match.
        if (status==1){

            if (position==0){
                return "收益";
            }else if (position==1){
                return "余额";
            }else {
                return "多耳币";

            }
        }else {
            if (position==0){
                return "余额";
            }else {
                return "多耳币";
            }
        }

    }

    @Override
    public int getCount() {
        return fgmLists.size();
    }


}
