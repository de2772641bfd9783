/*
 * Declares six private String fields for a credit record, including an amount held as text.
 */
package com.talsalio.superior.models;

public class Credits {
    private String id;
    private String orderNo;
    private String customer_id;
    private String customer;
    private String amount;
    private String local_date;
}
