/*
 * Tests the remove-ads sheet NoAdsDialogFragment, found by its tag "noAd", and how purchase
 * results reaching BillingManager set AppConfigManager.adDisabled. With no billing service the
 * sheet's buy button offers to try later and only closes the sheet. The tests then feed purchases
 * built by licence straight into BillingManager.onPurchasesQueried and watch the button turn into
 * Restart App or Close and the list's remove button hide.
 */
package com.tordevio.criminallaw;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remove-ads sheet while billing is unavailable, and after a purchase a test hands in. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    @Test
    public void removeAdsOffersRetryUnpaidAndConfirmsAPurchase() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The remove button sits in the chapter list, which fills after setup.
        AppProcess.await(() -> activity.findViewById(R.id.btn_remove) != null);
        activity.findViewById(R.id.btn_remove).performClick();
        AppProcess.await(() -> sheet(activity) != null);
        Button buy = sheet(activity).binding.btnAdBuy;
        assertEquals("Please try again later", buy.getText().toString());
        buy.performClick();
        // A tap while billing is unavailable closes the sheet and leaves ads on.
        AppProcess.await(() -> sheet(activity) == null);
        assertFalse(AppConfigManager.adDisabled);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar item opens the same sheet as the list button.
        toolbar.getMenu().performIdentifierAction(R.id.menu_remove_ad, 0);
        AppProcess.await(() -> sheet(activity) != null);
        // ViewModelProvider on the same activity returns its existing BillingManager, so results
        // reach the instance the sheet watches.
        BillingManager billing = new ViewModelProvider(activity).get(BillingManager.class);
        // A listed licence arriving while the sheet is open turns ads off and changes the button
        // text.
        BillingManager.onPurchasesQueried(billing, u2.r_2.a, Collections.singletonList(licence(",\"orderId\":\"GPA.1\"")));
        AppProcess.await(() -> "Restart App".equals(sheet(activity).binding.btnAdBuy.getText().toString()));
        assertTrue(AppConfigManager.adDisabled);

        RecyclerView chapters = activity.findViewById(R.id.rvChapters);
        // Opening chapter row 1 swaps in a new list; the wait needs that new RecyclerView with its
        // first row bound before its remove button is checked.
        chapters.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppProcess.await(() -> activity.findViewById(R.id.rvChapters) != chapters
                && ((RecyclerView) activity.findViewById(R.id.rvChapters)).findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.rvChapters).findViewById(R.id.btn_remove).getVisibility());
    }

    @Test
    public void onlyAListedAcknowledgedLicenceTurnsAdsOffAndThenTheSheetJustCloses() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BillingManager billing = new ViewModelProvider(activity).get(BillingManager.class);
        BillingManager.onPurchasesQueried(billing, u2.r_2.a, Arrays.asList(
                licence(",\"purchaseState\":4"), licence(",\"acknowledged\":false")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppConfigManager.adDisabled);
        assertTrue(billing.getGpurchaseList().isEmpty());

        // The bare licence, with neither extra field, does turn ads off.
        BillingManager.onPurchasesQueried(billing, u2.r_2.a, Collections.singletonList(licence("")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppConfigManager.adDisabled);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_remove_ad, 0);
        AppProcess.await(() -> sheet(activity) != null);
        Button close = sheet(activity).binding.btnAdBuy;
        // With ads already off the sheet offers Close instead of a purchase.
        assertEquals("Close", close.getText().toString());
        close.performClick();
        // A restart (triggerRebirth) would end this test's process.
        AppProcess.await(() -> sheet(activity) == null);
    }

    private static Purchase licence(String more) throws Exception {
        // The extra text is spliced before the closing brace, so a non-empty value must start with
        // a comma; the signature is a fixed string.
        return new Purchase("{\"productId\":\"no_ads_lifetime_license\",\"purchaseToken\":\"t1\"" + more + "}", "sig");
    }

    private static NoAdsDialogFragment sheet(MainActivity activity) {
        // Returns null while no sheet is shown, which the waits use to tell open from closed.
        return (NoAdsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("noAd");
    }
}
