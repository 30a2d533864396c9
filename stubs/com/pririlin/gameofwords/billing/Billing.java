// Stand-in for the app store's billing service, which is not rebuilt here: every purchase answers
// unpaid. Only a test's own call to setPaid may change that. See README.md.
package com.pririlin.gameofwords.billing;

public class Billing {

    private static boolean paid = false;

    public static void setPaid(boolean paid) {
        Billing.paid = paid;
    }

    /**
     * Asks for the in-app product; true only when it was paid for.
     */
    public boolean purchase(String productId) {
        return paid;
    }
}
