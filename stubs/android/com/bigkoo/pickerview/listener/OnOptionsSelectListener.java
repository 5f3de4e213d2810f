// Stand-in for pickerview's OnOptionsSelectListener (com.bigkoo.pickerview): told the picked row of each column on confirm.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
