// Stand-in for pickerview's OptionsPickerView (com.bigkoo.pickerview): a dialog of three cascading wheel columns.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        this.context = context;
        this.listener = listener;
        this.title = title;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /**
     * Unlike the library, which draws its own wheel views, this stub shows platform NumberPickers
     * inside an AlertDialog, and only the confirm button reaches the listener.
     */
    public void show() {
        final LinearLayout columns = new LinearLayout(context);
        final NumberPicker column1 = addColumn(columns);
        final NumberPicker column2 = addColumn(columns);
        final NumberPicker column3 = addColumn(columns);
        column1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(column2, at(options2, newVal));
                fill(column3, at(at(options3, newVal), 0));
            }
        });
        column2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(column3, at(at(options3, column1.getValue()), newVal));
            }
        });
        fill(column1, options1);
        fill(column2, at(options2, 0));
        fill(column3, at(at(options3, 0), 0));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOptionsSelect(column1.getValue(), column2.getValue(), column3.getValue(), columns);
                    }
                })
                .show();
    }

    private NumberPicker addColumn(LinearLayout columns) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    // The lists are empty until the areas have loaded; a column then shows one blank row.
    private static <E> List<E> at(List<List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : Collections.<E>emptyList();
    }

    private static void fill(NumberPicker picker, List<?> items) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }
}
