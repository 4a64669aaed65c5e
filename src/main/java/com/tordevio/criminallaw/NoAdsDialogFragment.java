/*
 * Bottom sheet that sells or confirms a one-time no-ads license with the product id
 * no_ads_lifetime_license. When ads are already off, onCreateView shows the confirmed state at
 * once. Otherwise it starts an activity-scoped BillingManager with that one product and observes
 * its product list and its purchase list. Once the purchase observer finds the license,
 * confirmed() turns ads off and switches the button, while processSku fills in the price for the
 * buy label. On dismissal the billing manager is destroyed and, if a purchase was confirmed in
 * this instance, the app restarts from its launch activity.
 */
package com.tordevio.criminallaw;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;

import ui.binding.RemoveAdBottomBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.viewmodel.CreationExtras;

public class NoAdsDialogFragment extends BottomSheetDialogFragment {

    /**
     * Becomes true only when a purchase is confirmed in this instance; together with isConfirmed
     * it makes dismissal restart the app.
     */
    private boolean changed;
    private boolean isConfirmed;
    private BillingManager gbillingModel;
    ProductItem skuDetail;
    /**
     * Empty until processSku copies the product price, so the buy label shows no price before
     * then.
     */
    String price = "";
    RemoveAdBottomBinding binding;

    public NoAdsDialogFragment() {

    }


    public static void dismissOnClick(NoAdsDialogFragment dialog, View view) {
       dialog.dismiss();
    }

    /**
     * Shows progress first; if the product details have not loaded, no purchase flow starts.
     */
    public static void buyOnClick(NoAdsDialogFragment dialog, View view) {
        dialog.binding.adbuyProgress.setVisibility(View.VISIBLE);
        if (dialog.skuDetail != null) {
            dialog.gbillingModel.initiatePurchase(dialog.requireActivity(), dialog.skuDetail);
        }
    }

    /**
     * Wired up only from updateButton when AppConfigManager.logging is set; it consumes the
     * lifetime license and disables its own button, so each such button fires once.
     */
    public static void consumeOnClick(NoAdsDialogFragment dialog, Button btnConsume, View view) {
        BillingManager billingViewModel = dialog.gbillingModel;
        Object value = billingViewModel.getGpurchaseDataList().getValue();
        // getValue() gives null while nothing has been set, before the license lookup.
        List<PurchaseInfo> data = (List<PurchaseInfo>) value;
        billingViewModel.consumePurchase(BillingManager.fromGpurchaseList(data, "no_ads_lifetime_license"));
        btnConsume.setEnabled(false);
    }

    // Restarts the app from its launch activity and ends the current process
    public static void triggerRebirth(Context context) {
        Intent i = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = i.getComponent();
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        // Exiting after startActivity ends the old process, so the relaunched task starts in a
        // fresh one.
        Runtime.getRuntime().exit(0);
    }
    /**
     * Needs binding to be inflated first. The confirmed state swaps the texts and gives the button
     * action code 0; otherwise the label gets the price appended and the button gets code 1.
     */
    private void updateButton() {
            binding.adbuyProgress.setVisibility(View.GONE);
            binding.btnAdBuy.setEnabled(true);
            if(isConfirmed){
                binding.tvAdHeadline.setText(getString(R.string.tv_ad_head_confirm));
                binding.tvAdHeadline2.setText(getString(R.string.tv_ad_confirm_2));
                if(changed) {
                    binding.btnAdBuy.setText("Restart App");
                }else{
                    binding.btnAdBuy.setText("Close");
                }
                binding.btnAdBuy.setOnClickListener(new ActionClickListener(this, 0));
                if(AppConfigManager.logging){
                    Button btnNext = new Button(getContext());
                    btnNext.setOnClickListener(v -> consumeOnClick(this, btnNext, v));
                    binding.getRoot().addView(btnNext);
                }
            }else{
                binding.btnAdBuy.setText(getString(R.string.btn_adbuy) + price);
                binding.btnAdBuy.setOnClickListener(new ActionClickListener(this, 1));
            }
    }

    /**
     * Setting changed as well as isConfirmed is what makes onDismiss restart the app.
     */
    public void confirmed() {
        AppConfigManager.log("confirmed");
        isConfirmed = true;
        changed = true;
        AppConfigManager.disableAd();
        updateButton();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return Empty.INSTANCE;
    }
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // When ads are already disabled no billing is set up, so gbillingModel stays null and
        // changed stays false, and dismissing will not restart.
        isConfirmed = AppConfigManager.adDisabled;
        binding = RemoveAdBottomBinding.inflate(inflater, container, false);

        if (!isConfirmed) {
            // get ViewModel
            ViewModelProvider vmp = new ViewModelProvider((ViewModelStoreOwner) requireActivity());
            gbillingModel = (BillingManager) vmp.get(BillingManager.class);
            ProductItem skuModel = new ProductItem();
            skuModel.skuname = "no_ads_lifetime_license";
            ArrayList<ProductItem> skuList = new ArrayList<>();
            skuList.add(skuModel);
            gbillingModel.initialize(skuList).observe(getViewLifecycleOwner(),new SkuListObserver(this) );
            gbillingModel.getGpurchaseDataList().observe(getViewLifecycleOwner(), new NoAdsPurchaseObserver(this));
        }else {
            updateButton();
        }
        return binding.getRoot();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Null when the sheet opened in the confirmed state, since no billing manager was created
        // then.
        if (gbillingModel != null) {
            gbillingModel.destroy();
        }
        if (changed && isConfirmed) {
            if (getActivity() != null) {
                triggerRebirth(getContext());
            }
        }
    }
    /**
     * skuDetail must be set before this call because its price is read directly.
     */
    public void processSku() {
        binding.adbuyProgress.setVisibility(View.GONE);
        price = skuDetail.price;
        updateButton();
    }

}
