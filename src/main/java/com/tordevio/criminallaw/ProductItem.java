/*
 * Holds one store product for the billing flow. fromSet and fromList create bare items from sku
 * names, fromProductDetails fills price, title and description from a u2.k_2 object, and the two
 * to* helpers turn a list of items back into sku names or u2.l_2 entries. All fields are public
 * and mutable, and items built from names alone keep a null price, title, description and
 * productDetails.
 */
package com.tordevio.criminallaw;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ProductItem {

    public String title;
    public String price;
    public String description;
    public String skuname;
    public boolean isConsumable;
    public boolean isSubscription;
    u2.k_2 productDetails;

    /**
     * Items follow the set's iteration order, and the one isConsumable flag is applied to every
     * item.
     */
    public static List<ProductItem> fromSet(Set<String> skuSet,boolean isConsumable){
        List<ProductItem> productItems = new ArrayList<>();
        for( String sku : skuSet ){
            ProductItem productItem = new ProductItem();
            productItem.skuname = sku;
            productItem.isConsumable=isConsumable;
            productItems.add(productItem);
        }
        return productItems;
    }

    /**
     * Works like fromSet but keeps the list's order and any duplicate names.
     */
    public static List<ProductItem> fromList(List<String> skuList,boolean isConsumable){
        List<ProductItem> productItems = new ArrayList<>();
        for( String sku : skuList ){
            ProductItem productItem = new ProductItem();
            productItem.skuname = sku;
            productItem.isConsumable=isConsumable;
            productItems.add(productItem);
        }
        return productItems;
    }

    static ProductItem fromProductDetails( u2.k_2 productDetail ){
        ProductItem productItem = new ProductItem();
        productItem.skuname = productDetail.c;
        productItem.price = productDetail.a().a;
        productItem.description = productDetail.f;
        productItem.title = productDetail.e;
        productItem.productDetails=productDetail;
        // isSubscription is true only for the exact lowercase string "subs".
        productItem.isSubscription=productDetail.d.equals("subs");
        return productItem;
    }

    public static List<String> toSkusList( List<ProductItem> productItems){
        List<String> list = new ArrayList<>();
        for( ProductItem i : productItems ){
            list.add(i.skuname);
        }
        return list;
    }

    /**
     * Builds one u2.l_2 per item, typed "subs" for subscriptions and "inapp" otherwise; the first
     * item with a null skuname throws IllegalArgumentException and the entries built so far are
     * discarded.
     */
    public static List<u2.l_2> toProductList(List<ProductItem> productItems) {

        List<u2.l_2> list = new ArrayList<>();
        for( ProductItem i : productItems ){
            com.google.firebase.messaging.r_2 product = new com.google.firebase.messaging.r_2();
            product.a=i.skuname;
            product.b= i.isSubscription ? "subs" : "inapp";
            // validate the product before building the query entry
            if ("first_party".equals(product.b)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if (product.a == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            if (product.b == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            }
            list.add(new u2.l_2(product));
        }
        return list;
    }
}
