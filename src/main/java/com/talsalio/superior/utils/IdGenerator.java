package com.talsalio.superior.utils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the unique ids of records created on the device (receipts, sales lines, payments,
 * customers, expenses, transfers, purchases ...). Callers also know it as UniqueIdentifiers.
 * The argument is a record-kind code (1 for most records, 9 for sale/purchase/transfer
 * references, 99 purchase payments, 101/106 cash drawer rows); it leads the id so ids of
 * different kinds never meet. The rest is the time in milliseconds, kept strictly increasing
 * on this device, and four random digits so two devices of one business do not collide.
 */
public class IdGenerator {

    private static IdGenerator instance;
    private static final SecureRandom random = new SecureRandom();
    private static long lastMillis = 0;

    public IdGenerator() {
    }

    public static synchronized IdGenerator getInstance() {
        if (instance == null) {
            instance = new IdGenerator();
        }
        return instance;
    }

    public String generateUniqueId(int kind) {
        long now;
        synchronized (IdGenerator.class) {
            now = Math.max(System.currentTimeMillis(), lastMillis + 1);
            lastMillis = now;
        }
        return kind + String.valueOf(now) + String.format("%04d", random.nextInt(10000));
    }

    public String generate(int kind) {
        return generateUniqueId(kind);
    }

    public String generateId(int kind) {
        return generateUniqueId(kind);
    }

    /**
     * Every combination taking one value from each list, in order (the cartesian product):
     * [[S, M], [Red, Blue]] gives [S, Red], [S, Blue], [M, Red], [M, Blue]. No lists, or any
     * empty list, give no combinations.
     */
    public static List<List<String>> computeCombinations(List<? extends List<String>> lists) {
        List<List<String>> combinations = new ArrayList<>();
        if (lists.isEmpty()) return combinations;
        combinations.add(new ArrayList<>());
        for (List<String> values : lists) {
            List<List<String>> next = new ArrayList<>();
            for (List<String> prefix : combinations) {
                for (String value : values) {
                    List<String> combination = new ArrayList<>(prefix);
                    combination.add(value);
                    next.add(combination);
                }
            }
            combinations = next;
        }
        return combinations;
    }
}
