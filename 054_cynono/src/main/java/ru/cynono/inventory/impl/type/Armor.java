package ru.cynono.inventory.impl.type;

/**
 * Доступные типы брони
 */
public enum Armor {
    /**
     * Enum names are parsed from window titles with valueOf, so renaming a value breaks title
     * parsing.
     */
    ШЛЕМ, НАГРУДНИК, ШТАНЫ, БОТИНКИ, НЕТ;
}
