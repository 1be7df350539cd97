package app.query.clause; public interface ColumnType { String typeName(); }
