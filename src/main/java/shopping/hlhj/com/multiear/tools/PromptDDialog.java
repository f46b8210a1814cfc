package shopping.hlhj.com.multiear.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import shopping.hlhj.com.multiear.R;

/**
 * 提示弹窗
 * Shows dialog_prompt: the text tv_content and the buttons cancel and ok. The caller looks them up
 * and sets their listeners.
 */
public class PromptDDialog extends Dialog {

    public PromptDDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_prompt);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
