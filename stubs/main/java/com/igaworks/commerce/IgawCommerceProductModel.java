// Stand-in for the IGAWorks SDK's IgawCommerceProductModel: a purchased product's values as given.
package com.igaworks.commerce;

public class IgawCommerceProductModel {
    public final String productId;
    public final String productName;
    public final Double price;
    public final Double discount;
    public final Integer quantity;
    public final IgawCommerce.Currency currency;
    public final IgawCommerceProductCategoryModel category;
    public final IgawCommerceProductAttrModel attributes;

    private IgawCommerceProductModel(String productId, String productName, Double price, Double discount,
                                     Integer quantity, IgawCommerce.Currency currency,
                                     IgawCommerceProductCategoryModel category,
                                     IgawCommerceProductAttrModel attributes) {
        this.productId = productId;
        this.productName = productName;
        this.price = price;
        this.discount = discount;
        this.quantity = quantity;
        this.currency = currency;
        this.category = category;
        this.attributes = attributes;
    }

    public static IgawCommerceProductModel create(String productId, String productName, Double price,
                                                  Double discount, Integer quantity,
                                                  IgawCommerce.Currency currency,
                                                  IgawCommerceProductCategoryModel category,
                                                  IgawCommerceProductAttrModel attributes) {
        return new IgawCommerceProductModel(productId, productName, price, discount, quantity, currency,
                category, attributes);
    }

    @Override
    public String toString() {
        return "product id=" + productId + " name=" + productName + " price=" + price + " discount=" + discount
                + " quantity=" + quantity + " " + currency + " category=" + category + " attributes=" + attributes;
    }
}
