// Stand-in for the IGAWorks SDK's IgawCommerceProductCategoryModel: a product's category name.
package com.igaworks.commerce;

public class IgawCommerceProductCategoryModel {
    public final String category;

    private IgawCommerceProductCategoryModel(String category) {
        this.category = category;
    }

    public static IgawCommerceProductCategoryModel create(String category) {
        return new IgawCommerceProductCategoryModel(category);
    }

    @Override
    public String toString() {
        return category;
    }
}
