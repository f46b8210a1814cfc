// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView), which no registry serves: a dialog
// listing the options (their toString()); the index of the one tapped goes to the listener as options1, and the
// dialog closes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int dividerColor;
    private final int textColor;
    private final int textSize;
    private final List<T> options = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int dividerColor, int textColor,
                             int textSize) {
        this.context = context;
        this.listener = listener;
        this.dividerColor = dividerColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public void setPicker(List<T> options) {
        this.options.clear();
        this.options.addAll(options);
    }

    /**
     * A tap on a row picks that option and closes the list at once. The real Android-PickerView
     * instead shows scrolling wheels and calls the listener only when its confirm button is
     * pressed.
     */
    public void show() {
        final Dialog dialog = new Dialog(context);
        final ListView list = new ListView(context);
        list.setDivider(new ColorDrawable(dividerColor));
        list.setDividerHeight(1);
        final int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        list.setAdapter(new ArrayAdapter<T>(context, 0, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
                row.setText(String.valueOf(getItem(position)));
                // Every row takes the centre text colour because a list has no centre. In the real
                // picker this colour marks only the selected item in the middle of the wheel.
                row.setTextColor(textColor);
                row.setTextSize(textSize);
                row.setGravity(Gravity.CENTER);
                row.setPadding(pad, pad, pad, pad);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onOptionsSelect(position, 0, 0, view);
            }
        });
        dialog.setContentView(list);
        dialog.show();
    }
}
