package ru.cynono.inventory.impl.type;

/**
 * Доступные типы валюты
 */
public enum Currency {
    /**
     * Names are parsed from window titles with valueOf. НЕТ means that no currency is charged.
     */
    РУБЛИ, МОНЕТЫ, НЕТ;
}
