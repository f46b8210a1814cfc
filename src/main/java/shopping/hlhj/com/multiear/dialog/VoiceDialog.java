/*
 * Runs a full-width recording dialog. Its start and finish buttons pass taps to optional
 * listeners, and cancel just dismisses. The caller owns the recording state: it sets the isStart
 * flag, relabels the start button through setStartStr and keeps passing current timestamps to
 * setVoiceTime. The first timestamp after construction or resetDate becomes the reference point.
 * Each later one is turned into an elapsed-time string and posted through a Handler, which writes
 * it into the time label. resetDate and resetDateString clear the reference and the label
 * separately; clearing only the reference leaves the old text on screen until the next update.
 */
package shopping.hlhj.com.multiear.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Date;

import shopping.hlhj.com.multiear.R;

/**
 *  录音弹窗
 */
public class VoiceDialog {
    private Dialog dialog;
    private TextView cancel_tv;
    private TextView start_tv;
    private TextView finish_tv;
    private TextView voice_time_tv;
    /**
     * Kept only for callers; nothing in this class reads or changes it except the two accessors.
     */
    private boolean isStart = false;
    private StartListener startListener;
    private FinishListener finishListener;

    /**
     * Reference time for the elapsed display; it stays null until the first setVoiceTime call
     * after construction or resetDate.
     */
    Date mDateOne = null;

    public VoiceDialog(Context con) {
        dialog = new Dialog(con, R.style.myDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.voice_dialog);

        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels; // 获取屏幕宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = screenWidth;
        cancel_tv = window.findViewById(R.id.cancel_tv);
        start_tv = window.findViewById(R.id.start_tv);
        finish_tv = window.findViewById(R.id.finish_tv);
        voice_time_tv = window.findViewById(R.id.voice_time_tv);
        start_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (startListener != null) {
                    startListener.startVoice();
                }
            }
        });
        finish_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finishListener != null) {
                    finishListener.finishVoice();
                }
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public interface StartListener {
        void startVoice();
    }

    public interface FinishListener {
        void finishVoice();
    }

    public void setStartListener(StartListener l) {
        this.startListener = l;
    }

    public void setFinishListener(FinishListener l) {
        this.finishListener = l;
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
    public void setOnDismissListener(DialogInterface.OnDismissListener OnDismissListener) {
        if(dialog != null) {
            dialog.setOnDismissListener(OnDismissListener);
        }
    }


    public boolean isShowing(){
        return dialog.isShowing();
    }
    public void setStart(boolean flag){
        isStart=flag;
    }
    public boolean getStart(){
        return isStart;
    }

    /**
     * The first call seeds the reference with its own timestamp, so it shows zero. For example,
     * calls with 5000 and then 65000 ms differ by 60 s, which is shown as 00：01：00.
     */
    public void setVoiceTime(long time){
       if (mDateOne==null){
            mDateOne= new Date(time);
        }
        if (mDateOne!=null){
            String distance=getDistanceTime(mDateOne,new Date(time));
            // The text goes through the handler rather than into the label directly, so the label
            // is updated on the thread that created this dialog.
            Message message=new Message();
            message.what=1;
            message.obj=distance;
            handler.sendMessage(message);
        }
    }

    public void resetDate(){
        mDateOne=null;
    }
    public void resetDateString(){
        // Writes ASCII colons, while getDistanceTime produces full-width colons.
        voice_time_tv.setText("00:00:00");
    }


    public void setStartStr(String str){
        start_tv.setText(str);
        // Any label ending in the start-recording text turns blue; every other label turns red.
        if (str.endsWith("开始录音")){
            start_tv.setTextColor(Color.parseColor("#5AA2EC"));
        }else{
            start_tv.setTextColor(Color.parseColor("#FF3B30"));
        }
    }

    public void dismiss(){
        if (dialog!= null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Created while the dialog is constructed, so it is bound to that thread's Looper; it acts
     * only on messages whose what is 1.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                String str= (String) msg.obj;
                voice_time_tv.setText(str);
            }
        }
    };

    /**
     * Returns the absolute gap between two dates as hours, minutes and seconds, each padded to two
     * digits and joined by full-width colons. Whole days are counted but left out of the string: a
     * gap of 90,061,000 ms (1 day, 1 h, 1 min, 1 s) prints as 01：01：01.
     */
    public static String getDistanceTime(Date one, Date two) {
        long day = 0;
        long hour = 0;
        long min = 0;
        long second = 0;
        long time1 = one.getTime();
        long time2 = two.getTime();
        long diff;
        if(time1<time2) {
            diff = time2 - time1;
        } else {
            diff = time1 - time2;
        }
        // Each unit subtracts the larger units already counted. For 3,725,000 ms: day is 0, hour
        // is 1, min is 62 − 60 = 2, and second is 3725 − 3600 − 120 = 5.
        day = diff / (24 * 60 * 60 * 1000);
        hour = (diff / (60 * 60 * 1000) - day * 24);
        min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        second = (diff/1000-day*24*60*60-hour*60*60-min*60);
        String str= (hour>=10?hour:"0"+hour)+"："+(min>=10?min:"0"+min)+"："+(second>=10?second:"0"+second);
        return  str;

    }

}
