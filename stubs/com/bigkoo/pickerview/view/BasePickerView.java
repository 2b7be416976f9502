// Stand-in for Android-PickerView's BasePickerView (com.contrarywind:Android-PickerView, not served): show() opens a dialog holding the picker's
// wheels (NumberPickers) with 确定 and 取消; 确定 hands the picked value to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class BasePickerView {

    protected final Context context;
    private final String title;

    protected BasePickerView(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public void show() {
        final LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        addWheels(wheels);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm(wheels);
                    }
                })
                .show();
    }

    /** A wheel added to the row with an equal share of its width. */
    protected NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    protected abstract void addWheels(LinearLayout wheels);

    protected abstract void onConfirm(View wheels);
}
