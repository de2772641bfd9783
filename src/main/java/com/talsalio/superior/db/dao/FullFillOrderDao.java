/*
 * Declares the operations on stored FullFillOrder records: insert one, read all, and delete one.
 */
package com.talsalio.superior.db.dao;

import com.talsalio.superior.models.FullFillOrder;

import java.util.List;

public interface FullFillOrderDao {
    void insert(FullFillOrder fullFillOrder);

    List<FullFillOrder> getAll();

    void delete(FullFillOrder fullFillOrder);

}
