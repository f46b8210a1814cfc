/*
 * Shows a full-width, focusable popup with two actions, built entirely by init() from the
 * constructor, so it is ready to show as soon as it is created. The camera button checks camera
 * and microphone permissions through RxPermissions and opens CameraCaptureAty once both are held,
 * asking for them first if needed. The other button just forwards to the OnVieoSeleListener given
 * at construction. The context must be a FragmentActivity, because the camera handler casts it to
 * one.
 */
package shopping.hlhj.com.multiear.custom;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.CameraCaptureAty;

/**
 *
 * 选择照片/视频
 */

public class ChoosePhotoPop extends PopupWindow {

    private Context context;
    private View rootView;
    /**
     * Called unchecked from the btXc handler, so a null listener throws when that button is
     * tapped.
     */
    private OnVieoSeleListener onVieoSeleListener;

    public ChoosePhotoPop(Context context, OnVieoSeleListener onVieoSeleListener) {
        this.context = context;
        this.onVieoSeleListener = onVieoSeleListener;
        init();
    }

    /**
     * Only delegates to PopupWindow; the denied-permission path in the camera handler calls it to
     * close the popup.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input, such as the back key, while it is showing.
        setFocusable(true);
        setAnimationStyle(R.style.rulePopStyle);

        rootView = LayoutInflater.from(context).inflate(R.layout.pop_choose_photo, null);
        setContentView(rootView);

        rootView.findViewById(R.id.btCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new RxPermissions is built on every tap from the context cast to
                // FragmentActivity; any other Context type throws ClassCastException here.
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
                // CameraCaptureAty opens only when both camera and microphone permissions are held,
                // so it is never started with just one of them.
                if (rxPermissions.isGranted(Manifest.permission.CAMERA) && rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    Intent intent = new Intent(context, CameraCaptureAty.class);
                    context.startActivity(intent);
                } else {
                    // The combined request emits one Boolean, true only when every requested
                    // permission was granted. On true the capture screen opens and the popup stays
                    // up; on false the popup is dismissed. Errors are ignored.
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                Intent intent = new Intent(context, CameraCaptureAty.class);
                                context.startActivity(intent);
                            } else {
                                dismiss();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }

            }
        });

        // The popup is not dismissed here, so closing it after the listener runs is the listener's
        // job.
        rootView.findViewById(R.id.btXc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVieoSeleListener.onClick();
            }
        });

    }

    public interface OnVieoSeleListener {
         void onClick();
    }

}
