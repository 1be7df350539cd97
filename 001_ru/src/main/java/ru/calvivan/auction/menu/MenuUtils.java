/*
 * Declares an empty class with no fields or methods.
 */
package ru.calvivan.auction.menu;

public class MenuUtils{
}
