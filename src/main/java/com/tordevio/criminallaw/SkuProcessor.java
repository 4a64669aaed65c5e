/*
 * Single-method callback handed a list of ProductItem entries.
 */
package com.tordevio.criminallaw;

import java.util.List;

public interface SkuProcessor {
    void processSku(List<ProductItem> skuDetails);
}
