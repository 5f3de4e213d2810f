/*
 * A dialog with a spinning progress bar above a line of text, built in code with no layout file.
 */
package cn.ixvavia.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载等待框:转圈加文字
 */

public class LoadingDialog extends Dialog {

    private String msg;

    public LoadingDialog(Context context, @StringRes int msgId) {
        super(context);
        // The message is looked up once here from the string resource.
        msg = context.getString(msgId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features can't be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp turned into pixels: at density 3 this gives 60 px around the box and 30 px between
        // spinner and text.
        int padding = (int) (20 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        TextView textView = new TextView(getContext());
        textView.setText(msg);
        textView.setPadding(0, padding / 2, 0, 0);
        layout.addView(textView);
        setContentView(layout);
    }
}
