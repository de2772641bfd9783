/*
 * Wraps a single int code and compares instances by that value.
 */
package com.talsalio.superior.models;

public final class CodeConfirmation {
   private int code;

   public CodeConfirmation(int code) {
      this.code = code;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof CodeConfirmation)) {
         return false;
      }
      CodeConfirmation other = (CodeConfirmation) o;
      return this.code == other.code;
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the value itself, so a code of 4821 hashes to 4821 and equal
      // codes always share a hash.
      return Integer.hashCode(this.code);
   }

   @Override
   public String toString() {
      return "CodeConfirmation(code=" + this.code + ")";
   }
}
