// Stand-in for the call kit (io.rong.callkit): the call screen. There is no peer to ring and no audio: the call is
// up as soon as the screen shows, then it posts StartTalkVEvent (voice) or SendTalkVEvent (video) on EventBus, counts
// the time, and ends on the hang-up button, on RongCallClient.hangUpCall or when the screen closes.
package io.rong.callkit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import io.rong.calllib.RongCallClient;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class SingleCallActivity extends BaseCallActivity {
    static final String EXTRA_TARGET = "targetId";
    static final String EXTRA_MEDIA = "mediaType";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String targetId;
    private long shownAt;
    private TextView state;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long s = (SystemClock.elapsedRealtime() - shownAt) / 1000;
            state.setText(getString(R.string.rc_voip_talking, String.format("%02d:%02d", s / 60, s % 60)));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_voip_single_call);
        targetId = getIntent().getStringExtra(EXTRA_TARGET);
        UserInfo user = RongIM.getInstance().getUserInfo(targetId);
        ((TextView) findViewById(R.id.rc_voip_user_name)).setText(user != null && user.getName() != null ? user.getName() : targetId);
        state = findViewById(R.id.rc_voip_call_state);
        findViewById(R.id.rc_voip_hangup).setOnClickListener(v -> RongCallClient.getInstance().hangUpCall(targetId));
        if (!RongCallClient.getInstance().attach(this, targetId)) {
            finish();
            return;
        }
        isCall = true;
        shownAt = SystemClock.elapsedRealtime();
        tick.run();
        boolean video = getIntent().getSerializableExtra(EXTRA_MEDIA) == RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO;
        EventBus.getDefault().post(video ? new SendTalkVEvent() : new StartTalkVEvent());
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        RongCallClient.getInstance().hangUpCall(targetId);
        super.onDestroy();
    }
}
