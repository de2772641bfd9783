/*
 * Holds one product listing: string ids, prices, tax and discount, three lists (img_urls,
 * variations, variants) and two doubles, minimum_required and stock. No constructor, getters or
 * setters are declared, so its behaviour is value equality: equals, hashCode and toString all read
 * the seventeen fields in declaration order. Doubles go through Double.compare and
 * Double.hashCode, and lists through List.equals and List.hashCode, which keeps equals and
 * hashCode consistent.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductItem {
    private String id;
    private String product_type;
    private String name;
    private String sku;
    private String description;
    private String purchase_price;
    private String retail_price;
    private String base_selling_price;
    /**
     * List order matters for both equality and hash, so the same entries in another order make the
     * items unequal.
     */
    private List<String> img_urls;
    private String video_url;
    private String wholesale_price;
    /**
     * A double, so equals treats NaN as equal to NaN and 0.0 as different from -0.0, matching how
     * Double.hashCode splits them.
     */
    private double minimum_required;
    private String tax;
    private double stock;
    private List<ProductVariation> variations;
    private List<Variants> variants;
    private String discount;

    @Override
    public boolean equals(Object obj) {

        if(this != obj) {
            if((obj instanceof ProductItem)){
                // && stops at the first mismatch, so the later fields are not examined then,
                // including the lists whose equals may walk every element.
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

    @Override
    public int hashCode() {
        // Null counts as 0 at each step. A fresh instance hashes to 0, since every reference is
        // null and Double.hashCode(0.0) is 0.
        int idHash;
        String id = this.id;
        if(id != null) {
            idHash = id.hashCode();
        } else {
            idHash = 0;
        }

        int result = idHash * 31;
        String product_type = this.product_type;
        int productTypeHash;
        if(product_type != null) {
            productTypeHash = product_type.hashCode();
        } else {
            productTypeHash = 0;
        }

        result = (result + productTypeHash) * 31;
        String name = this.name;
        int nameHash;
        if(name != null) {
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }

        result = (result + nameHash) * 31;
        String sku = this.sku;
        int skuHash;
        if(sku != null) {
            skuHash = sku.hashCode();
        } else {
            skuHash = 0;
        }

        result = (result + skuHash) * 31;
        String description = this.description;
        int descriptionHash;
        if(description != null) {
            descriptionHash = description.hashCode();
        } else {
            descriptionHash = 0;
        }

        result = (result + descriptionHash) * 31;
        String purchase_price = this.purchase_price;
        int purchasePriceHash;
        if(purchase_price != null) {
            purchasePriceHash = purchase_price.hashCode();
        } else {
            purchasePriceHash = 0;
        }

        result = (result + purchasePriceHash) * 31;
        String retail_price = this.retail_price;
        int retailPriceHash;
        if(retail_price != null) {
            retailPriceHash = retail_price.hashCode();
        } else {
            retailPriceHash = 0;
        }

        result = (result + retailPriceHash) * 31;
        String base_selling_price = this.base_selling_price;
        int baseSellingPriceHash;
        if(base_selling_price!= null) {
            baseSellingPriceHash = base_selling_price.hashCode();
        } else {
            baseSellingPriceHash = 0;
        }

        result = (result + baseSellingPriceHash) * 31;
        List<String> img_urls = this.img_urls;

        int imgUrlsHash;
        if(img_urls != null) {
            imgUrlsHash = img_urls.hashCode();
        } else {
            imgUrlsHash = 0;
        }

        result = (result + imgUrlsHash) * 31;
        String video_url = this.video_url;
        int videoUrlHash;
        if(video_url!= null) {
            videoUrlHash = video_url.hashCode();
        } else {
            videoUrlHash = 0;
        }

        result = (result + videoUrlHash) * 31;
        String wholesale_price = this.wholesale_price;
        int wholesalePriceHash;
        if(wholesale_price != null) {
            wholesalePriceHash = wholesale_price.hashCode();
        } else {
            wholesalePriceHash = 0;
        }

        // wholesale_price and minimum_required share one step: the double's hash is added after
        // wholesale_price's * 31, then the total is multiplied again for tax.
        result = ((result + wholesalePriceHash) * 31 + Double.hashCode(this.minimum_required)) * 31;
        String tax = this.tax;

        int taxHash;
        if(tax != null) {
            taxHash = tax.hashCode();
        } else {
            taxHash = 0;
        }

        // tax and stock are combined the same way, leaving a trailing * 31 for variations.
        result = ((result + taxHash) * 31 + Double.hashCode(this.stock)) * 31;
        List<ProductVariation> variations = this.variations;
        int variationsHash;
        if(variations != null) {
            variationsHash = variations.hashCode();
        } else {
            variationsHash = 0;
        }

        result = (result + variationsHash) * 31;
        List<Variants> variants = this.variants;
        int variantsHash;
        if(variants != null) {
            variantsHash = variants.hashCode();
        } else {
            variantsHash = 0;
        }

        result = (result + variantsHash) * 31;
        String discount = this.discount;
        int discountHash;
        if(discount != null) {
            discountHash = discount.hashCode();
        } else {
            discountHash = 0;
        }

        // discount is added last with no trailing multiply, and int overflow along the chain wraps
        // silently.
        return result + discountHash;
    }

    @Override
    public String toString() {
        // Doubles print in Java's default form, so a stock of 3 shows as 3.0. Lists print through
        // their own toString.
        return "ProductItem(id=" + this.id + ", product_type=" + this.product_type + ", name=" + this.name + ", sku=" + this.sku + ", description=" + this.description + ", purchase_price=" + this.purchase_price + ", retail_price=" + this.retail_price + ", base_selling_price=" + this.base_selling_price + ", img_urls=" + this.img_urls + ", video_url=" + this.video_url + ", wholesale_price=" + this.wholesale_price + ", minimum_required=" + this.minimum_required + ", tax=" + this.tax + ", stock=" + this.stock + ", variations=" + this.variations + ", variants=" + this.variants + ", discount=" + this.discount + ")";
    }
}
