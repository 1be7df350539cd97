/*
 * Carries one player's name and salary between the Salary table and its callers.
 */
package ru.cynono.salary;

public class SalaryPlayer {
	public String name = "";
	public int salary;
}
