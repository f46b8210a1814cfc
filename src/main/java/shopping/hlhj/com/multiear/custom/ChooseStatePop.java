/*
 * Shows a focusable, full-width popup for choosing between an on-duty row and a rest row. The type
 * passed in (1 on duty, anything else rest) decides which row gets the icon_jdz icon and which
 * gets icon_xxz_pop. Tapping a row stores the new type and reports it to the listener, which can
 * be set at any time after construction because the handlers read the field only when clicked. A
 * tap neither dismisses the popup nor swaps the icons.
 */
package shopping.hlhj.com.multiear.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import shopping.hlhj.com.multiear.R;

/**
 *  选择状态Pop
 *
 */

public class ChooseStatePop extends PopupWindow {

    private View rootView;

    private Context context;
    private LinearLayout btOnDuty,btRest;
    private TextView tv_on_duty,tv_rest;
    private PopupWindow popupWindow;
    // type 1 : 接单中 0 ：休息中
    private int type;

    public ChooseStatePop(Context context,int type) {
        this.context = context;
        this.type = type;
        setFocusable(true);
        setAnimationStyle(R.style.choosePopStyle);
        init();
    }

    private void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_choose_state, null);
        setContentView(rootView);
        btOnDuty = rootView.findViewById(R.id.btOnDuty);
        btRest = rootView.findViewById(R.id.btRest);
        tv_on_duty = rootView.findViewById(R.id.tv_on_duty);
        tv_rest = rootView.findViewById(R.id.tv_rest);
        Drawable img1 = context.getResources().getDrawable(R.mipmap.icon_jdz);
        Drawable img2 = context.getResources().getDrawable(R.mipmap.icon_xxz_pop);
        // img2 gets img1's size, so both icons draw at the same size even when their images
        // differ. For example, a 40x40 img1 and a 36x36 img2 both draw at 40x40.
        img1.setBounds(0, 0, img1.getMinimumWidth(), img1.getMinimumHeight());
        img2.setBounds(0, 0, img1.getMinimumWidth(), img1.getMinimumHeight());
        // Only type 1 marks the on-duty row; 0 or any other value marks the rest row.
        if(type==1) {
            tv_on_duty.setCompoundDrawables(img1,null,null,null);
            tv_rest.setCompoundDrawables(img2,null,null,null);
        }else {
            tv_on_duty.setCompoundDrawables(img2,null,null,null);
            tv_rest.setCompoundDrawables(img1,null,null,null);
        }
        btRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing and type keeps its old value.
                if (listener != null){
                    type = 0;
                    listener.showStastus(type);
                }
            }
        });
        btOnDuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    type = 1;
                    listener.showStastus(type);
                }
            }
        });

    }

    public void setListener(getStatus listener) {
        this.listener = listener;
    }

    /**
     * Public, so it can be assigned directly as well as through setListener; whichever was last
     * set is used on the next tap.
     */
    public getStatus listener;

    public interface getStatus {
        void showStastus( int type);
    }

    private void closePop(){
        this.dismiss();
    }


}
