// Stand-in for the IGAWorks SDK's IgawCommerceProductAttrModel: a product's attributes as given.
package com.igaworks.commerce;

import java.util.Map;

public class IgawCommerceProductAttrModel {
    public final Map<String, String> attributes;

    public IgawCommerceProductAttrModel(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return String.valueOf(attributes);
    }
}
