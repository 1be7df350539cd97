package ru.calvivan.auction;

/**
 * Порядок сортировки предметов аукциона; порядок констант — порядок переключения в меню
 */
public enum SortingType {
    ASCENDING_DATE("add_time", true),
    DESCENDING_DATE("add_time", false),
    ASCENDING_PRICE("cost", true),
    DESCENDING_PRICE("cost", false);

    private final String column;
    private final boolean ascending;

    SortingType(String column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    public String getColumn() {
        return column;
    }

    public boolean isAscending() {
        return ascending;
    }
}
