/*
 * Lists the coin packs through RecyclerAdapter, which reports a pack's product and coin value back
 * to onBtnClick. Each purchase goes to Billing first. Only when Billing returns true are the coins
 * added to the stored total and a transaction recorded.
 */
package com.pririlin.gameofwords;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririlin.gameofwords.billing.Billing;

/**
 * The coin store: lists the coin packs and buys one through the billing service.
 */
public class StoreActivity extends Activity implements RecyclerAdapter.MyAdapterListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerAdapter(this));
    }

    @Override
    public void onBtnClick(View view, int position, String inappProduct, int iCoinsValue) {
        // A failed purchase shows a message and returns before the database is touched, so no
        // coins are granted.
        if (!new Billing().purchase(inappProduct)) {
            Toast.makeText(this, R.string.purchase_not_completed, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            MySQLiteHelper db = new MySQLiteHelper(this);
            db.updateCoinsTotal(db.getCoinsTotal() + iCoinsValue);
            // The transaction records the coin value as its points and "Purchase " plus the
            // product as its description.
            db.InsertTransaction(Utility.getCurrentDate(), String.valueOf(iCoinsValue), "Purchase " + inappProduct);
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
}
