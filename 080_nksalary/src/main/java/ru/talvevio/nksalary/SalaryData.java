/*
 * Maps lowercased player names to their last salary payout time in epoch milliseconds.
 */
package ru.talvevio.nksalary;

import java.util.HashMap;

public class SalaryData {

    public static HashMap<String, Long> data = new HashMap<>();

}
