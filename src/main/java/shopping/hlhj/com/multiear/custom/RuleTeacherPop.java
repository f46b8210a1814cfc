/*
 * Shows the pop_rule_teacher layout in a focusable popup that fills its parent in both directions,
 * using the same animation style as the photo popup. The btCommit button is the popup's own way to
 * close it.
 */
package shopping.hlhj.com.multiear.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import shopping.hlhj.com.multiear.R;

/**
 * 规则提示
 */

public class RuleTeacherPop extends PopupWindow {

    private Context context;
    private View rootView;
    private TextView btCommit;

    public RuleTeacherPop(Context context) {
        this.context = context;
        init();
    }


    private void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height makes this popup fill the space, unlike the wrap-content photo and
        // state popups.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_rule_teacher, null);
        setContentView(rootView);
        btCommit = rootView.findViewById(R.id.btCommit);
        // The animation style is set during construction, before the popup is shown.
        setAnimationStyle(R.style.rulePopStyle);
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
