/*
 * Connects a VoiceDialog to a MediaRecorder. The dialog's start button switches between starting
 * and stopping based on the dialog's own started flag. Its finish button stops a running take,
 * closes the dialog and passes the file and duration to Recorded. While recording, a Handler
 * updates the dialog's time every second. The recorder, file and timing fields are shared by
 * start, stop and release without locks, so those calls belong on the thread that built the
 * object.
 */
package shopping.hlhj.com.multiear.tools;

import android.Manifest;
import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;

import io.reactivex.functions.Consumer;
import shopping.hlhj.com.multiear.dialog.VoiceDialog;

/**
 * Records a voice introduction through dialog/VoiceDialog (start, stop, start again, finish) into the cache as AAC,
 * and hands the recording on when the user finishes. Used by the profile and the teacher application screens.
 */
public class VoiceRecorder {

    public interface Recorded {
        void recorded(File file, int seconds);
    }

    private final VoiceDialog dialog;
    private final Activity activity;
    /**
     * The Handler is bound to the looper of the thread that constructs this object, so that thread
     * needs a looper.
     */
    private final Handler handler = new Handler();
    private MediaRecorder recorder;
    private File file;
    /**
     * The wall-clock start in milliseconds. stop turns it into seconds by truncating division: a
     * start at 10000 and a stop at 13900 give 3.
     */
    private long start;
    private int seconds;
    /**
     * Passes the current time to the dialog and reposts itself every 1000 ms until stop or release
     * removes it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            dialog.setVoiceTime(System.currentTimeMillis());
            handler.postDelayed(this, 1000);
        }
    };

    public VoiceRecorder(final Activity activity, final Recorded recorded) {
        this.activity = activity;
        dialog = new VoiceDialog(activity);
        dialog.setStartListener(new VoiceDialog.StartListener() {
            @Override
            public void startVoice() {
                // The dialog's flag, not the recorder, decides which branch runs, so setStart must
                // stay in step with start and stop.
                if (dialog.getStart()) {
                    stop();
                    dialog.setStartStr("重新开始录音");
                } else {
                    // Permission is requested on every start. If it is refused, nothing happens
                    // and the dialog stays idle.
                    new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) {
                                    if (granted) {
                                        start();
                                    }
                                }
                            });
                }
            }
        });
        dialog.setFinishListener(new VoiceDialog.FinishListener() {
            @Override
            public void finishVoice() {
                if (dialog.getStart()) {
                    stop();
                }
                dialog.setStartStr("开始录音");
                dialog.dismiss();
                // Only a file that exists is passed on. A failed stop deletes the file, so that
                // take is not reported. seconds comes from the most recent stop.
                if (file != null && file.exists()) {
                    recorded.recorded(file, seconds);
                }
            }
        });
    }

    public void show() {
        dialog.resetDateString();
        dialog.showDialog();
    }

    /** Called when the screen goes. */
    public void release() {
        // Removing the tick first stops it from posting to a dialog whose screen has gone.
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
        }
    }

    private void start() {
        try {
            // The file name in the cache is always the same, so each take overwrites the previous
            // one.
            file = new File(activity.getCacheDir(), "voice_intro.aac");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            ToastUtil.showCenterTextToast(activity, "录音失败");
            return;
        }
        // Timing begins only after recorder.start has succeeded.
        start = System.currentTimeMillis();
        dialog.setStart(true);
        dialog.setStartStr("停止录音");
        dialog.resetDate();
        handler.post(tick);
    }

    private void stop() {
        handler.removeCallbacks(tick);
        try {
            // If stop throws, the output is treated as unusable and the file is deleted.
            recorder.stop();
        } catch (RuntimeException e) {
            file.delete();
        }
        // The recorder is released in either case so the microphone is freed, and null marks that
        // no recording is active.
        recorder.release();
        recorder = null;
        dialog.setStart(false);
        seconds = (int) ((System.currentTimeMillis() - start) / 1000);
    }
}
