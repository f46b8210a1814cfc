/*
 * Empty support-library Fragment with no members of its own.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import android.support.v4.app.Fragment;

public class TuiJianFragment extends Fragment {
}
