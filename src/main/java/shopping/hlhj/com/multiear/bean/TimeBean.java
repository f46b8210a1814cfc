/*
 * Singleton wrapper around an Android CountDownTimer. startTime runs a countdown that posts a
 * sticky EventBus string event on each tick, and finishTime cancels that countdown and removes the
 * sticky event.
 */
package shopping.hlhj.com.multiear.bean;

import android.os.CountDownTimer;

import org.greenrobot.eventbus.EventBus;

/**
 * FileName: TimeBean
 * 刷新消息列表记录的计时器
 */
public class TimeBean {

    private static TimeBean timeBean;

    private TimeCount timeCount;

    /**
     * Creates the single instance lazily on the first call; later calls return the same object.
     */
    public static TimeBean getInstans() {
        if (timeBean == null) {
            synchronized (TimeBean.class) {
                if (timeBean == null) {
                    timeBean = new TimeBean();
                }
            }
        }
        return timeBean;
    }

    /**
     *开始计时
     */
    public void startTime(long time, long count) {
        // Only the timer started most recently is kept here, so finishTime cancels only that one.
        timeCount = new TimeCount(time, count);
        timeCount.start();
    }

    /**
     * 停止计时
     */
    public void finishTime(long time, long count) {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        // This extra timer is never started; calling its onFinish directly only removes the sticky
        // event, so the time and count arguments have no effect.
        new TimeCount(time, count).onFinish();
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); //第一个参数是毫秒数，第二个是隔多少毫秒调用一次
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程中发送粘性事件
            EventBus.getDefault().postSticky("刷新时间");
        }

        //计时结束
        @Override
        public void onFinish() {
            EventBus.getDefault().removeStickyEvent("刷新时间");
        }
    }
}
