/*
 * Declares reading every credit settlement and deleting a single settlement chosen by its id.
 */
package com.talsalio.superior.db.dao;

import com.talsalio.superior.models.CreditSettlement;

import java.util.List;

public interface CreditSettlementDao {

    List<CreditSettlement> getAllCreditSettlements();

    void deleteCreditSettlementById(String settlementId);
}
