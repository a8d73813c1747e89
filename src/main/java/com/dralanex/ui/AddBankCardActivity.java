package com.dralanex.ui;

import android.content.Intent;
import android.os.Bundle;

import com.dralanex.BaseActivity;
import com.dralanex.app.App;

/**
 * Legacy entry of the Umbpay add-card flow. The add-card screen itself is AddBankCard, so this
 * one hands its extras (USER) on to it and closes.
 */
public class AddBankCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.cmpt(this).inject(this);
        Intent intent = new Intent();
        intent.putExtras(getIntent());
        intent.setClass(this, AddBankCard.class);
        startActivity(intent);
        finish();
    }
}
