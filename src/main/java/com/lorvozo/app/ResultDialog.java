/*
 * Shows a recharge-result dialog that displays a given message and passes clicks on both of its
 * buttons to the caller's ResultListener. The layout and view ids are looked up by name through
 * AppConfig.resourceId. The constructor inflates the layout, but finding the views and wiring them
 * waits until onCreate, so the buttons exist only once the dialog has been created.
 */
package com.lorvozo.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ResultDialog extends Dialog implements View.OnClickListener {


    private Context mContext;
    private View mView;
    private String mText;
    private Button button, button_e;

    private TextView contentText;

    private ResultListener mListener;


    public ResultDialog(Context context, int theme, String str, ResultListener listener) {
        super(context, theme);
        this.mContext = context;
        this.mText = str;
        this.mListener = listener;
        // Inflated with no parent so the same view can be handed to setContentView later in
        // onCreate.
        mView = LayoutInflater.from(context).inflate(
                AppConfig.resourceId(mContext, "recharge_result", "layout"), null);
    }

    /**
     * Called when the dialog is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(mView);
        button = findViewById(AppConfig.resourceId(mContext, "resultbutton", "id"));
        button_e = findViewById(AppConfig.resourceId(mContext, "resultbutton_e", "id"));
        contentText = findViewById(AppConfig.resourceId(mContext, "result", "id"));
        contentText.setText(mText);
        button.setOnClickListener(this);
        button_e.setOnClickListener(this);
        // For any message other than the exit prompt, the first button is relabelled to offer
        // placing the order again. The comparison is exact, so a message that differs by even one
        // character gets the new label.
        if (!mText.equals("是否退出支付返回游戏")) {
            button.setText("重新下单");
        }
    }

    public interface ResultListener {
        public void onClick(View view);
    }

    @Override
    public void onClick(View v) {
        // Both buttons reach the same listener, and the receiver tells them apart by the View
        // passed in.
        mListener.onClick(v);
    }
}
