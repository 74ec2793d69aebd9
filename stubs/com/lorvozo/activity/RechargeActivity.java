// Stand-in for the channel SDK's recharge screen (a billing service); not the real SDK.
// It takes no money: it shows the order as unpaid and answers "fail" on either button.
package com.lorvozo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvozo.app.ResultDialog;
import com.lorvozo.info.SjyxPaymentInfo;

public class RechargeActivity extends Activity implements ResultDialog.ResultListener {

    private ResultDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SjyxPaymentInfo info = (SjyxPaymentInfo) getIntent().getSerializableExtra(Sjyx.EXTRA_INFO);
        dialog = new ResultDialog(this, 0, "订单" + info.getBillNo() + "（" + info.getAmount() + "元）未支付", this);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        setResult(RESULT_CANCELED, new Intent().putExtra("result", "fail"));
        finish();
    }
}
