/*
 * A dialog that shows the dialog_wait layout as soon as it is built and stays open when the user
 * touches outside it.
 */
package shopping.hlhj.com.multiear.tools;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import shopping.hlhj.com.multiear.R;

public class WaitDialog extends Dialog {


    public WaitDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_wait);
        setCanceledOnTouchOutside(false);
    }
}
