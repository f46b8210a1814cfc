package shopping.hlhj.com.multiear.tools;

import android.content.Context;
import android.content.Intent;

/**
 * 页面跳转
 */
public class ClassTools {

    /**
     * Starts cls with no extras.
     */
    public static void toAct(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
