/*
 * Wraps a centered Dialog that shows a title, a content text and confirm and cancel buttons. The
 * constructor inflates the layout, sizes the window and binds both buttons. Callers then fill the
 * text through initdata, register a ClickbuttonListener and call showDialog. Confirm calls the
 * listener, if one is set, and then dismisses; cancel only dismisses.
 */
package shopping.hlhj.com.multiear.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import shopping.hlhj.com.multiear.R;

/**
 *  用户协议同意提示弹窗
 */
public class UserOfficeDialog {
    private Dialog dialog;
    private View view;
    TextView tv_cance;
    TextView tv_suer;
    TextView tv_title;
    TextView tv_content;
    private ClickbuttonListener listener;
    public UserOfficeDialog(Context con) {
        dialog = new Dialog(con, R.style.myDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        view = LayoutInflater.from(con).inflate(R.layout.dialog_useroffice,null);
        dialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        dialog.setCanceledOnTouchOutside(true);
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = dm.widthPixels; // 获取屏幕宽度
        // Integer halves plus quarters give about three quarters of the screen width: for 1080 px
        // this is 540 + 270 = 810; for 1081 px it is also 540 + 270 = 810, because truncation
        // drops the remainders.
        lp.width = screenWidth/ 2+screenWidth/4;
        // The views are looked up through the window after setContentView, so the inflated layout
        // must define these four ids.
        tv_cance = window.findViewById(R.id.tv_cance);
        tv_suer = window.findViewById(R.id.tv_suer);
        tv_title = window.findViewById(R.id.tv_title);
        tv_content = window.findViewById(R.id.tv_content);
        tv_suer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.sureclickCallBack();
                }
                dismiss();
            }
        });
        tv_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
    public View getView(){
        return view;
    }

    public void initdata(String title, String content ){
        tv_title.setText(title);
        tv_content.setText(content);
    }
    /**
     * This single-argument form changes only the content and keeps whatever title the layout or an
     * earlier call set.
     */
    public void initdata(String content ){
        tv_content.setText(content);
    }

    public  void setClickbuttonListener(ClickbuttonListener listener){
        this.listener = listener;
    }

    public interface ClickbuttonListener{
        void sureclickCallBack();
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns false rather than failing when there is no dialog.
     */
    public boolean isShowing(){
        if (dialog != null){
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Guarded, so calling it on a dialog that is already hidden does nothing; the confirm handler
     * also ends here.
     */
    public void dismiss(){
        if (dialog!= null && dialog.isShowing()){
            dialog.dismiss();
        }
    }


}
