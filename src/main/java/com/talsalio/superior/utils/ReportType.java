/*
 * Each report type carries a distinct single bit, from 1 up to 2 to the 22nd power, so several
 * types can share one long mask and BitMasks.hasFlag can test each of them. For example, a mask of
 * 5 holds SALES_PER_PRODUCT (1) and SALES_PER_LOCATION (4), but not SALES_PER_CUSTOMER (2).
 */
package com.talsalio.superior.utils;

public enum ReportType {

    SALES_PER_PRODUCT(1L),
    SALES_PER_CUSTOMER(2L),
    SALES_PER_LOCATION(4L),
    SALES_PER_PAYMENT_METHOD(8L),
    MPESA_PAYMENTS_REPORT(16L),
    SALES_PER_USER(32L),
    CUSTOMERS_PER_USER_REPORT(64L),
    USER_CUSTOMERS_REPORT(128L),
    PRODUCT_PERFORMANCE(256L),
    RETURNS_PER_PRODUCT(512L),
    SPECIFIC_PRODUCT_RETURNS(1024L),
    TRANSFER_PER_PRODUCT(2048L),
    TRANSFER_PER_LOCATION_PAIR(4096L),
    EXPENSES_PER_EXPENSE_TYPE(8192L),
    EXPENSES(16384L),
    EXPENSES_PER_LOCATION(32768L),
    GROSS_PROFIT_PER_SALE(65536L),
    GROSS_PROFIT_PER_PRODUCT(131072L),
    GROSS_PROFIT_PER_USER(262144L),
    GROSS_PROFIT_PER_LOCATION(524288L),
    GROSS_PROFIT_PER_CUSTOMER(1048576L),
    PURCHASE_PER_PRODUCT(2097152L),
    PURCHASE_PER_SUPPLIER(4194304L);

    private final Long value;

    ReportType(Long flag) {
        value = flag;
    }

    /**
     * Returns the boxed Long, which unboxes when it is passed to BitMasks.hasFlag.
     */
    public final Long getValue() {
        return value;
    }
}
