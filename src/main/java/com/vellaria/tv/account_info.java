/*
 * Shows the account's code, expiry, device count, activation date and type straight from the
 * intent extras, and gives close and logout to AccountInfoClickListener kinds 0 and 1.
 */
package com.vellaria.tv;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.AccountInfoClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class account_info extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_info);
        // Nothing is fetched here; a missing extra leaves its field blank, except the device
        // count, which prints "null".
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.info_code)).setText(intent.getStringExtra("code"));
        ((TextView) findViewById(R.id.info_expiry)).setText(intent.getStringExtra("expiry_date"));
        ((TextView) findViewById(R.id.info_devices)).setText(intent.getStringExtra("active_devices") + " / " + intent.getStringExtra("max_devices"));
        ((TextView) findViewById(R.id.info_activated)).setText(intent.getStringExtra("activated_date"));
        ((TextView) findViewById(R.id.info_type)).setText(intent.getStringExtra("account_type"));
        findViewById(R.id.info_close).setOnClickListener(new AccountInfoClickListener(this, 0));
        findViewById(R.id.info_logout).setOnClickListener(new AccountInfoClickListener(this, 1));
    }
}
