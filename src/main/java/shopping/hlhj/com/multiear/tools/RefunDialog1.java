/*
 * A DialogFragment whose view is inflated in onCreateView. Its pass and refused buttons forward to
 * the getResult listener, and only the close button dismisses the fragment itself.
 */
package shopping.hlhj.com.multiear.tools;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import shopping.hlhj.com.multiear.R;

/**
 * 退款审核弹窗
 * The teacher passes or refuses a refund. The dialog stays open until the caller dismisses it,
 * so it can wait for the server's reply.
 */
public class RefunDialog1 extends DialogFragment {

    /**
     * Kept in a plain field and not saved with fragment state. After the fragment is recreated it
     * stays null until setListener is called again, and both buttons then do nothing.
     */
    private getResult listener;

    public void setListener(getResult listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog returns null when the fragment is not shown as a dialog, so the title request
        // is skipped then. It is made here because the dialog exists but has no content yet.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // attachToRoot is false because the fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_refun, container, false);
        view.findViewById(R.id.refun_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.pass();
                }
            }
        });
        view.findViewById(R.id.refun_refused).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.refused();
                }
            }
        });
        view.findViewById(R.id.refun_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public interface getResult {
        void pass();

        void refused();
    }
}
