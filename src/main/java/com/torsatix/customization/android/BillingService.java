/*
 * Runs in-app purchases through IabHelper for the products in a ProductList and records the
 * results through IBillingPreferencesService. The constructor starts billing setup; on success it
 * queries the inventory and commits each owned product again, so flags are restored and leftover
 * consumables are consumed at start. buy chooses a flow by product type. A finished purchase is
 * checked against the fixed developer payload; consumables are then consumed and credited, while
 * other types store a boolean flag. The single pending IBillingSucceededAction from the latest buy
 * runs once on success and is then cleared. Errors are logged and, in debug builds, shown as
 * toasts.
 */
package com.torsatix.customization.android;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.example.billing.IabHelper;
import com.google.example.billing.IabResult;
import com.google.example.billing.Inventory;
import com.google.example.billing.Purchase;
import com.torsatix.customization.billing.ConsumableProduct;
import com.torsatix.customization.billing.IBillingPreferencesService;
import com.torsatix.customization.billing.IBillingSucceededAction;
import com.torsatix.customization.billing.Product;
import com.torsatix.customization.billing.ProductList;
import com.torsatix.customization.billing.ProductType;

public class BillingService {

	/**
	 * Request code used by every purchase flow launched from this class.
	 */
	private static final int RC_REQUEST = 10001; // some arbitrary number...
	/**
	 * This payload is sent with every purchase and compared in verifyDeveloperPayload; a purchase
	 * carrying any other payload is not credited.
	 */
	private static final String payload = "{9A63131C-600E-4D28-8D40-6FED60FEEA98}";
	
	private static BillingService instance = null;
	private Activity activity;
	
	private boolean isDebug;
	private IabHelper iabHelper;
	private ProductList productList;
	private IBillingPreferencesService preferences;
	private IBillingSucceededAction succeededAction;

    public static BillingService getInstance() {
        return instance;
    }

    public static void initialize(Activity activity, String base64PublicKey, ProductList productList, IBillingPreferencesService preferences, boolean isDebug) {
    	// This is checked only when assertions are enabled.
    	assert productList != null && productList.size() > 0;
        instance = new BillingService(activity, base64PublicKey, productList, preferences, isDebug);
    }

    public IabHelper getIabHelper() {
        return iabHelper;
    }

	private BillingService(Activity activity, String base64PublicKey, ProductList productList, IBillingPreferencesService preferences, boolean isDebug) {
		super();
		this.activity = activity;
		this.productList = productList;
		this.preferences = preferences;
		this.isDebug = isDebug;
		
		iabHelper = new IabHelper(activity, base64PublicKey);
		iabHelper.enableDebugLogging(isDebug);
		
		try {
			// Setup finishes asynchronously in this listener, which is the only place the
			// inventory query is started.
			iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				@Override
				public void onIabSetupFinished(IabResult result) {
					if (result.isFailure()) {
						// Oh no, there was a problem.
						showError(result.getMessage());
					} else {
						try {
							// IAB is fully set up. Now, let's get an inventory of stuff we own.
							iabHelper.queryInventoryAsync(mGotInventoryListener);
						}
						catch (Exception x) {
							showError(x);
						}
					}
				}
				
			});
		}
		catch (Exception x) {
			showError(x);
		}
	}

	public void buy(String sku, IBillingSucceededAction succeededAction) {
		// This is checked only when assertions are enabled; otherwise an unknown sku reaches
		// productList.get unchecked.
		assert productList.containsKey(sku);
		
		// This replaces any earlier pending callback, so only the most recent buy is notified.
		this.succeededAction = succeededAction;
		
		final Product product = productList.get(sku);
		// The type checks are independent ifs; a type outside these three starts no flow.
		if(product.getType() == ProductType.NonConsumable) 
			buyNonConsumable(sku);
		if(product.getType() == ProductType.Consumable) 
			buyConsumable(sku);
		if(product.getType() == ProductType.Subscriptions) 
			buySubscriptions(sku);
	}
	
	private void buyNonConsumable(String sku) {
		final boolean isBought = preferences.getBoolean(sku);
		// An item already stored as bought starts no flow, and the success action is never called.
		if(!isBought) {
			try {
				iabHelper.launchPurchaseFlow(activity, sku, RC_REQUEST, mPurchaseFinishedListener, payload);
			}
			catch (Exception x) {
				showError(x);
			}
		}
	}

	private void buyConsumable(String sku) {
		// commitPurchase never writes a flag for consumables, so there is nothing to check and the
		// flow always starts.
		try {
			iabHelper.launchPurchaseFlow(activity, sku, RC_REQUEST, mPurchaseFinishedListener, payload);
		}
		catch (Exception x) {
			showError(x);
		}
	}

	private void buySubscriptions(String sku) {
		final boolean isBought = preferences.getBoolean(sku);
		if(!isBought) {
			// If subscriptions are unsupported, the user gets only the error path and no flow.
			if (!iabHelper.subscriptionsSupported()) {
				showError("Subscriptions are not supported...");
			}
			else {
				
				try {
					iabHelper.launchPurchaseFlow(activity, sku, IabHelper.ITEM_TYPE_SUBS, RC_REQUEST, mPurchaseFinishedListener, payload);
				}
				catch (Exception x) {
					showError(x);
				}
			}
		}
	}

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			// Is it a failure?
			if (result.isFailure()) {
				showError(result.getMessage());
			} else {
				// For each configured product, getPurchase returns the owned purchase or null, and
				// commitPurchase only logs the null ones.
				for(Product product : productList) {
					Purchase purchase = inventory.getPurchase(product.getKey());
					
					commitPurchase(purchase, product.getType());
				}
			}
		}
	};

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			// Is it a failure?
			if (result.isFailure()) {
				showError(result.getMessage());
			} else {
				Product product = productList.get(purchase.getSku());
				// A sku not in productList is logged and ignored, so no credit or callback
				// follows.
				if (product == null) {
					Log.w("BillingService", "Warning: mPurchaseFinishedListener - product '" + purchase.getSku() + "' is not found...");
				}
				else {
					commitPurchase(purchase, product.getType());
				}
			}
		}
	};
	
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isSuccess()) {
				
				ConsumableProduct product = productList.get(purchase.getSku()).asConsumable();
				// The credit is applied only after consumption succeeds, for example count 25 adds
				// 25 lamps. A failed consume leaves the purchase owned, so the next startup
				// inventory query tries again.
				if(product == null) {
					Log.w("BillingService", "Warning: mConsumeFinishedListener - product '" + purchase.getSku() + "' is not found...");
				}
				else{
					// successfully consumed, so we apply the effects of the purchase.
					preferences.incInt(product.getKey(), product.getCount());
					onSucceeded(product.getKey());
				}
			}
			else {
				showError(result.getMessage());
			}
		}
	};

    private void commitPurchase(Purchase purchase, ProductType productType) {
    	if (purchase == null) {
    		Log.w("BillingService", "Warning: commitPurchase - purchase == null...");
		}
		else {
			// An invalid purchase is logged but still continues below: a consumable is neither
			// consumed nor credited, and a non-consumable's flag is stored as false.
			Boolean isValid = verifyDeveloperPayload(purchase);
			if(!isValid) {
				Log.w("BillingService", "Warning: commitPurchase - product '" + purchase.getSku() + "' is not valid...");
			}
			
			if(productType == ProductType.Consumable) {
				if (isValid) {
					try {
						iabHelper.consumeAsync(purchase, mConsumeFinishedListener);
					}
					catch (Exception x) {
						showError(x);
					}
				}
			}
			else {
				// Each commit overwrites the flag, so a later invalid commit clears an earlier
				// true.
				preferences.putBoolean(purchase.getSku(), isValid);
				if(isValid) {
					onSucceeded(purchase.getSku());
				}
			}
		}

	}

	/** Verifies the developer payload of a purchase. */
	private boolean verifyDeveloperPayload(Purchase p) {
		return p != null && payload.equals(p.getDeveloperPayload());
	}

	private void onSucceeded(String product) {
		// Clearing the action after invoke makes each callback run at most once, even when later
		// commits, such as inventory restores, succeed.
		if(succeededAction != null) {
			succeededAction.invoke(product);
			succeededAction = null;
		}
	}

	private void showError(String message) {
		Log.e("BillingService", "Error: " + message);
		if(isDebug) {
			try {
				// Toast failures, such as a call from a thread without a looper, are swallowed so
				// that error reporting itself never throws.
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			}
			catch (Exception x) {
			}
		}
	}

	private void showError(Exception x) {
		// An exception without a message is logged as "Error: null".
		showError(x.getMessage());
	}

}
