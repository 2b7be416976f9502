// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served): up to three linked wheels (e.g.
// province, city, area); changing one wheel refills the wheels after it. Items show
// IPickerViewData.getPickerViewText() or their toString().
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        super(context, title);
        this.listener = listener;
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        wheel1 = addWheel(wheels);
        wheel2 = options2 != null ? addWheel(wheels) : null;
        wheel3 = options3 != null ? addWheel(wheels) : null;
        fill(wheel1, options1);
        refill();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill();
            }
        };
        wheel1.setOnValueChangedListener(onChange);
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(onChange);
        }
    }

    /** Fills wheel 2 from wheel 1's pick and wheel 3 from both, keeping picks that still fit. */
    private void refill() {
        int p1 = wheel1.getValue();
        if (wheel2 != null) {
            fill(wheel2, p1 < options2.size() ? options2.get(p1) : null);
        }
        if (wheel3 != null) {
            int p2 = wheel2 != null ? wheel2.getValue() : 0;
            List<? extends List<?>> inP1 = p1 < options3.size() ? options3.get(p1) : null;
            fill(wheel3, inP1 != null && p2 < inP1.size() ? inP1.get(p2) : null);
        }
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null || items.isEmpty() ? 1 : items.size();
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int value = Math.min(wheel.getValue(), count - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(count - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
    }

    @Override
    protected void onConfirm(View wheels) {
        // Here the listener is handed the row of wheels as its view, whereas the library passes
        // the view that was clicked to confirm.
        listener.onOptionsSelect(wheel1.getValue(), wheel2 != null ? wheel2.getValue() : 0,
                wheel3 != null ? wheel3.getValue() : 0, wheels);
    }
}
