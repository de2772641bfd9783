package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Catalogue item with string prices, two image/video fields, lists of variations and variants, and
 * stock and minimum_required held as doubles rather than strings.
 */
public final class ProductItem {
    private String id;
    private String product_type;
    private String name;
    private String sku;
    private String description;
    private String purchase_price;
    private String retail_price;
    private String base_selling_price;
    private List<String> img_urls;
    private String video_url;
    private String wholesale_price;
    private double minimum_required;
    private String tax;
    private double stock;
    private List<ProductVariation> variations;
    private List<Variants> variants;
    private String discount;

    /**
     * Equal only when all seventeen fields match, compared in declaration order and stopping at
     * the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {

        if(this != obj) {
            if((obj instanceof ProductItem)){
                return (Intrinsics.areEqual(this.id, ((ProductItem)obj).id)
                        && Intrinsics.areEqual(this.product_type, ((ProductItem)obj).product_type)
                        && Intrinsics.areEqual(this.name, ((ProductItem)obj).name)
                        && Intrinsics.areEqual(this.sku, ((ProductItem)obj).sku)
                        && Intrinsics.areEqual(this.description, ((ProductItem)obj).description)
                        && Intrinsics.areEqual(this.purchase_price, ((ProductItem)obj).purchase_price)
                        && Intrinsics.areEqual(this.retail_price, ((ProductItem)obj).retail_price)
                        && Intrinsics.areEqual(this.base_selling_price, ((ProductItem)obj).base_selling_price)
                        && Intrinsics.areEqual(this.img_urls, ((ProductItem)obj).img_urls)
                        && Intrinsics.areEqual(this.video_url, ((ProductItem)obj).video_url)
                        && Intrinsics.areEqual(this.wholesale_price, ((ProductItem)obj).wholesale_price)
                        && Double.compare(this.minimum_required, ((ProductItem)obj).minimum_required) == 0
                        && Intrinsics.areEqual(this.tax, ((ProductItem)obj).tax)
                        && Double.compare(this.stock, ((ProductItem)obj).stock) == 0
                        && Intrinsics.areEqual(this.variations, ((ProductItem)obj).variations)
                        && Intrinsics.areEqual(this.variants, ((ProductItem)obj).variants)
                        && Intrinsics.areEqual(this.discount, ((ProductItem)obj).discount));
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in equals order, multiplying by 31 before each next field. A null string or
     * list adds 0, and a list adds its order-sensitive List.hashCode.
     */
    @Override
    public int hashCode() {
        int hashCode;
        String id = this.id;
        if(id != null) {
            hashCode = id.hashCode();
        } else {
            hashCode = 0;
        }

        final int n = hashCode * 31;
        String product_type = this.product_type;
        int hashCode2;
        if(product_type != null) {
            hashCode2 = product_type.hashCode();
        } else {
            hashCode2 = 0;
        }

        final int n2 = (n + hashCode2) * 31;
        String name = this.name;
        int hashCode3;
        if(name != null) {
            hashCode3 = name.hashCode();
        } else {
            hashCode3 = 0;
        }

        final int n3 = (n2 + hashCode3) * 31;
        String sku = this.sku;
        int hashCode4;
        if(sku != null) {
            hashCode4 = sku.hashCode();
        } else {
            hashCode4 = 0;
        }

        final int n4 = (n3 + hashCode4) * 31;
        String description = this.description;
        int hashCode5;
        if(description != null) {
            hashCode5 = description.hashCode();
        } else {
            hashCode5 = 0;
        }

        final int n5 = (n4 + hashCode5) * 31;
        String purchase_price = this.purchase_price;
        int hashCode6;
        if(purchase_price != null) {
            hashCode6 = purchase_price.hashCode();
        } else {
            hashCode6 = 0;
        }

        final int i7 = (n5 + hashCode6) * 31;
        String retail_price = this.retail_price;
        int hashCode7;
        if(retail_price != null) {
            hashCode7 = retail_price.hashCode();
        } else {
            hashCode7 = 0;
        }

        final int n6 = (i7 + hashCode7) * 31;
        String base_selling_price = this.base_selling_price;
        int hashCode8;
        if(base_selling_price!= null) {
            hashCode8 = base_selling_price.hashCode();
        } else {
            hashCode8 = 0;
        }

        final int n7 = (n6 + hashCode8) * 31;
        List<String> img_urls = this.img_urls;

        int hashCode9;
        if(img_urls != null) {
            hashCode9 = img_urls.hashCode();
        } else {
            hashCode9 = 0;
        }

        final int n8 = (n7 + hashCode9) * 31;
        String video_url = this.video_url;
        int hashCode10;
        if(video_url!= null) {
            hashCode10 = video_url.hashCode();
        } else {
            hashCode10 = 0;
        }

        final int n9 = (n8 + hashCode10) * 31;
        String wholesale_price = this.wholesale_price;
        int hashCode11;
        if(wholesale_price != null) {
            hashCode11 = wholesale_price.hashCode();
        } else {
            hashCode11 = 0;
        }

        // Double.hashCode XORs the high and low 32 bits of the double's bit pattern. Example: 1.0
        // gives 1072693248, 0.0 gives 0, and -0.0 gives -2147483648.
        final int n10 = ((n9 + hashCode11) * 31 + Double.hashCode(this.minimum_required)) * 31;
        String tax = this.tax;

        int hashCode12;
        if(tax != null) {
            hashCode12 = tax.hashCode();
        } else {
            hashCode12 = 0;
        }

        // stock is folded right after tax, the same position it holds in equals.
        final int n11 = ((n10 + hashCode12) * 31 + Double.hashCode(this.stock)) * 31;
        List<ProductVariation> variations = this.variations;
        int hashCode13;
        if(variations != null) {
            hashCode13 = variations.hashCode();
        } else {
            hashCode13 = 0;
        }

        final int n12 = (n11 + hashCode13) * 31;
        List<Variants> variants = this.variants;
        int hashCode14;
        if(variants != null) {
            hashCode14 = variants.hashCode();
        } else {
            hashCode14 = 0;
        }

        final int n13 = (n12 + hashCode14) * 31;
        String discount = this.discount;
        int hashCode15;
        if(discount != null) {
            hashCode15 = discount.hashCode();
        } else {
            hashCode15 = 0;
        }

        return n13 + hashCode15;
    }

    @Override
    public String toString() {
        return "ProductItem(id=" + this.id + ", product_type=" + this.product_type + ", name=" + this.name + ", sku=" + this.sku + ", description=" + this.description + ", purchase_price=" + this.purchase_price + ", retail_price=" + this.retail_price + ", base_selling_price=" + this.base_selling_price + ", img_urls=" + this.img_urls + ", video_url=" + this.video_url + ", wholesale_price=" + this.wholesale_price + ", minimum_required=" + this.minimum_required + ", tax=" + this.tax + ", stock=" + this.stock + ", variations=" + this.variations + ", variants=" + this.variants + ", discount=" + this.discount + ")";
    }
}
