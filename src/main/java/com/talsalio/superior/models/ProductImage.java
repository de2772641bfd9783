package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

/**
 * Five image strings with no constructor or setter shown. Each field is null until something
 * assigns it, so callers of these getters must handle null.
 */
public final class ProductImage {
    private String base;
    private String image;
    private String square;
    private String portrait;
    private String landscape;

    public final String getBase() {
        return base;
    }

    public final String getImage() {
        return image;
    }

    public final String getLandscape() {
        return landscape;
    }

    public final String getPortrait() {
        return portrait;
    }

    public final String getSquare() {
        return square;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ProductImage)) {
                if (Intrinsics.areEqual(base, ((ProductImage) obj).base) && Intrinsics.areEqual(image, ((ProductImage) obj).image) && Intrinsics.areEqual(square, ((ProductImage) obj).square) && Intrinsics.areEqual(portrait, ((ProductImage) obj).portrait) && Intrinsics.areEqual(landscape, ((ProductImage) obj).landscape)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * hashCode2 is declared first but holds landscape, the last field. hashCode3 to hashCode5
     * cover image, square and portrait.
     */
    @Override
    public int hashCode() {
        int hashCode;
        String base = this.base;
        int hashCode2;
        if (base != null) {
            hashCode = base.hashCode();
        } else {
            hashCode = 0;
        }
        // Each field is multiplied by 31 once per later field. Example: base "a" (hash 97) and the
        // rest null gives 97 * 31^4 = 89581537.
        final int n = hashCode * 31;
        String image = this.image;
        int hashCode3;
        if (image != null) {
            hashCode3 = image.hashCode();
        } else {
            hashCode3 = 0;
        }
        final int n3 = (n + hashCode3) * 31;
        String square = this.square;
        int hashCode4;
        if (square != null) {
            hashCode4 = square.hashCode();
        } else {
            hashCode4 = 0;
        }
        final int n4 = (n3 + hashCode4) * 31;
        String portrait = this.portrait;
        int hashCode5;
        if (portrait != null) {
            hashCode5 = portrait.hashCode();
        } else {
            hashCode5 = 0;
        }
        final int n5 = (n4 + hashCode5) * 31;
        String landscape = this.landscape;
        if (landscape != null) {
            hashCode2 = landscape.hashCode();
        } else {
            hashCode2 = 0;
        }
        return n5 + hashCode2;
    }

    @Override
    public String toString() {
        return "ProductImage(base=" + this.base + ", image=" + this.image + ", square=" + this.square + ", portrait=" + this.portrait + ", landscape=" + this.landscape + ")";
    }
}
