/*
 * Holds five strings named base, image, square, portrait and landscape, exposed through getters,
 * with no constructor or setters declared. equals and hashCode compare and hash all five in that
 * order, with null equal to null and hashing as 0.
 */
package com.talsalio.superior.models;

import kotlin.jvm.internal.Intrinsics;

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

    @Override
    public int hashCode() {
        int baseHash;
        String base = this.base;
        int landscapeHash;
        if (base != null) {
            baseHash = base.hashCode();
        } else {
            baseHash = 0;
        }
        // Worked case: base "a" (hash 97) with the other four null gives 97 * 31^4 = 89581537,
        // because each later step only multiplies.
        int result = baseHash * 31;
        String image = this.image;
        int imageHash;
        if (image != null) {
            imageHash = image.hashCode();
        } else {
            imageHash = 0;
        }
        result = (result + imageHash) * 31;
        String square = this.square;
        int squareHash;
        if (square != null) {
            squareHash = square.hashCode();
        } else {
            squareHash = 0;
        }
        result = (result + squareHash) * 31;
        String portrait = this.portrait;
        int portraitHash;
        if (portrait != null) {
            portraitHash = portrait.hashCode();
        } else {
            portraitHash = 0;
        }
        result = (result + portraitHash) * 31;
        String landscape = this.landscape;
        if (landscape != null) {
            landscapeHash = landscape.hashCode();
        } else {
            landscapeHash = 0;
        }
        // landscape, the last field in the chain, is added with no trailing multiply.
        return result + landscapeHash;
    }

    @Override
    public String toString() {
        return "ProductImage(base=" + this.base + ", image=" + this.image + ", square=" + this.square + ", portrait=" + this.portrait + ", landscape=" + this.landscape + ")";
    }
}
