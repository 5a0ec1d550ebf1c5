// Stand-in for the in-app billing sample's IabHelper (sample code with no package; billing is not
// rebuilt). It answers unpaid: a purchase flow ends in failure unless a test's own call to
// setPaying(true) has told it to pay; then it ends in a Purchase of that sku and payload, which
// stays in the inventory until consumed.
package com.google.example.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {

	public static final String ITEM_TYPE_INAPP = "inapp";
	public static final String ITEM_TYPE_SUBS = "subs";

	private static final String TAG = "IabHelper";

	private static final Inventory inventory = new Inventory();
	private static boolean isPaying;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public static void setPaying(boolean paying) {
		isPaying = paying;
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	/**
	 * Answers at once, where the sample's helper binds to the billing service and answers later.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
	}

	/**
	 * Immediate too, with no check that setup ran; the sample queries on a background thread.
	 */
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(true, "Inventory refreshed."), inventory);
	}

	public boolean subscriptionsSupported() {
		return true;
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
		launchPurchaseFlow(activity, sku, ITEM_TYPE_INAPP, requestCode, listener, payload);
	}

	/**
	 * The listener hears here at once; in the sample it hears through handleActivityResult after
	 * the store's screen.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
		if (!isPaying) {
			Log.i(TAG, "purchase of " + sku + " failed: not paid");
			listener.onIabPurchaseFinished(new IabResult(false, "Purchase of " + sku + " failed: not paid"), null);
		} else {
			Purchase purchase = new Purchase(sku, payload);
			inventory.purchases.put(sku, purchase);
			Log.i(TAG, "purchase of " + sku + " paid");
			listener.onIabPurchaseFinished(new IabResult(true, "Purchase successful."), purchase);
		}
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		boolean isOwned = inventory.purchases.remove(purchase.getSku()) != null;
		Log.i(TAG, "consume " + purchase.getSku() + (isOwned ? ": consumed" : ": not owned"));
		listener.onConsumeFinished(purchase, new IabResult(isOwned, isOwned ? "Successful consume of sku " + purchase.getSku() : "Item not owned: " + purchase.getSku()));
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "activity result " + requestCode + ": no purchase flow is waiting");
		return false;
	}
}
