/*
 * Reacts to the list of purchasable products for the no-ads dialog. A null or empty list turns the
 * buy button into a retry message whose tap dismisses the dialog. Otherwise each product matching
 * the configured no-ads SKU is stored on the dialog and processed.
 */
package com.tordevio.criminallaw;

import android.view.View;

import java.util.List;

public final class SkuListObserver implements androidx.lifecycle.Observer {
  final NoAdsDialogFragment dialog;

  @Override
  public void onChanged(Object obj) {
    onChanged((List) obj);
  }

  public void onChanged(List<ProductItem> list) {
    if (list == null || list.size() <= 0) {
      this.dialog.binding.btnAdBuy.setText("Please try again later");
      this.dialog.binding.btnAdBuy.setOnClickListener(v -> onRetryClicked(this, v));
      return;
    }
    for (ProductItem productItem : list) {
      // The loop does not stop at the first match, so duplicate SKUs each trigger processSku and
      // the last match stays in skuDetail.
      if (productItem.skuname.equals(AppConfigManager.noAdSku)) {
        this.dialog.skuDetail = productItem;
        this.dialog.processSku();
      }
    }
  }

  public SkuListObserver(NoAdsDialogFragment dialog) {
    this.dialog = dialog;
  }

  public static void onRetryClicked(SkuListObserver observer, View view) {
    observer.dismissDialog(view);
  }

  private void dismissDialog(View view) {
    this.dialog.dismiss();
  }

}
