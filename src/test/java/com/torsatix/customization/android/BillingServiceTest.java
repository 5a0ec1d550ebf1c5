/*
 * Checks BillingService against preferences that only record their writes. A purchase made while
 * the billing helper is not paying writes nothing. A paid consumable adds its count, and a paid
 * non-consumable sets its flag. A new initialize restores the owned item but not the consumed one.
 * A finished purchase handed straight to the listener must not count again.
 */
package com.torsatix.customization.android;

import android.app.Activity;

import com.google.example.billing.IabHelper;
import com.google.example.billing.IabResult;
import com.google.example.billing.Purchase;
import com.torsatix.customization.billing.IBillingPreferencesService;
import com.torsatix.customization.billing.ProductList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BillingServiceTest {

	/**
	 * Each preference write as text, "key=value" or "key+count", so the order and repeats of
	 * writes can be compared.
	 */
	private final List<String> stored = new ArrayList<String>();
	/**
	 * Product ids passed to the buy callbacks that were called.
	 */
	private final List<String> succeeded = new ArrayList<String>();

	private final IBillingPreferencesService preferences = new IBillingPreferencesService() {
		@Override
		public void putBoolean(String key, boolean value) {
			stored.add(key + "=" + value);
		}

		@Override
		public boolean getBoolean(String key) {
			// Always false, so no product reads as already stored.
			return false;
		}

		@Override
		public void incInt(String key, int count) {
			stored.add(key + "+" + count);
		}
	};

	@Test
	public void onlyAPaidPurchaseWithOurPayloadCountsAndAConsumableOnlyOnce() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ProductList products = ProductList.create().addConsumable("lamps", 10).addNonConsumable("noads");
		BillingService.initialize(activity, "key", products, preferences, false);
		BillingService.getInstance().buy("lamps", succeeded::add);
		assertEquals(0, stored.size());

		// From here the helper's purchases are paid; before this, the lamps buy wrote nothing.
		IabHelper.setPaying(true);
		BillingService.getInstance().buy("lamps", succeeded::add);
		BillingService.getInstance().buy("noads", succeeded::add);
		assertEquals(List.of("lamps+10", "noads=true"), stored);
		assertEquals(List.of("lamps", "noads"), succeeded);

		// Started again, the consumed lamps are gone and the owned item is restored.
		BillingService.initialize(activity, "key", products, preferences, false);
		// Initializing again writes noads=true a second time, while the consumed lamps add
		// nothing.
		assertEquals(List.of("lamps+10", "noads=true", "noads=true"), stored);
		// The listener is called directly with a successful result for a lamps purchase built with
		// "other"; the size staying at three shows it was ignored.
		BillingService.getInstance().mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(true, "OK"), new Purchase("lamps", "other"));
		assertEquals(3, stored.size());
	}
}
