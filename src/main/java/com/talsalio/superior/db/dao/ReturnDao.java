/*
 * Declares return storage: single and bulk insert, bulk delete, and a blocking list lookup by
 * purchase id.
 */
package com.talsalio.superior.db.dao;

import com.talsalio.superior.models.Returns;

import java.util.List;

public interface ReturnDao {
    void insertReturn(Returns returns);

    void insertReturns(List<Returns> returns);

    void deleteReturns(List<Returns> returns);

    List<Returns> getReturns(String purchaseId);
}
