/*
 * Drives the coin store the way a user reaches it: from MainActivity's coins button into
 * StoreActivity, then a click on a pack's price button. The Billing class's static paid flag
 * decides whether a purchase succeeds, and the After hook resets it because a static field
 * outlives each test instance. Coins and transactions are read back through a MySQLiteHelper on
 * the same application context.
 */
package com.pririlin.gameofwords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririlin.gameofwords.billing.Billing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    private final MySQLiteHelper db = new MySQLiteHelper(RuntimeEnvironment.getApplication());

    @After
    public void unpaid() {
        Billing.setPaid(false);
    }

    private static StoreActivity openFromTheStartScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the intents started during setup, so getNextStartedActivity returns the one fired
        // by the coins button.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btnCoins).performClick();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs pending main-looper work so the RecyclerView has laid out its rows; otherwise
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        return store;
    }

    private static RecyclerView.ViewHolder pack(StoreActivity store, int position) {
        return ((RecyclerView) store.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theStoreShowsSixPacksWithTitlesAndPrices() {
        StoreActivity store = openFromTheStartScreen();
        String[] titles = {"250 Coins", "750 Coins", "1375 Coins", "3000 Coins", "6500 Coins", "18750 Coins"};
        String[] prices = {"$ 0.99", "$ 2.99", "$ 4.99", "$ 9.99", "$ 19.99", "$ 49.99"};
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], ((TextView) pack(store, i).itemView.findViewById(R.id.title)).getText().toString());
            assertEquals(prices[i], ((TextView) pack(store, i).itemView.findViewById(R.id.state_button)).getText().toString());
        }
    }

    @Test
    public void anUnpaidPurchaseAddsNothing() throws Exception {
        StoreActivity store = openFromTheStartScreen();
        pack(store, 5).itemView.findViewById(R.id.state_button).performClick();
        assertEquals(store.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        // Position 5 is the 18750-coin pack; with Billing unpaid, the coin total must stay at zero
        // and no transaction row may appear.
        assertEquals(0, db.getCoinsTotal());
        assertEquals(0, db.getTransaction().size());
    }

    @Test
    public void aPaidPurchaseAddsThePacksCoinsAndATransaction() throws Exception {
        StoreActivity store = openFromTheStartScreen();
        Billing.setPaid(true);
        pack(store, 1).itemView.findViewById(R.id.state_button).performClick();
        // Position 1 is the 750-coin pack, so the total and the single transaction's points both
        // read 750.
        assertEquals(750, db.getCoinsTotal());
        assertEquals(1, db.getTransaction().size());
        assertEquals("750", db.getTransaction().get(0).getPoints());
    }
}
